/*
 * Drives PaytActivity under Robolectric against the in-process gateway stub. Each test starts the
 * activity with a "data" map, then plays the browser by firing page-finished events, taps buttons
 * or answers dialogs. It then reads the JSON that the finished activity hands back. The stub
 * builds every page and link from the token and the payment method, so the expected addresses are
 * fixed strings. Status answers come from the stub's sets of issued and paid tokens.
 */
package com.raldatra.app.newarchitecture

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.ccpp.pgw.sdk.android.core.PGWSDK
import com.raldatra.app.Manifest
import com.raldatra.app.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaytActivityTest {
    /**
     * Gateway base for the default "UAT" environment; card, web, QR and slip pages are this plus
     * "/{method}/{token}".
     */
    private val sandbox = "https://sandbox.gateway.example/payment"
    /**
     * Loading exactly this address ends the payment; the same address with a query or a trailing
     * slash leaves the activity open.
     */
    private val returnPage = "https://uat.airline.example/AirlineAPI/PaymentReturn.aspx"
    /**
     * Sixteen digits pass the gateway's 12 to 19 digit check and month 12 lies in 1..12, so this
     * card reaches the authentication page.
     */
    private val card = arrayOf<Pair<String, Any?>>(
        "PaymentChannelName" to "Credit Card", "PaymentChannelCode" to "VI", "cardNumber" to "4111111111111111",
        "expireMonth" to "12", "expiryYear" to "2030", "cvvNumber" to "123", "CountryLocation" to "TH"
    )
    /**
     * SCB becomes the app-link scheme and SCBAGENT the returned transactionAgentCode.
     */
    private val agent = arrayOf<Pair<String, Any?>>(
        "paymentAgentChannelCode" to "SCB", "paymentAgentCode" to "SCBAGENT", "PaymentChannelCode" to "BANK",
        "AgentChannelCode" to "COUNTER", "name" to "Ann", "email" to "ann@example.com", "mobileNumber" to "0812345678"
    )

    private fun start(vararg data: Pair<String, Any?>): PaytActivity {
        // The vararg pairs are put after the defaults, so a test can override token or env, even
        // with null.
        val map = hashMapOf<String, Any?>("token" to "T1", "env" to "UAT", *data)
        return Robolectric.buildActivity(PaytActivity::class.java, Intent().putExtra("data", map)).setup().get()
    }

    private fun page(activity: PaytActivity) = shadowOf(activity.findViewById<WebView>(R.id.otp_web_view)).lastLoadedUrl

    /** Plays the browser: the page at url has finished loading. */
    private fun load(activity: PaytActivity, url: String) {
        // Calls the installed web view client directly; a URL matching the gateway's result page
        // makes it report that URL's token to the activity.
        val webView = activity.findViewById<WebView>(R.id.otp_web_view)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
    }

    private fun tap(activity: PaytActivity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    private fun answerDialog(button: Int) {
        // Idle first so the dialog is showing, then again so the button's handler has run before
        // the caller checks the activity.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun result(activity: PaytActivity): JSONObject {
        // Every ending, refusals included, finishes with RESULT_OK; success or failure shows only
        // in the JSON's status field.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return JSONObject(shadowOf(activity).resultIntent.getStringExtra("data")!!)
    }

    @Test
    fun cardPaymentKeepsStatusUntilBack() {
        val activity = start(*card)
        assertEquals("$sandbox/card/T1", page(activity))
        // Back before the result page leaves the activity open.
        tap(activity, R.id.back)
        assertFalse(activity.isFinishing)
        load(activity, "$sandbox/result/T1")
        assertFalse(activity.isFinishing)
        tap(activity, R.id.back)
        val data = result(activity)
        assertEquals(true, data.get("status"))
        // 4000 because T1 was issued a page but never marked paid, so the status answer says not
        // completed.
        assertEquals("4000", data.get("responseCode"))
        assertEquals("T1", data.get("paymentToken"))
        assertEquals("VI", data.get("transactionChannelCode"))
    }

    @Test
    fun internetBankingOpensBankApp() {
        val activity = start("PaymentChannelName" to "InternetBanking", *agent)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("scb://pay?token=T1", opened.dataString)
    }

    @Test
    fun webPaymentAndDirectDebitLoadBankPage() {
        // Both names load the same bank page, so both give a WEB request.
        for (name in listOf("WebPayment", "Direct Debit")) {
            val activity = start("PaymentChannelName" to name, *agent)
            assertEquals("$sandbox/web/T1", page(activity))
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.otp_web_view)!!.visibility)
        }
    }

    @Test
    fun qrPaymentClosesOnceTokenReported() {
        val activity = start("PaymentChannelName" to "QR Payment", "paymentAgentChannelCode" to "PROMPTPAY")
        assertEquals("$sandbox/qr/T1", page(activity))
        // The QR page loads only when the request asks for type "URL"; reaching the result page
        // closes the activity without a back tap.
        load(activity, "$sandbox/result/T1")
        val data = result(activity)
        assertEquals("4000", data.get("responseCode"))
        assertEquals("PROMPTPAY", data.get("transactionChannelCode"))
    }

    @Test
    fun counterAndAtmLoadPaymentSlip() {
        // Counter maps to the COUNTER method and ATM to SELF_SERVICE, whose lower-case names form
        // the slip path.
        for ((name, slip) in listOf("Counter Payment" to "counter", "ATM" to "self_service")) {
            val activity = start("PaymentChannelName" to name, *agent)
            assertEquals("$sandbox/$slip/T1", page(activity))
            load(activity, "$sandbox/result/T1")
            tap(activity, R.id.back)
            assertEquals("SCBAGENT", result(activity).get("transactionAgentCode"))
        }
    }

    @Test
    fun walletLinkOpensOrClosesWhenNoAppTakesIt() {
        val alipay = start("PaymentChannelName" to "Alipay", *agent)
        assertEquals("alipay://pay?token=T1", shadowOf(alipay).nextStartedActivity.dataString)
        // From here on, starting an activity that nothing resolves throws, so the E-Wallet link
        // fails and the payment closes with status false and code -1.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val wallet = start("PaymentChannelName" to "E-Wallet", "AccountNumber" to "0812345678", *agent)
        val data = result(wallet)
        assertEquals(false, data.get("status"))
        assertEquals("-1", data.get("statusCode"))
    }

    @Test
    fun returnPageClosesOnlyOnExactAddress() {
        val activity = start(*card)
        load(activity, "$sandbox/result/T1")
        load(activity, "$returnPage?session=1")
        load(activity, "$returnPage/")
        assertFalse(activity.isFinishing)
        load(activity, returnPage)
        assertEquals("4000", result(activity).get("responseCode"))
    }

    @Test
    fun closeAsksBeforeEndingPayment() {
        val activity = start(*card)
        tap(activity, R.id.close)
        // The negative answer keeps the payment going; back then asks the same question, and yes
        // ends it with -100.
        answerDialog(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        assertEquals("-100", result(activity).get("statusCode"))

        val paying = start(*card)
        // Once the result page has reported the token, closing still returns it as paymentToken.
        load(paying, "$sandbox/result/T1")
        paying.onBackPressed()
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        assertEquals("T1", result(paying).get("paymentToken"))
    }

    @Test
    fun gatewayRefusalClosesWithItsCode() {
        // An unknown channel name sends a request with no payment code (9001), a null token gives
        // 9002, a 4-digit card number 9003 and month 13 gives 9004.
        val refusals = listOf(
            arrayOf<Pair<String, Any?>>("PaymentChannelName" to "Nothing") to "9001",
            arrayOf(*card, "token" to null) to "9002",
            arrayOf(*card, "cardNumber" to "4111") to "9003",
            arrayOf(*card, "expireMonth" to "13") to "9004"
        )
        for ((data, code) in refusals) {
            val failure = result(start(*data))
            assertEquals(false, failure.get("status"))
            assertEquals(code, failure.get("statusCode"))
            // The refusal text shown as a toast is the same text returned as the message.
            assertEquals(ShadowToast.getTextOfLatestToast(), failure.get("message"))
        }
    }

    @Test
    fun paidPaymentAnswers2000() {
        // Own tokens, because the stub's paid set is never cleared and T1 must stay unpaid for the
        // other tests.
        val activity = start(*card, "token" to "PAID1")
        // Marked paid after the page was issued, so the status asked on back answers 2000.
        PGWSDK.markPaid("PAID1")
        load(activity, "$sandbox/result/PAID1")
        tap(activity, R.id.back)
        assertEquals("2000", result(activity).get("responseCode"))

        // Marked paid before start, so the gateway answers 2000 at once and the activity stays
        // open until it is closed.
        PGWSDK.markPaid("PAID2")
        val completed = start(*card, "token" to "PAID2")
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("transaction completed"))
        assertFalse(completed.isFinishing)
        completed.onBackPressed()
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        assertEquals("2000", result(completed).get("responseCode"))
    }

    @Test
    fun environmentPicksGatewayHost() {
        // The stub's host is the environment name in lower case; a missing env falls back to
        // sandbox, as UAT does.
        assertEquals("https://production.gateway.example/payment/card/T1", page(start(*card, "env" to "PRODUCTION")))
        assertEquals("$sandbox/card/T1", page(start(*card, "env" to null)))
    }

    @Test
    fun manifestDeclaresAppPermissions() {
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        val requested = packageManager.getPackageInfo("com.raldatra.app", PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // Each permission must both be defined, so its info is found by name, and be requested by
        // the package.
        for (name in listOf(Manifest.permission.C2D_MESSAGE, Manifest.permission.RECEIVE_ADM_MESSAGE)) {
            assertEquals(name, packageManager.getPermissionInfo(name, 0).name)
            assertTrue(name in requested)
        }
    }
}
