// Stand-in for the payment SDK (not served by any registry): asks the status of a payment token.
package com.ccpp.pgw.sdk.android.model.api;

public class TransactionStatusRequest {
    public final String token;
    public boolean additionalInfo;

    public TransactionStatusRequest(String token) {
        this.token = token;
    }

    public void setAdditionalInfo(boolean additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
