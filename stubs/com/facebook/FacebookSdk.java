// Stand-in for the Facebook SDK's FacebookSdk: the Facebook app and Graph API are not reachable here, so there is nothing to initialize.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
