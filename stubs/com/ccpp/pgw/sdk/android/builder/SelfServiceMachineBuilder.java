// Stand-in for the payment SDK (not served by any registry): a self-service machine request.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;

public class SelfServiceMachineBuilder extends PaymentBuilder<SelfServiceMachineBuilder> {
    public SelfServiceMachineBuilder(PaymentCode code) {
        super("SELF_SERVICE", code);
    }
}
