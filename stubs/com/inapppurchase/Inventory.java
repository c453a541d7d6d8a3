// Stand-in for the in-app billing helper's Inventory: Google Play is not reachable here and nothing has been bought, so it owns no purchase.
package com.inapppurchase;

public class Inventory {

    public Purchase getPurchase(String sku) {
        return null;
    }

    public boolean hasPurchase(String sku) {
        return false;
    }
}
