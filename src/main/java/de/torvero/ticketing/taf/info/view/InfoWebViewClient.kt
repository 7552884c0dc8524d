/*
 * Sends links tapped inside an in-app WebView to other apps instead of loading them in place. Both
 * shouldOverrideUrlLoading overloads go through handleUrl. A true result stops the WebView from
 * navigating, and unrecognised schemes fall back to the default WebViewClient behaviour.
 */
package de.torvero.ticketing.taf.info.view

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import de.torvero.ticketing.kit.core.util.openUrl

internal class InfoWebViewClient(private val context: Context) : WebViewClient() {

    /**
     * Request-based overload used on API 24 and later; the String overload below serves older
     * devices, and both share handleUrl so they behave alike.
     */
    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Returns true when the URL was sent elsewhere; branches are checked in order, so "tel:123"
     * fails the network check and reaches the phone branch.
     */
    private fun handleUrl(url: String): Boolean {
        return when {
            URLUtil.isNetworkUrl(url) -> {
                openUrl(url, context)
                true
            }
            url.startsWith("tel:") || url.startsWith("sms:") ||
                url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:") -> {
                    // FLAG_ACTIVITY_NEW_TASK is set because the stored context need not be an
                    // Activity.
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }

                    // Still true when no app could handle the intent, so the WebView never tries
                    // to load the scheme itself.
                    true
                }
            url.startsWith("mailto:") -> {
                val mailTo = MailTo.parse(url)
                val i = Intent(Intent.ACTION_SENDTO)
                i.type = "text/html"
                // The data holds only the mailto scheme; recipient, subject, cc and body travel as
                // extras taken from the parsed link.
                i.data = Uri.Builder().scheme("mailto").build()
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                i.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                i.putExtra(Intent.EXTRA_CC, mailTo.cc)
                i.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                try {
                    context.startActivity(Intent.createChooser(i, "Choose an Email client:"))
                } catch (t: Throwable) {
                    t.printStackTrace()
                }

                true
            }
            else -> false
        }
    }
}
