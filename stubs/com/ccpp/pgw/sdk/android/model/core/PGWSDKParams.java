// Stand-in for the payment SDK (not served by any registry): what PGWSDK.initialize is given.
package com.ccpp.pgw.sdk.android.model.core;

import android.content.Context;
import com.ccpp.pgw.sdk.android.enums.APIEnvironment;

public class PGWSDKParams {
    public final Context context;
    public final APIEnvironment environment;

    public PGWSDKParams(Context context, APIEnvironment environment) {
        this.context = context;
        this.environment = environment;
    }
}
