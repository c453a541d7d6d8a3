// Stand-in for the in-app billing helper's Purchase: the item a completed purchase flow bought.
package com.inapppurchase;

public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ")";
    }
}
