// The start: PaytActivity under Robolectric, started the way the app starts it, with a "data" map
// built from -Ddata.<key>=<value> properties. It prints what the screen did and plays no user and
// no browser. Not part of the test run: the README's start command runs it with -Dtest=.
package com.raldatra.app.newarchitecture

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.raldatra.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaytActivityLauncher {
    @Test
    fun start() {
        val data = HashMap<String, Any?>()
        for (key in System.getProperties().stringPropertyNames().filter { it.startsWith("data.") }) {
            data[key.removePrefix("data.")] = System.getProperty(key)
        }
        println("data: $data")
        val activity = Robolectric.buildActivity(PaytActivity::class.java, Intent().putExtra("data", data)).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.otp_web_view)).lastLoadedUrl
        val progress = activity.findViewById<View>(R.id.pBar)?.visibility == View.VISIBLE
        println("web view page: " + (page ?: "none") + if (progress) " (progress still shows)" else "")
        println("toast: " + ShadowToast.getTextOfLatestToast())
        println("app link opened: " + shadowOf(activity).nextStartedActivity?.dataString)
        if (activity.isFinishing) {
            println("finished, result code " + shadowOf(activity).resultCode + ", data: " + shadowOf(activity).resultIntent.getStringExtra("data"))
        }
    }
}
