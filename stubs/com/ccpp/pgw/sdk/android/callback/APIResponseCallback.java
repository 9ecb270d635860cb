// Stand-in for the payment SDK (not served by any registry): receives the gateway's answer.
package com.ccpp.pgw.sdk.android.callback;

public interface APIResponseCallback<T> {
    void onResponse(T response);

    void onFailure(Throwable error);
}
