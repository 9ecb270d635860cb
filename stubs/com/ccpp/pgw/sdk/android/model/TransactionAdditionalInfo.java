// Stand-in for the payment SDK (not served by any registry): the transaction part of a status answer.
// The gateway here holds the channel and agent codes and the date-time of a payment; the rest is null.
package com.ccpp.pgw.sdk.android.model;

public class TransactionAdditionalInfo {
    private final String channelCode;
    private final String agentCode;
    private final String dateTime;

    public TransactionAdditionalInfo(String channelCode, String agentCode, String dateTime) {
        this.channelCode = channelCode;
        this.agentCode = agentCode;
        this.dateTime = dateTime;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getData() {
        return null;
    }

    public String getCurrencyCode() {
        return null;
    }

    public String getInvoiceNo() {
        return null;
    }

    public String getInstallmentPeriod() {
        return null;
    }

    public String getAmount() {
        return null;
    }

    public String getInterestRate() {
        return null;
    }

    public String getInterestType() {
        return null;
    }

    public String getMonthlyAmount() {
        return null;
    }
}
