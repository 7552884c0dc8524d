/*
 * Shows the page given by the "url" argument in a WebView under a toolbar titled by the "title"
 * argument, with a spinner until loading ends or fails. Each emission of the view model's token
 * state rebuilds the WebView client and reloads that page. With a token, it is written into
 * localStorage as jwt whenever a page on the same origin starts loading; without one, localStorage
 * is cleared first. Navigation to REDIRECT is blocked and runs callback instead.
 */
package de.torvero.ticketing.amcon.user.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.FragmentTicketWebviewBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.HandleUrlWebViewClient

import org.koin.androidx.viewmodel.ext.android.viewModel

class AmconUserInfoFragment :
    BaseFragment<FragmentTicketWebviewBinding>(R.layout.fragment_ticket_webview) {

    private val viewModel: TicketUserInfoViewModel by viewModel()

    override val binding: FragmentTicketWebviewBinding by viewBinding(FragmentTicketWebviewBinding::bind)

    /**
     * Called when the page navigates to an address starting with REDIRECT; the default does
     * nothing, so the owner assigns it to react.
     */
    var callback: () -> Unit = {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.toolbarLayout.toolbarTitle.text = argument { getString("title") }.value
        // Only onPageFinished or onReceivedError below hide it, and only while the WebView is
        // attached.
        binding.toolbarLayout.loadingProgressBar.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each new token state replaces the client and loads pageUrl again, so a changed token
        // refreshes the page with matching storage.
        viewModel.tokenState.observe(viewLifecycleOwner) { tokenOptional ->
            val pageUrl = argument { getString("url") }.value ?: ""
            binding.webView.apply {
                // Both are needed for the page's scripts and for the localStorage writes below.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : HandleUrlWebViewClient(context) {

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Callbacks may arrive after the WebView has left the window; the check
                        // then skips the toolbar update.
                        if (this@apply.isAttachedToWindow) {
                            binding.toolbarLayout.loadingProgressBar.hide()
                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        if (this@apply.isAttachedToWindow) {
                            binding.toolbarLayout.loadingProgressBar.hide()
                        }
                    }

                    // Runs at every page start, so the token is written again after each
                    // same-origin navigation, and pages on other origins never receive it.
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Hands the session token to the web page via its local storage
                        if (tokenOptional.isPresent && view != null && url != null &&
                            isSameOrigin(url, pageUrl)
                        ) {
                            view.evaluateJavascript(
                                "localStorage.setItem('jwt','${tokenOptional.get().token}')",
                                null
                            )
                        }
                    }

                    // Two overloads cover the request-based and the older String-based callback;
                    // in both, a case-insensitive prefix match on REDIRECT consumes the navigation
                    // and only calls callback.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        val url = request.url.toString()
                        return if (url.startsWith(REDIRECT, ignoreCase = true)) {
                            callback()
                            true
                        } else {
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        return if (url.startsWith(REDIRECT, ignoreCase = true)) {
                            callback()
                            true
                        } else {
                            super.shouldOverrideUrlLoading(view, url)
                        }
                    }
                }
                // Without a token this wipes storage of the page currently shown, dropping any jwt
                // written for an earlier emission before the reload.
                if (!tokenOptional.isPresent) {
                    evaluateJavascript("localStorage.clear()", null)
                }
                loadUrl(pageUrl)
            }
        }
    }

    private fun isSameOrigin(url: String, base: String): Boolean {
        val target = Uri.parse(url)
        val origin = Uri.parse(base)
        return origin.host != null &&
            target.scheme.equals(origin.scheme, ignoreCase = true) &&
            target.host.equals(origin.host, ignoreCase = true) &&
            target.port == origin.port
    }

    companion object {
        // Loading this address ends the page and triggers the callback
        const val REDIRECT = "https://www.google.de"
    }
}
