// Stand-in for the payment SDK (not served by any registry): the part the payment builders share;
// each records what it is given in one PaymentRequest.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;
import com.ccpp.pgw.sdk.android.model.PaymentRequest;

public abstract class PaymentBuilder<B extends PaymentBuilder<B>> {
    private final PaymentRequest request;

    PaymentBuilder(String method, PaymentCode code) {
        request = new PaymentRequest(method, code);
    }

    @SuppressWarnings("unchecked")
    B set(String key, Object value) {
        request.details.put(key, value);
        return (B) this;
    }

    public B setName(String name) {
        return set("name", name);
    }

    public B setEmail(String email) {
        return set("email", email);
    }

    public B setMobileNo(String mobileNo) {
        return set("mobileNo", mobileNo);
    }

    public PaymentRequest build() {
        return request;
    }
}
