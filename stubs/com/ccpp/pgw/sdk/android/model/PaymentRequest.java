// Stand-in for the payment SDK (not served by any registry): what a payment builder was given.
// With no payment code it is the empty request, which the gateway refuses.
package com.ccpp.pgw.sdk.android.model;

import java.util.HashMap;
import java.util.Map;

public class PaymentRequest {
    public final String method;
    public final PaymentCode code;
    public final Map<String, Object> details = new HashMap<>();

    public PaymentRequest() {
        this(null, null);
    }

    public PaymentRequest(String method, PaymentCode code) {
        this.method = method;
        this.code = code;
    }
}
