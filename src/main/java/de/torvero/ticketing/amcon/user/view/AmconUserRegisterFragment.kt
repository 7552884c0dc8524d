/*
 * Shows the embedded registration web page in a WebView under a toolbar and reports the end of the
 * flow to the host through callback. onViewCreated sets the toolbar and its title and enables
 * JavaScript and DOM storage. It then loads the registration URL, built from the injected base URL
 * with the two redirect targets as query parameters. Last, it installs a client that toggles the
 * progress bar and intercepts those redirects. Back presses first walk the WebView history through
 * onBackPressedSupport.
 */
package de.torvero.ticketing.amcon.user.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.graphics.Bitmap
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.databinding.FragmentTicketWebviewBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.HandleUrlWebViewClient
import org.koin.android.ext.android.inject

class AmconUserRegisterFragment :
    BaseFragment<FragmentTicketWebviewBinding>(R.layout.fragment_ticket_webview) {

    override val binding by viewBinding(FragmentTicketWebviewBinding::bind)

    /**
     * Invoked on both the success and the abort redirect, so the host cannot tell them apart from
     * this call; the default does nothing, so it must be assigned before a redirect arrives.
     */
    var callback: () -> Unit = { }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbarLayout.toolbarTitle.text =
            getString(R.string.ticket_register)
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.defaultTextEncodingName = "UTF-8"

            // The page is told to redirect to SUCCESS or ABORT when done; those URLs are not
            // loaded but caught in shouldOverrideUrlLoading below.
            loadUrl(
                "${apiSetting.webApiBaseUrl}/register/embedded" +
                        "?divers=true" +
                        "&redirectSuccess=$SUCCESS" +
                        "&redirectAbort=$ABORT"
            )

            webViewClient = object : HandleUrlWebViewClient(context) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // isAttachedToWindow resolves to the WebView's property here, guarding binding
                    // access when page events arrive after the view has left the window.
                    if (isAttachedToWindow) {
                        binding.toolbarLayout.loadingProgressBar.hide()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (isAttachedToWindow) {
                        binding.toolbarLayout.loadingProgressBar.show()
                    }
                }

                // Request-based overload used from API 24 on; returning true on either redirect
                // keeps the WebView from navigating there, while other URLs are handled by
                // HandleUrlWebViewClient.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    return when {
                        url.startsWith(SUCCESS, ignoreCase = true) -> {
                            callback()
                            true
                        }
                        url.startsWith(ABORT, ignoreCase = true) -> {
                            callback()
                            true
                        }
                        else -> {
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                }

                // String-based overload with the same matching for devices below API 24; matching
                // is a case-insensitive prefix test, so SUCCESS followed by a path or query also
                // counts.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return when {
                        url.startsWith(SUCCESS, ignoreCase = true) -> {
                            callback()
                            true
                        }
                        url.startsWith(ABORT, ignoreCase = true) -> {
                            callback()
                            true
                        }
                        else -> super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Returns true when a history step was consumed; false leaves the back press to the
        // caller.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    private val apiSetting: AmconApiSetting by inject()

    companion object {
        // Redirect targets that mark the end of the embedded registration flow
        private const val SUCCESS = "http://bad.solutions"
        private const val ABORT = "https://google.de"
    }
}
