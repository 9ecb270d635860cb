// Stand-in for the payment SDK (not served by any registry): builds the SDK's parameters.
package com.ccpp.pgw.sdk.android.builder;

import android.content.Context;
import com.ccpp.pgw.sdk.android.enums.APIEnvironment;
import com.ccpp.pgw.sdk.android.model.core.PGWSDKParams;

public class PGWSDKParamsBuilder {
    private final PGWSDKParams params;

    public PGWSDKParamsBuilder(Context context, APIEnvironment environment) {
        params = new PGWSDKParams(context, environment);
    }

    public PGWSDKParams build() {
        return params;
    }
}
