/*
 * Runs one payment through the PGWSDK payment gateway SDK and returns the outcome to the launching
 * activity as a JSON string. onCreate reads the payment fields from the "data" intent extra,
 * initializes the SDK for production or sandbox, then builds a PaymentRequest for the chosen
 * channel and submits it together with the stored token. Depending on the gateway's response code,
 * the activity loads a page in a web view, opens an external app, queries the transaction status
 * or reports a failure. Every outcome is written into the shared data JSONObject and handed back
 * by sendEvent, and isAutoClose decides whether a successful status is returned at once or waits
 * for the back text to be tapped.
 */
package com.raldatra.app.newarchitecture

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.ccpp.pgw.sdk.android.builder.CardPaymentBuilder
import com.ccpp.pgw.sdk.android.builder.DigitalPaymentBuilder
import com.ccpp.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.ccpp.pgw.sdk.android.builder.PayAtCounterBuilder
import com.ccpp.pgw.sdk.android.builder.QRPaymentBuilder
import com.ccpp.pgw.sdk.android.builder.SelfServiceMachineBuilder
import com.ccpp.pgw.sdk.android.builder.TransactionResultRequestBuilder
import com.ccpp.pgw.sdk.android.builder.WebPaymentBuilder
import com.ccpp.pgw.sdk.android.callback.APIResponseCallback
import com.ccpp.pgw.sdk.android.callback.PGWWebViewClientCallback
import com.ccpp.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback
import com.ccpp.pgw.sdk.android.core.PGWSDK
import com.ccpp.pgw.sdk.android.core.authenticate.PGWWebViewClient
import com.ccpp.pgw.sdk.android.enums.APIEnvironment
import com.ccpp.pgw.sdk.android.model.MerchantAdditionalInfo
import com.ccpp.pgw.sdk.android.model.PaymentCode
import com.ccpp.pgw.sdk.android.model.PaymentRequest
import com.ccpp.pgw.sdk.android.model.PaymentResultAdditionalInfo
import com.ccpp.pgw.sdk.android.model.TransactionAdditionalInfo
import com.ccpp.pgw.sdk.android.model.api.TransactionResultRequest
import com.ccpp.pgw.sdk.android.model.api.TransactionResultResponse
import com.ccpp.pgw.sdk.android.model.api.TransactionStatusRequest
import com.ccpp.pgw.sdk.android.model.api.TransactionStatusResponse
import com.ccpp.pgw.sdk.android.model.core.PGWSDKParams
import com.facebook.react.ReactActivity
import com.raldatra.app.R
import org.json.JSONObject

/**
 * Hosted as a ReactActivity, so the result travels back through setResult to whatever started it
 * rather than through a React event.
 */
class PaytActivity : ReactActivity() {

    private val TAG: String = "PayActivity"

    private lateinit var pBar : ProgressBar;
    private lateinit var logo : ImageView;
    private lateinit var  cardNumber : String;
    private lateinit var expiryYear : String;
    private lateinit var expireMonth : String;
    private lateinit var cvvNumber :  String;
    private lateinit var email: String;
    private lateinit var name: String;
    private lateinit var mobileNumber: String;
    private lateinit var redirectUrl: String;
    /**
     * Chooses the builder in getPaymentRequest and must equal one of the channel constants below
     * exactly, including case and spaces, or an empty PaymentRequest is sent.
     */
    private lateinit var PaymentChannelName: String;
    private lateinit var PaymentChannelCode: String;
    private lateinit var env: String;
    private lateinit var close: ImageView;
    private lateinit var successBack: TextView;
    private lateinit var done: TextView;
    /**
     * Used as the third PaymentCode part only for counter and ATM payments; the other three-part
     * channels use PaymentChannelCode there instead.
     */
    private lateinit var AgentChannelCode: String;
    private lateinit var paymentAgentChannelCode: String;
    private lateinit var paymentAgentCode: String;
    /**
     * Read from the "token" key. It is sent with the payment request, and it is also the token
     * returned as paymentToken in every success result.
     */
    private lateinit var formattedToken: String;
    /**
     * Null until the web view reports success or the gateway answers 2000. getTransactionStatus
     * relies on this to detect an unfinished payment.
     */
    private var paymentToken: String? = null;
    private lateinit var countryId: String;
    private lateinit var accountNumber: String;
    /**
     * When true, prepareResponseData returns the status immediately. It is set by the QR channel,
     * by reaching the payment return page, by the dialog's OK button and by a failed app launch.
     * While it is false, the status is only stored until the back text is tapped.
     */
    private var isAutoClose = false;
    /**
     * Holds the latest success or failure result. Because it is lateinit, any read before
     * prepareFailureResponse or prepareResponseData assigns it would throw, which is why the back
     * listener checks isInitialized.
     */
    private lateinit var data: JSONObject;


    /**
     * Compared with == against PaymentChannelName in getPaymentRequest, so these strings are the
     * exact channel names the caller must send.
     */
    private val creditCard: String = "Credit Card";
    private val internetBanking: String = "InternetBanking";
    private val webPayment: String = "WebPayment";
    private val qrPayment: String = "QR Payment";
    private val DirectDebit: String = "Direct Debit";
    private val payAtCounter: String = "Counter Payment";
    private val atm: String = "ATM";
    private val Wallet: String = "E-Wallet";
    private val alipay: String = "Alipay"

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance);

        // The layout must contain pBar, logo, close, back, otp_web_view and done, since all of
        // them are looked up by id.
        setContentView(R.layout.main_activity);
        pBar = findViewById<ProgressBar>(R.id.pBar);
        logo = findViewById<ImageView>(R.id.logo);
        // The spinner and logo stay visible while the first gateway request is pending;
        // initWebView hides them.
        pBar.visibility = View.VISIBLE;
        logo.visibility = View.VISIBLE;
        close = findViewById<ImageView>(R.id.close);
        // The close icon and the system back button show the same confirmation dialog.
        close.setOnClickListener {
            showAlert("Are you sure you want end the payment process?", true);
        }
        successBack  = findViewById<TextView>(R.id.back);
        // Tapping back returns whatever result is stored, which is how card-type flows deliver a
        // status built with isAutoClose false. Before a result is stored it does nothing.
        successBack.setOnClickListener {
            if (this::data.isInitialized) sendEvent();
        }
        // The order matters: initPayment reads env and getRedirectUrl reads the token and channel
        // fields, and all of these are lateinit values that only extractData assigns.
        getDataFromIntent();
        initPayment();
        getRedirectUrl();
    }

    private fun initPayment() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }

        var params : PGWSDKParams
        var paramBuilder: PGWSDKParamsBuilder;

        // Only the exact string "PRODUCTION" selects production. Any other value, including the
        // text "null" produced when the key is missing, selects the sandbox.
        if(env == "PRODUCTION"){
            paramBuilder = PGWSDKParamsBuilder(this, APIEnvironment.Production);
            params = paramBuilder.build();
        }else{
            paramBuilder = PGWSDKParamsBuilder(this, APIEnvironment.Sandbox);
            params = paramBuilder.build();
        }
        // Must run before getRedirectUrl, which obtains the SDK through PGWSDK.getInstance().
        PGWSDK.initialize(params);
    }

    private fun getDataFromIntent(){

        // An unchecked cast. When the extra is absent the map is null, nothing is extracted, and
        // the later reads of the lateinit fields would fail.
        val data: HashMap<String, Any?>? = intent.getSerializableExtra("data") as HashMap<String, Any?>?
        // Only the keys are logged, the values hold card data
        Log.d("adsf", data?.keys.toString());
        if (data != null) {
            extractData(data);
        }
    }

    private fun getRedirectUrl() {
        // Combines the channel-specific request with formattedToken. proceedTransaction answers
        // asynchronously through the callback below.
        val paymentRequest: PaymentRequest = getPaymentRequest()
        val request: TransactionResultRequest =
            TransactionResultRequestBuilder(formattedToken).with(paymentRequest).build()
        PGWSDK.getInstance().proceedTransaction(
            request,
            object : APIResponseCallback<TransactionResultResponse> {
                override fun onResponse(response: TransactionResultResponse) {

                    // You can get the status code, description and data from the response
                    Log.d(TAG, "iam inside onResponse--->" + response.getResponseDescription())
                    // These three codes carry a URL in getData() that the gateway expects to be
                    // shown, so it is loaded into the web view.
                    if (response.getResponseCode() == "1000" || response.getResponseCode() == "1001" || response.getResponseCode() == "1003") { // Load the next page
                        redirectUrl = response.getData()
                        initWebView();
                        Log.d(TAG, "iam here__--->$redirectUrl")
                    } else if (response.getResponseCode() == "2000") { // Success - no page to load, fetch the status
                        Toast.makeText(
                            this@PaytActivity,
                            response.getResponseDescription() + "-----> transaction completed",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Reuses the web-view success path: formattedToken becomes paymentToken
                        // and the status is queried. Unless the channel set isAutoClose, the
                        // status is then held until the back text is tapped.
                        mTransactionStatusCallback.success(formattedToken);
                    } else if (response.getResponseCode().equals("1005")) { //QR code
                        if (response.getType().equals("URL")) { // the QR code page is shown in the web view
                            redirectUrl = response.getData();
                            initWebView();
                        } else if (!response.getType().equals("BASE64")) { // BASE64 and RAW QR data are not handled
                            response.getType().equals("RAW")
                        }
                    } else if (response.getResponseCode().equals("1004")) { // bank app link
                        // Here getData() holds a link to a bank app, which openApp hands to the
                        // system.
                        val url: String = response.getData()
                        openApp(url);
                    }
                    else { // Everything else is an error
                        Toast.makeText(
                            this@PaytActivity,
                            response.getResponseDescription(),
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.d(
                            TAG,
                            "onResponse: " + response.getResponseDescription() + " " + response.getResponseCode()
                        )
                        // prepareFailureResponse always calls sendEvent, so an error code closes
                        // the activity whatever isAutoClose holds.
                        prepareFailureResponse(response.getResponseDescription(), response.getResponseCode())
                    }
                }

                override fun onFailure(t: Throwable) {
                    // A transport or SDK failure is reported with an empty statusCode and the
                    // exception's message.
                    prepareFailureResponse(t.message, "")
                    Log.d("Failed", t.message.toString());
                }
            })
    }

    private fun openApp(url: String){
        try {
            // ACTION_VIEW lets the system pick an app for the link. If no app can handle it,
            // startActivity throws and the catch below returns code "-1".
            val intent = Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (exception: Exception) {
            isAutoClose = true;
            prepareFailureResponse("Selected application was not found", "-1");
        }
    }

    /**
     * Replaces any stored result with status false, statusCode and message, then always returns it
     * and finishes the activity.
     */
    private fun prepareFailureResponse(msg: String?, code: String){
        data = JSONObject()
        data.put("status", false);
        data.put("statusCode", code);
        data.put("message", msg)
        sendEvent();
    }

    /**
     * Shows the gateway page. PGWWebViewClient receives both callbacks: mTransactionStatusCallback
     * gets the payment token on success, and mWebViewClientCallback gets page events.
     */
    private fun initWebView(){
        pBar.visibility = View.GONE;
        logo.visibility = View.GONE;
        val webview = findViewById<WebView>(R.id.otp_web_view);
        webview.visibility = View.VISIBLE;
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        // LOAD_NO_CACHE makes each load of the payment page fetch fresh content. JavaScript and
        // DOM storage are enabled below so the gateway pages can run.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(PGWWebViewClient(mTransactionStatusCallback, mWebViewClientCallback))
        webview.loadUrl(redirectUrl);
        done = findViewById<TextView>(R.id.done);

    }

    // when all set we can get the transaction callback here
    private val mTransactionStatusCallback: PGWWebViewTransactionStatusCallback =
        object : PGWWebViewTransactionStatusCallback {
            // The parameter shadows the field, so this@PaytActivity is needed to store the token
            // before getTransactionStatus reads it.
            override fun success(paymentToken: String) {
                Log.d(TAG, "success----> $paymentToken")
                this@PaytActivity.paymentToken = paymentToken;
                getTransactionStatus();
            }
        }

    // Logs page loads and requests the transaction status once the payment return page is reached
    private val mWebViewClientCallback: PGWWebViewClientCallback = object : PGWWebViewClientCallback {
        override fun shouldOverrideUrlLoading(url: String) {
            Log.i(TAG, "PGWWebViewClientCallback shouldOverrideUrlLoading : $url")
        }

        override fun onPageStarted(url: String) {
            Log.i(TAG, "PGWWebViewClientCallback onPageStarted : $url")
        }

        // Compares the finished URL with the two fixed payment return page addresses as exact
        // strings, so any added query string or trailing slash will not match. On a match,
        // isAutoClose makes the queried status return at once.
        override fun onPageFinished(url: String?) {
            Log.i(TAG, "PGWWebViewClientCallback onPageFinished : isInitial")
            if(url == "https://uat.airline.example/AirlineAPI/PaymentReturn.aspx" || url == "https://secure.airline.example/AirlineAPI/PaymentReturn.aspx"){
                isAutoClose = true;
                getTransactionStatus();
            }
        }
    }

    /**
     * Each value goes through toString(), so a missing key becomes the text "null" rather than an
     * error, and every lateinit string field is assigned whenever the map exists.
     */
    private fun extractData(data: HashMap<String, Any?>) {
        PaymentChannelCode = data["PaymentChannelCode"].toString();
        AgentChannelCode = data["AgentChannelCode"].toString();
        PaymentChannelName = data["PaymentChannelName"].toString()
        paymentAgentChannelCode = data["paymentAgentChannelCode"].toString()
        paymentAgentCode = data["paymentAgentCode"].toString()
        name = data["name"].toString()
        email = data["email"].toString()
        formattedToken = data["token"].toString()
        mobileNumber = data["mobileNumber"].toString()
        cardNumber = data["cardNumber"].toString()
        expiryYear = data["expiryYear"].toString()
        expireMonth = data["expireMonth"].toString()
        cvvNumber = data["cvvNumber"].toString()
        env = data["env"].toString()
        countryId = data["CountryLocation"].toString()
        accountNumber = data["AccountNumber"].toString();
    }

    /**
     * Picks a builder by exact PaymentChannelName. The card branch parses the expiry with toInt(),
     * which throws NumberFormatException on non-numeric input such as "null".
     */
    private fun getPaymentRequest(): PaymentRequest {
        val request: PaymentRequest;
        if (PaymentChannelName == creditCard) {
            val card = PaymentCode(PaymentChannelCode)
            val cardPaymentBuilder1 = CardPaymentBuilder(card, cardNumber)
            // For example, an expireMonth of "07" is sent as 7.
            val cardPaymentBuilder2 = cardPaymentBuilder1.setExpiryMonth(expireMonth.toInt())
            val cardPaymentBuilder3 = cardPaymentBuilder2.setExpiryYear(expiryYear.toInt());
            val cardPaymentBuilder4 = cardPaymentBuilder3.setSecurityCode(cvvNumber)
            val cardPaymentBuilder5 = cardPaymentBuilder4.setCountry(countryId);
            request = cardPaymentBuilder5.build();
        } else if (PaymentChannelName == internetBanking) {
            // Three-part PaymentCode made of the agent channel, the agent code and the channel
            // code. Internet banking, web payment and direct debit build it this way.
            val code =  PaymentCode(paymentAgentChannelCode, paymentAgentCode, PaymentChannelCode)
            val internetBankingBuilder1 = DigitalPaymentBuilder(code)
            val internetBankingBuilder2 = internetBankingBuilder1.setName(name)
            val internetBankingBuilder3 = internetBankingBuilder2.setEmail(email)
            val internetBankingBuilder4 = internetBankingBuilder3.setMobileNo(mobileNumber);
            request = internetBankingBuilder4.build();
        } else if (PaymentChannelName == webPayment) {
            val code =  PaymentCode(paymentAgentChannelCode, paymentAgentCode, PaymentChannelCode)
            val webPaymentBuilder1 = WebPaymentBuilder(code)
            val webPaymentBuilder2 = webPaymentBuilder1.setName(name)
            val webPaymentBuilder3 = webPaymentBuilder2.setEmail(email)
            val webPaymentBuilder4 = webPaymentBuilder3.setMobileNo(mobileNumber);
            request = webPaymentBuilder4.build();
        } else if (PaymentChannelName == DirectDebit) {
            Log.d("DirectDebit",PaymentChannelCode)
            Log.d("paymentAgentCode",paymentAgentCode);
            Log.d("paymentAgentChannelCode",paymentAgentChannelCode);
            val code =  PaymentCode(paymentAgentChannelCode, paymentAgentCode, PaymentChannelCode)
            val webPaymentBuilder1 = WebPaymentBuilder(code)
            val webPaymentBuilder2 = webPaymentBuilder1.setName(name)
            val webPaymentBuilder3 = webPaymentBuilder2.setEmail(email)
            val webPaymentBuilder4 = webPaymentBuilder3.setMobileNo(mobileNumber);
            request = webPaymentBuilder4.build();
        } else if (PaymentChannelName == qrPayment) {
            // Set while the request is built, so a QR payment returns its status as soon as it is
            // known, without waiting for the back text.
            isAutoClose = true;
            Log.d("getPaymentRequest",paymentAgentChannelCode)
            val code = PaymentCode(paymentAgentChannelCode)
            val qrPaymentBuilder1 = QRPaymentBuilder(code)
            val qrPaymentBuilder2 = qrPaymentBuilder1.setType("URL");
            val qrPaymentBuilder3 = qrPaymentBuilder2.setName(name)
            val qrPaymentBuilder4 = qrPaymentBuilder3.setEmail(email)
            val qrPaymentBuilder5 = qrPaymentBuilder4.setMobileNo(mobileNumber);
            request = qrPaymentBuilder5.build();
        } else if (PaymentChannelName == payAtCounter) {
            Log.d("paymentAgentChannelCode",paymentAgentChannelCode);
            Log.d("paymentAgentCode",paymentAgentCode);
            Log.d("DirectDebit",AgentChannelCode);
            // Counter and ATM payments put AgentChannelCode in the third position instead of
            // PaymentChannelCode.
            val code = PaymentCode(paymentAgentChannelCode, paymentAgentCode, AgentChannelCode)
            val payAtCounterBuilder1 = PayAtCounterBuilder(code)
            val payAtCounterBuilder2 = payAtCounterBuilder1.setName(name)
            val payAtCounterBuilder3 = payAtCounterBuilder2.setEmail(email)
            val payAtCounterBuilder4 = payAtCounterBuilder3.setMobileNo(mobileNumber);
            request = payAtCounterBuilder4.build();
        } else if (PaymentChannelName == atm) {
            val code =  PaymentCode(paymentAgentChannelCode, paymentAgentCode, AgentChannelCode)
            val selfServiceMachineBuilder1 = SelfServiceMachineBuilder(code)
            val selfServiceMachineBuilder2 = selfServiceMachineBuilder1.setName(name)
            val selfServiceMachineBuilder3 = selfServiceMachineBuilder2.setEmail(email)
            val selfServiceMachineBuilder4 = selfServiceMachineBuilder3.setMobileNo(mobileNumber);
            request = selfServiceMachineBuilder4.build();
        } else if (PaymentChannelName == alipay) {
            // Alipay always uses the fixed code "ALIPAY" and ignores the incoming channel codes.
            val channel = PaymentCode("ALIPAY");
            val alipayBuilder1 = DigitalPaymentBuilder(channel)
            val alipayBuilder2 = alipayBuilder1.setName(name)
            val alipayBuilder3 = alipayBuilder2.setEmail(email)
            val alipayBuilder4 = alipayBuilder3.setMobileNo(mobileNumber)
            request = alipayBuilder4.build();
        } else if (PaymentChannelName == Wallet) {
            val channel =  PaymentCode(paymentAgentChannelCode)
            val walletBuilder1 = DigitalPaymentBuilder(channel)
            val walletBuilder2 = walletBuilder1.setName(name)
            val walletBuilder3 = walletBuilder2.setEmail(email)
            val walletBuilder4 = walletBuilder3.setMobileNo(mobileNumber)
            // The wallet is the only channel that sends the account number.
            val walletBuilder5 = walletBuilder4.setAccountNo(accountNumber);
            request = walletBuilder5.build();
        } else { // Invalid
            // An unknown channel name yields an empty request. The gateway's answer then decides
            // the outcome, and any error code goes through the failure branch of getRedirectUrl.
            request = PaymentRequest()
        }
        return request;
    }

    /**
     * super is not called, so back never closes the activity directly; only the dialog's OK ends
     * it.
     */
    override fun onBackPressed() {
        showAlert("Are you sure you want end the payment process?", true);
    }

    /**
     * isCancel adds a Cancel button that just dismisses the dialog. OK sets isAutoClose and
     * queries the status, so the activity closes with either the status or the "-100" failure when
     * no token exists yet.
     */
    private fun showAlert(message: String, isCancel: Boolean) {
        val dialog = AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setPositiveButton("Ok"){ dialog, id ->
            isAutoClose = true
            getTransactionStatus();
        }
        if(isCancel){
            dialog.setNegativeButton("Cancel"){dialog, id ->
                dialog.cancel()
            }
        }
        dialog.show();
    }

    /**
     * paymentToken comes from the web view success callback or a 2000 answer. Before that
     * arrives, this returns the "-100" failure.
     */
    private fun getTransactionStatus() {
        Log.d(TAG, "getSuccessResponse: ------------>")
        if (paymentToken != null) {
            val transactionStatusRequest = TransactionStatusRequest(paymentToken)
            // Requesting additional info is needed because prepareResponseData reads the result,
            // merchant and transaction info from it.
            transactionStatusRequest.setAdditionalInfo(true)
            // The spinner covers the screen during the status query and is hidden again after the
            // response, even when that response has already finished the activity.
            pBar.visibility = View.VISIBLE;
            logo.visibility = View.VISIBLE;
            PGWSDK.getInstance()
                .transactionStatus(
                    transactionStatusRequest,
                    object : APIResponseCallback<TransactionStatusResponse> {
                        override fun onResponse(transactionStatusResponse: TransactionStatusResponse) {
                            Log.d(
                                TAG,
                                "callback response inquiry" + transactionStatusResponse.getResponseCode()
                            )
                            Log.d(TAG, "callback response value---" + transactionStatusResponse)
                            // Whatever the response code, prepareResponseData stores it, so the
                            // result's responseCode tells success from failure.
                            if (transactionStatusResponse.getResponseCode() == "2002" || transactionStatusResponse.getResponseCode() == "2000") { // Success - no action required
                                prepareResponseData(transactionStatusResponse)
                            } else { // Everything else is an error
                                prepareResponseData(transactionStatusResponse)
                            }
                            pBar.visibility = View.GONE;
                            logo.visibility = View.GONE;
                        }

                        override fun onFailure(t: Throwable) {
                            // A failed status query closes the activity with an empty statusCode
                            // and the exception's message.
                            prepareFailureResponse(t.message, "")
                        }
                    })
        } else {
            prepareFailureResponse("Something went wrong ", "-100")
        }
    }

    /**
     * Serializes data into the "data" extra as a string. RESULT_OK is used for both success and
     * failure, so the caller must read the status and code fields.
     */
    private fun sendEvent() {
        val intent = Intent()
        Log.d(TAG, "sendEvent: " + data);
        intent.putExtra("data", data.toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Flattens the status response's additional info into data. status is true for every response
     * received here, so responseCode is what separates a completed payment from a failed one.
     */
    private fun prepareResponseData(transactionStatusResponse: TransactionStatusResponse) {
        val result: PaymentResultAdditionalInfo = transactionStatusResponse.getAdditionalInfo().getResultInfo()
        val merchant: MerchantAdditionalInfo = transactionStatusResponse.getAdditionalInfo().getMerchantInfo()
        val transactionInfo: TransactionAdditionalInfo =
            transactionStatusResponse.getAdditionalInfo().getTransactionInfo()
        data = JSONObject()
        data.put("status", true);
        data.put("responseCode", result.getResponseCode()) // Pass response code e.g 2002
        // This is the token from the intent, not the one delivered by the web-view callback.
        data.put("paymentToken",formattedToken) // Pass transaction token
        data.put("responseDescription",result.getResponseDescription()) // Pass response description Transaction successful / completed
        data.put("frontendReturnUrl",result.getFrontendReturnUrl()) // Pass frontendReturnUrl
        data.put("frontendReturnData",result.getFrontendReturnData()) // Pass frontend return data
        data.put("autoRedirectTimer",result.getAutoRedirectTimer()) // Pass auto redirect timer
        data.put("merchantId",merchant.getId()) //Pass merchant Id
        data.put("merchantEmail",merchant.getEmail()) // Pass merchant email
        data.put("merchantName",merchant.getName()) // Pass merchant name
        data.put("merchantCountryCode",merchant.getCountryCode()) // Pass merchant country code
        data.put("transactionData",transactionInfo.getData()) // Pass transaction data
        data.put("transactionAgentCode",transactionInfo.getAgentCode()) // Pass transaction agent code
        data.put("transactionChannelCode",transactionInfo.getChannelCode()) // Pass transaction channel code
        data.put("transactionDate",transactionInfo.getDateTime()) // Pass transaction date
        data.put("transactionCurrencyCode",transactionInfo.getCurrencyCode()) // Pass transaction currency code
        data.put("transactionInvoiceNo",transactionInfo.getInvoiceNo()) // Pass transaction invoice number
        data.put("transactionInstallmentPeriod",transactionInfo.getInstallmentPeriod()) // Pass transaction installment period
        data.put("transactionAmount",transactionInfo.getAmount()) // Pass transaction amount
        data.put("transactionInterestRate",transactionInfo.getInterestRate()) // Pass transaction interest rate
        data.put("transactionInterestType",transactionInfo.getInterestType()) // Pass transaction interest type
        data.put("transactionMonthlyAmount",transactionInfo.getMonthlyAmount()) // Pass transaction monthly amount
        // When isAutoClose is false, the result stays in data and the activity stays open until
        // the back text calls sendEvent.
        if(isAutoClose){
            sendEvent()
        }
    }

}
