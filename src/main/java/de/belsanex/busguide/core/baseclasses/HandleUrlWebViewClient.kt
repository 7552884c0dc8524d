/*
 * WebView client that catches link clicks and hands them to other apps instead of loading them in
 * the view. Both shouldOverrideUrlLoading overloads go through handleUrl. A true result means the
 * link was handled here, and false falls back to the default WebViewClient behaviour. Web links go
 * to openUrl, phone and messaging schemes to a view intent, and mailto links to an email chooser.
 */
package de.belsanex.busguide.core.baseclasses

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import de.belsanex.busguide.R
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.openUrl

open class HandleUrlWebViewClient(private val context: Context) : WebViewClient() {

    /**
     * Returns true for every http(s), tel, sms, smsto, mms, mmsto or mailto link, even when no app
     * can open it, so the WebView does not navigate to these links itself.
     */
    private fun handleUrl(url: String): Boolean {
        return if (URLUtil.isNetworkUrl(url)) {
            openUrl(context, url)
            true
        } else if (url.startsWith("tel:")
                || url.startsWith("sms:")
                || url.startsWith("smsto:")
                || url.startsWith("mms:")
                || url.startsWith("mmsto:")) {
            val telIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Needed because the context may not be an activity, and starting an activity from a
            // non-activity context fails without this flag.
            telIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(telIntent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
            true
        } else if (url.startsWith("mailto:")) {
            val mailTo = MailTo.parse(url)
            val emailIntent = Intent(Intent.ACTION_SENDTO)

            // The single address is wrapped in a one-element array because EXTRA_EMAIL expects a
            // string array.
            emailIntent.setType("text/html").setData(Uri.Builder().scheme("mailto").build())
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                    .putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                    .putExtra(Intent.EXTRA_CC, mailTo.cc)
                    .putExtra(Intent.EXTRA_TEXT, mailTo.body)

            try {
                context. startActivity(Intent.createChooser(emailIntent, "Choose an Email client:"))
            } catch (error: Throwable) {
                StyledDialogUtil.displayErrorDialog(context,context. getString(R.string.error_send_email))
            }

            true
        } else false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, url)
    }
}
