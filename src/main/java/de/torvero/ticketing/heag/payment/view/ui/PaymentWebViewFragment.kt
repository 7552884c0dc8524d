/*
 * Shows an HTML payment page, passed in as a fragment argument, inside a WebView and leaves the
 * screen once the view model reports success. Every link the page follows goes through
 * viewModel.checkContent, and URLs it does not claim are loaded in the same WebView. The view
 * model's state drives the toolbar progress bar, an error snackbar, and the pop back to
 * CheckPurchaseFragment or PaymentListFragment, chosen by the fromPurchase argument. Page start
 * and finish callbacks also toggle the progress bar.
 */
package de.torvero.ticketing.heag.payment.view.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.HeagFragmentPaymentWebviewBinding
import de.torvero.ticketing.heag.payment.view.model.PaymentWebViewModel
import de.torvero.ticketing.heag.sale.view.ui.CheckPurchaseFragment
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrDefault
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.HandleUrlWebViewClient
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentWebViewFragment : BaseFragment<HeagFragmentPaymentWebviewBinding>(R.layout.heag_fragment_payment_webview) {

    override val binding: HeagFragmentPaymentWebviewBinding by viewBinding(HeagFragmentPaymentWebviewBinding::bind)
    private val viewModel: PaymentWebViewModel by viewModel()
    /**
     * Falls back to false when the argument is absent, so the screen then returns to
     * PaymentListFragment.
     */
    private val fromPurchase: Boolean by argumentOrDefault(false) { getBoolean(ARG_FROM_PURCHASE, false) }
    /**
     * Held so onSupportInvisible can dismiss the error when the fragment is hidden.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()

                    // An Idle state with empty or false data only hides the progress bar; only a
                    // present true value triggers navigation.
                    if (state.data.isPresent && state.data.get()) {
                        if (fromPurchase) {
                            popTo(CheckPurchaseFragment::class.java, false)
                        } else {
                            popTo(PaymentListFragment::class.java, false)
                        }
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()

                    snackbar = binding.webView.showError(state.error)
                }
            }
        }
    }

    /**
     * Silences the lint warning raised by enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_add_payment)

        // Starts hidden; onPageStarted shows it again while a page loads.
        binding.toolbarLayout.loadingProgressBar.hide()
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // Both the request-based and the older String-based overloads delegate to one helper,
            // so URL handling is the same on every API level.
            webViewClient = object : HandleUrlWebViewClient(context) {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    return shouldOverrideUrlLoading(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return shouldOverrideUrlLoading(url)
                }

                private fun shouldOverrideUrlLoading(url: String): Boolean {
                    // When checkContent returns true, the URL is reported as handled and this code
                    // does not load it; otherwise it is loaded here and false is returned.
                    val handleUrl = viewModel.checkContent(url)
                    if (!handleUrl) loadUrl(url)
                    return handleUrl
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The progress bar is only toggled while the WebView is attached to a window.
                    if (this@apply.isAttachedToWindow) {
                        binding.toolbarLayout.loadingProgressBar.show()
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (this@apply.isAttachedToWindow) {
                        binding.toolbarLayout.loadingProgressBar.hide()
                    }
                }
            }

            // A missing HTML argument becomes an empty page. Base64 encoding keeps characters such
            // as '#' or '%' in the markup from being misread by loadData; for example "<p>" is
            // encoded as "PHA+".
            loadData(Base64.encodeToString(arguments?.getString(ARG_HTML).orEmpty().toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
        }
    }

    override fun onSupportInvisible() {
        // Dismissed before super so the error does not stay on screen once the fragment is hidden.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    companion object {

        /**
         * Bundle keys read by this fragment.
         */
        private const val ARG_HTML = "HTML"

        private const val ARG_FROM_PURCHASE = "fromPurchase"
    }
}
