/*
 * Shows a payment page in a WebView: the URL comes from the fragment arguments, and every later
 * navigation is loaded back into the same WebView with an X-Requested-With header. After each page
 * finishes loading, injected JavaScript passes the page HTML through the "Android" bridge to
 * getHtmlContent. There the payment view model either cancels the sale, shows the error and
 * navigates back, or has the execute-sale extension load the purchased order. The extension is
 * created in onCreate, bound once the activity exists, paused when the fragment becomes invisible
 * and released with the view.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.FragmentTicketWebviewBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModel
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModelExtension
import de.torvero.ticketing.taf.payment.view.model.PaymentWebViewModel
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TicketPaymentWebFragment :
    BaseFragment<FragmentTicketWebviewBinding>(R.layout.fragment_ticket_webview) {

    companion object {
        /**
         * Argument key for the payment URL; when it is missing, paymentUrl is null and the WebView
         * stays empty.
         */
        const val URL = "URL"
    }

    override val binding: FragmentTicketWebviewBinding by viewBinding(FragmentTicketWebviewBinding::bind)

    private val paymentUrl: String? by argument {
        getString(URL)
    }

    private val viewModel: PaymentWebViewModel by viewModel()

    /**
     * The viewModelExtensions that handles the execute sale call
     */
    private lateinit var viewModelExtension: ExecuteSaleViewModelExtension

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.run {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_mobile_payment_title)

        // Exposes this fragment to page scripts as window.Android, which is how the script run in
        // onPageFinished reaches getHtmlContent; only @JavascriptInterface methods are callable.
        binding.webView.addJavascriptInterface(this, "Android")
        binding.webView.run {
            settings.apply {
                // JavaScript must be on for the status script injected after each page load to
                // run.
                javaScriptEnabled = true
                domStorageEnabled = true
                defaultTextEncodingName = "UTF-8"
            }

            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // isAttachedToWindow belongs to the WebView here, so the progress bar is only
                    // touched while the WebView is still attached.
                    if (isAttachedToWindow) {
                        binding.toolbarLayout.loadingProgressBar.show()
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (isAttachedToWindow) {
                        binding.toolbarLayout.loadingProgressBar.hide()
                    }

                    // Runs after every finished page, redirects included, so the status check sees
                    // each page; it sends the inner HTML of the html element to getHtmlContent.
                    loadUrl("javascript:window.Android.getHtmlContent(document.getElementsByTagName('html')[0].innerHTML);")
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {

                    // Returning true stops the WebView's own navigation, and handleUrl reloads the
                    // same URL itself so the X-Requested-With header is sent with it.
                    val headers = request.requestHeaders ?: mutableMapOf()
                    headers["X-Requested-With"] = "Webview"
                    val url = request.url.toString()

                    handleUrl(url, headers)
                    return true
                }

                // Older overload without a request object; it builds a fresh header map and
                // behaves the same as the one above.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val headers = mutableMapOf("X-Requested-With" to "Webview")

                    handleUrl(url, headers)
                    return true
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): WebResourceResponse? {
                    // Puts the header into the request's header map when both are present, then
                    // leaves loading to the default handling.
                    request?.requestHeaders?.put("X-Requested-With", "Webview")
                    return super.shouldInterceptRequest(view, request)
                }

                private fun handleUrl(url: String, additionalHttpHeaders: Map<String, String>) {
                    if (isAttachedToWindow) {
                        binding.toolbarLayout.loadingProgressBar.show()
                    }
                    loadUrl(url, additionalHttpHeaders)
                }
            }
        }

        // With no URL argument nothing is loaded, so the status callbacks never run.
        paymentUrl?.also {
            val headers = mutableMapOf("X-Requested-With" to "Webview")
            binding.webView.loadUrl(it, headers)
        }
    }

    /**
     * Called from the page's JavaScript with the page HTML; lets the view model check the
     * payment status, which may cancel the sale or load the purchased order
     */
    @Suppress("Unused")
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getHtmlContent(html: String) {
        // Hides the spinner shown in onPageStarted or handleUrl, but only while the fragment is
        // visible.
        if (isVisible) {
            binding.toolbarLayout.loadingProgressBar.hide()
        }

        // The first callback handles a failed status by cancelling the sale and leaving the
        // screen; the second loads the order.
        viewModel.checkStatus(
            html,
            { errorMessage ->
                viewModelExtension.viewModel().cancelAndRest()
                view?.showError(errorMessage)
                activity?.onBackPressed()
            },
            {
                viewModelExtension.viewModel().loadPurchasedOrder()
            },
        )
    }

    override fun onBackPressedSupport(): Boolean {
        // Cancels through the payment view model before the default back handling runs.
        viewModel.cancel()
        return super.onBackPressedSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that getHtmlContent and the lifecycle callbacks below never reach the
        // lateinit field before it is set.
        viewModelExtension =
            ExecuteSaleViewModelExtension(viewModel = viewModel<ExecuteSaleViewModel>().value)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bind the extension to this fragment and its view
        viewModelExtension.bind(this, view)
    }

    override fun onDestroyView() {
        // Releases the extension before the view it was bound to is destroyed.
        viewModelExtension.onDestroy()
        super.onDestroyView()
    }

    override fun onSupportInvisible() {
        // Pauses the extension whenever the fragment stops being visible.
        viewModelExtension.onPause()
        super.onSupportInvisible()
    }
}
