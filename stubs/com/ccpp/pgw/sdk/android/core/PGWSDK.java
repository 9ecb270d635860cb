// Stand-in for the payment SDK (not served by any registry) and its gateway, a billing service
// that can't be had here. It answers in process, on the calling thread, from the request alone.
// The pages it hands out, on the host of the environment given to initialize:
//   https://{sandbox|production}.gateway.example/payment/card/{token}          card authentication (1001)
//   https://{sandbox|production}.gateway.example/payment/web/{token}           bank page (1003)
//   https://{sandbox|production}.gateway.example/payment/counter/{token}       payment slip (1000)
//   https://{sandbox|production}.gateway.example/payment/self_service/{token}  payment slip (1000)
//   https://{sandbox|production}.gateway.example/payment/qr/{token}            QR page (1005, type "URL")
//   {channel code, lower case}://pay?token={token}                             app link (1004)
// The gateway's browser flow ends on its result page (see PGWWebViewClient). A token is unpaid
// until a test's own call to markPaid.
package com.ccpp.pgw.sdk.android.core;

import com.ccpp.pgw.sdk.android.callback.APIResponseCallback;
import com.ccpp.pgw.sdk.android.model.PaymentCode;
import com.ccpp.pgw.sdk.android.model.PaymentRequest;
import com.ccpp.pgw.sdk.android.model.PaymentResultAdditionalInfo;
import com.ccpp.pgw.sdk.android.model.TransactionAdditionalInfo;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultRequest;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultResponse;
import com.ccpp.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.ccpp.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.ccpp.pgw.sdk.android.model.core.PGWSDKParams;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PGWSDK {
    private static final String COMPLETED = "Transaction is completed";
    private static final String INVALID_TOKEN = "Invalid payment token";
    private static PGWSDK instance;
    /** What the gateway holds of each token it issued a page or link for. */
    private static final Map<String, TransactionAdditionalInfo> issued = new ConcurrentHashMap<>();
    private static final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final String host;

    private PGWSDK(PGWSDKParams params) {
        host = "https://" + params.environment.name().toLowerCase(Locale.ROOT) + ".gateway.example";
    }

    public static void initialize(PGWSDKParams params) {
        instance = new PGWSDK(params);
    }

    public static PGWSDK getInstance() {
        return instance;
    }

    /** For tests alone: the payer has paid for this token. */
    public static void markPaid(String token) {
        paid.add(token);
    }

    public void proceedTransaction(TransactionResultRequest request, APIResponseCallback<TransactionResultResponse> callback) {
        callback.onResponse(proceed(request.token, request.payment));
    }

    private TransactionResultResponse proceed(String token, PaymentRequest payment) {
        if (token == null || token.isBlank() || token.equals("null")) {
            return new TransactionResultResponse("9002", INVALID_TOKEN, null, null);
        }
        if (paid.contains(token)) {
            return new TransactionResultResponse("2000", COMPLETED, null, null);
        }
        if (payment.method == null) {
            return new TransactionResultResponse("9001", "Payment request has no payment code", null, null);
        }
        Map<String, Object> details = payment.details;
        if (payment.method.equals("CARD")) {
            Object month = details.get("expiryMonth");
            if (!String.valueOf(details.get("cardNo")).matches("\\d{12,19}")) {
                return new TransactionResultResponse("9003", "Invalid card number", null, null);
            }
            if (!(month instanceof Integer) || (Integer) month < 1 || (Integer) month > 12) {
                return new TransactionResultResponse("9004", "Invalid card expiry month", null, null);
            }
        }
        PaymentCode code = payment.code;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        issued.put(token, new TransactionAdditionalInfo(code.channelCode, code.agentCode, now));
        String page = host + "/payment/" + payment.method.toLowerCase(Locale.ROOT) + "/" + token;
        switch (payment.method) {
            case "CARD":
                return new TransactionResultResponse("1001", "Authenticate the card", page, null);
            case "WEB":
                return new TransactionResultResponse("1003", "Pay on the bank's page", page, null);
            case "DIGITAL":
                String link = String.valueOf(code.channelCode).toLowerCase(Locale.ROOT) + "://pay?token=" + token;
                return new TransactionResultResponse("1004", "Pay in the app", link, null);
            case "QR":
                String type = (String) details.get("type");
                return new TransactionResultResponse("1005", "Scan the QR code", "URL".equals(type) ? page : null, type);
            default:
                return new TransactionResultResponse("1000", "Pay with the payment slip", page, null);
        }
    }

    public void transactionStatus(TransactionStatusRequest request, APIResponseCallback<TransactionStatusResponse> callback) {
        TransactionAdditionalInfo transaction = issued.get(request.token);
        String code = paid.contains(request.token) ? "2000" : transaction == null ? "9002" : "4000";
        String description = code.equals("2000") ? COMPLETED
                : transaction == null ? INVALID_TOKEN : "Transaction is not completed";
        TransactionStatusResponse.AdditionalInfo info = !request.additionalInfo ? null
                : new TransactionStatusResponse.AdditionalInfo(new PaymentResultAdditionalInfo(code, description),
                        transaction == null ? new TransactionAdditionalInfo(null, null, null) : transaction);
        callback.onResponse(new TransactionStatusResponse(code, info));
    }
}
