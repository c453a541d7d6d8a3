// Stand-in for the ironSource mediation SDK's IronSourceError: no ad network is reachable here, so this only carries the no-fill failure.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    /** No video was available to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "IronSourceError(" + errorCode + "): " + errorMessage;
    }
}
