// Stand-in for the payment SDK (not served by any registry): the channel (and agent) codes of a payment.
package com.ccpp.pgw.sdk.android.model;

public class PaymentCode {
    public final String channelCode;
    public final String agentCode;
    public final String agentChannelCode;

    public PaymentCode(String channelCode) {
        this(channelCode, null, null);
    }

    public PaymentCode(String channelCode, String agentCode, String agentChannelCode) {
        this.channelCode = channelCode;
        this.agentCode = agentCode;
        this.agentChannelCode = agentChannelCode;
    }
}
