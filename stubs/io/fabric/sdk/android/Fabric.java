// Stand-in for the Fabric SDK's Fabric entry point: no Fabric backend is reachable here, so starting kits only logs their names.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.d(TAG, "with " + kit.getClass().getSimpleName() + ": no backend reachable, nothing is sent");
        }
    }
}
