// Stand-in for the payment SDK (not served by any registry): the page events of PGWWebViewClient.
package com.ccpp.pgw.sdk.android.callback;

public interface PGWWebViewClientCallback {
    void shouldOverrideUrlLoading(String url);

    void onPageStarted(String url);

    void onPageFinished(String url);
}
