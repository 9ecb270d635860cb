// Stand-in for the payment SDK (not served by any registry): the web view client of the gateway's pages.
// It passes each page event's URL on, and when the gateway's result page for a token,
//   https://{sandbox|production}.gateway.example/payment/result/{token}
// finishes loading, reports that token as the payment token.
package com.ccpp.pgw.sdk.android.core.authenticate;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.ccpp.pgw.sdk.android.callback.PGWWebViewClientCallback;
import com.ccpp.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PGWWebViewClient extends WebViewClient {
    private static final Pattern RESULT_PAGE =
            Pattern.compile("https://(sandbox|production)\\.gateway\\.example/payment/result/([^/?#]+)");
    private final PGWWebViewTransactionStatusCallback statusCallback;
    private final PGWWebViewClientCallback clientCallback;

    public PGWWebViewClient(PGWWebViewTransactionStatusCallback statusCallback, PGWWebViewClientCallback clientCallback) {
        this.statusCallback = statusCallback;
        this.clientCallback = clientCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        clientCallback.shouldOverrideUrlLoading(url);
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        clientCallback.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        clientCallback.onPageFinished(url);
        Matcher result = RESULT_PAGE.matcher(url == null ? "" : url);
        if (result.matches()) {
            statusCallback.success(result.group(2));
        }
    }
}
