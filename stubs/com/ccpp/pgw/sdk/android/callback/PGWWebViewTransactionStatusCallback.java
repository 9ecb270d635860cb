// Stand-in for the payment SDK (not served by any registry): told the payment token once the gateway's result page is reached.
package com.ccpp.pgw.sdk.android.callback;

public interface PGWWebViewTransactionStatusCallback {
    void success(String paymentToken);
}
