// Stand-in for the payment SDK (not served by any registry): the gateway's answer to a payment.
package com.ccpp.pgw.sdk.android.model.api;

public class TransactionResultResponse {
    private final String responseCode;
    private final String responseDescription;
    private final String data;
    private final String type;

    public TransactionResultResponse(String responseCode, String responseDescription, String data, String type) {
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
        this.data = data;
        this.type = type;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    /** The page to load or the app link to open. */
    public String getData() {
        return data;
    }

    /** The QR type asked for. */
    public String getType() {
        return type;
    }
}
