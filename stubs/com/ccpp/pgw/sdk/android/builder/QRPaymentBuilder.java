// Stand-in for the payment SDK (not served by any registry): a QR payment request.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;

public class QRPaymentBuilder extends PaymentBuilder<QRPaymentBuilder> {
    public QRPaymentBuilder(PaymentCode code) {
        super("QR", code);
    }

    public QRPaymentBuilder setType(String type) {
        return set("type", type);
    }
}
