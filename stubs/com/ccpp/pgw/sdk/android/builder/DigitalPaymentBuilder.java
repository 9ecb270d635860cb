// Stand-in for the payment SDK (not served by any registry): a digital payment (bank or wallet app) request.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;

public class DigitalPaymentBuilder extends PaymentBuilder<DigitalPaymentBuilder> {
    public DigitalPaymentBuilder(PaymentCode code) {
        super("DIGITAL", code);
    }

    public DigitalPaymentBuilder setAccountNo(String accountNo) {
        return set("accountNo", accountNo);
    }
}
