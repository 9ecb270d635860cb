// Stand-in for the payment SDK (not served by any registry): a pay-at-counter request.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;

public class PayAtCounterBuilder extends PaymentBuilder<PayAtCounterBuilder> {
    public PayAtCounterBuilder(PaymentCode code) {
        super("COUNTER", code);
    }
}
