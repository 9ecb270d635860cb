// Stand-in for the payment SDK (not served by any registry): a payment request joined to its token.
package com.ccpp.pgw.sdk.android.model.api;

import com.ccpp.pgw.sdk.android.model.PaymentRequest;

public class TransactionResultRequest {
    public final String token;
    public final PaymentRequest payment;

    public TransactionResultRequest(String token, PaymentRequest payment) {
        this.token = token;
        this.payment = payment;
    }
}
