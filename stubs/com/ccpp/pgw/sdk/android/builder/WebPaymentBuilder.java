// Stand-in for the payment SDK (not served by any registry): a web payment request.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;

public class WebPaymentBuilder extends PaymentBuilder<WebPaymentBuilder> {
    public WebPaymentBuilder(PaymentCode code) {
        super("WEB", code);
    }
}
