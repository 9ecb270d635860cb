// Stand-in for the payment SDK (not served by any registry): the gateway environment to use.
package com.ccpp.pgw.sdk.android.enums;

public enum APIEnvironment {
    Sandbox, Production
}
