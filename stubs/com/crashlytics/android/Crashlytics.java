// Stand-in for the Crashlytics crash-reporting kit: no Crashlytics backend is reachable here, so no crash is ever reported.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
