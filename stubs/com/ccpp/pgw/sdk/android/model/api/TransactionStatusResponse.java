// Stand-in for the payment SDK (not served by any registry): the gateway's answer to a status request.
package com.ccpp.pgw.sdk.android.model.api;

import com.ccpp.pgw.sdk.android.model.MerchantAdditionalInfo;
import com.ccpp.pgw.sdk.android.model.PaymentResultAdditionalInfo;
import com.ccpp.pgw.sdk.android.model.TransactionAdditionalInfo;

/**
 * Holds only a response code and optional extra info; getMerchantInfo returns a new, all-null
 * merchant object on every call.
 */
public class TransactionStatusResponse {
    private final String responseCode;
    private final AdditionalInfo additionalInfo;

    public TransactionStatusResponse(String responseCode, AdditionalInfo additionalInfo) {
        this.responseCode = responseCode;
        this.additionalInfo = additionalInfo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    /** Null unless the request asked for it. */
    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public static class AdditionalInfo {
        private final PaymentResultAdditionalInfo resultInfo;
        private final TransactionAdditionalInfo transactionInfo;

        public AdditionalInfo(PaymentResultAdditionalInfo resultInfo, TransactionAdditionalInfo transactionInfo) {
            this.resultInfo = resultInfo;
            this.transactionInfo = transactionInfo;
        }

        public PaymentResultAdditionalInfo getResultInfo() {
            return resultInfo;
        }

        public MerchantAdditionalInfo getMerchantInfo() {
            return new MerchantAdditionalInfo();
        }

        public TransactionAdditionalInfo getTransactionInfo() {
            return transactionInfo;
        }
    }
}
