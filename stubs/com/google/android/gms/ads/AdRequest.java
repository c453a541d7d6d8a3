// Stand-in for the Google Mobile Ads SDK's AdRequest: no ad network is reachable here, so a request carries nothing and is never filled.
package com.google.android.gms.ads;

public class AdRequest {

    /** Reported to AdListener.onAdFailedToLoad when no ad was available for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
