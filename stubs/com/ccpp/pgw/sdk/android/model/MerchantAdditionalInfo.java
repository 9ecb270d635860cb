// Stand-in for the payment SDK (not served by any registry): the merchant part of a status answer.
// The gateway here knows no merchant: every field is null.
package com.ccpp.pgw.sdk.android.model;

public class MerchantAdditionalInfo {
    public String getId() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }
}
