// Stand-in for the payment SDK (not served by any registry): a card payment request.
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;

/**
 * Each setter stores its value, unchecked, in the request's details map.
 */
public class CardPaymentBuilder extends PaymentBuilder<CardPaymentBuilder> {
    public CardPaymentBuilder(PaymentCode code, String cardNo) {
        super("CARD", code);
        set("cardNo", cardNo);
    }

    public CardPaymentBuilder setExpiryMonth(int month) {
        return set("expiryMonth", month);
    }

    public CardPaymentBuilder setExpiryYear(int year) {
        return set("expiryYear", year);
    }

    public CardPaymentBuilder setSecurityCode(String securityCode) {
        return set("securityCode", securityCode);
    }

    public CardPaymentBuilder setCountry(String country) {
        return set("country", country);
    }
}
