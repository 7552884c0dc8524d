/*
 * Intercepts WebView navigation and sends links out of the page. Http and https addresses open in
 * a Custom Tab through openUrl. Phone and messaging schemes go to an ACTION_VIEW activity, and
 * mailto links become an email chooser. Both shouldOverrideUrlLoading overloads call handleUrl,
 * and the WebViewClient default decides when it returns false. Launch failures are only printed,
 * and the link still counts as handled.
 */
package de.torvero.ticketing.kit.core.util

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import de.torvero.ticketing.R

open class HandleUrlWebViewClient(private val context: Context) : WebViewClient() {

    /**
     * Returns true when the link was handed off outside the WebView, so the page does not load it
     * itself. Any other scheme returns false and falls through.
     */
    private fun handleUrl(url: String): Boolean {
        if (URLUtil.isNetworkUrl(url)) {
            openUrl(url, context)
            return true
        }

        if (url.startsWith("tel:") ||
            url.startsWith("sms:") ||
            url.startsWith("smsto:") ||
            url.startsWith("mms:") ||
            url.startsWith("mmsto:")
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK is needed because the stored context need not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
            return true
        }

        if (url.startsWith("mailto:")) {
            // For example, a link ending in ?subject=Hi puts Hi into EXTRA_SUBJECT below.
            val mailTo = MailTo.parse(url)

            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                type = "text/html"
                data = Uri.Builder().scheme("mailto").build()
                putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                putExtra(Intent.EXTRA_CC, mailTo.cc)
                putExtra(Intent.EXTRA_TEXT, mailTo.body)
            }

            try {
                context.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        context.getString(R.string.choose_email_client)
                    )
                )
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
            return true
        }

        return false
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // The superclass is asked only when handleUrl did not take the link.
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, url)
    }
}
