// Stand-in for the payment SDK (not served by any registry): joins a payment token and its request.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentRequest;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultRequest;

public class TransactionResultRequestBuilder {
    private final String token;
    private PaymentRequest payment = new PaymentRequest();

    public TransactionResultRequestBuilder(String token) {
        this.token = token;
    }

    public TransactionResultRequestBuilder with(PaymentRequest payment) {
        this.payment = payment;
        return this;
    }

    public TransactionResultRequest build() {
        return new TransactionResultRequest(token, payment);
    }
}
