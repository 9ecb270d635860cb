// Stand-in for the payment SDK (not served by any registry): the result part of a status answer.
// The gateway here sets no front-end return address, data or redirect timer: those are empty.
package com.ccpp.pgw.sdk.android.model;

public class PaymentResultAdditionalInfo {
    private final String responseCode;
    private final String responseDescription;

    public PaymentResultAdditionalInfo(String responseCode, String responseDescription) {
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getFrontendReturnUrl() {
        return "";
    }

    public String getFrontendReturnData() {
        return "";
    }

    public String getAutoRedirectTimer() {
        return "";
    }
}
