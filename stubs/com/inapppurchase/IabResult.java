// Stand-in for the in-app billing helper's IabResult: the response code and message of a billing call.
package com.inapppurchase;

public class IabResult {

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ":" + describe(response) + ")";
    }

    /**
     * Names only two response codes and calls every other one Unknown, unlike the helper's
     * getResponseDesc, which names each billing code.
     */
    private static String describe(int response) {
        switch (response) {
            case IabHelper.BILLING_RESPONSE_RESULT_OK:
                return "OK";
            case IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                return "Billing Unavailable";
            default:
                return "Unknown";
        }
    }
}
