/*
 * Shows a web page through which a payment of the type passed in the fragment arguments is added.
 * When the view is created, the web view is set up with a client that watches for the REDIRECT
 * prefix, and then the view model is asked to add the payment. The view model's state, observed
 * once the activity is created, drives the toolbar progress bar, loads the URL it supplies into
 * the web view, or shows an error snackbar. When the page navigates to REDIRECT, the fragment
 * requests a reload from the view model and goes back.
 */
package de.torvero.ticketing.amcon.payment.view.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.amcon.payment.view.model.AddPaymentTypeViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentTicketWebviewBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.HandleUrlWebViewClient

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Display a webview to add a new payment to the amcon account of the current authenticated
 * identity.
 */
class AddPaymentFragment : BaseFragment<FragmentTicketWebviewBinding>(R.layout.fragment_ticket_webview) {

    override val binding: FragmentTicketWebviewBinding by viewBinding(FragmentTicketWebviewBinding::bind)

    private val viewModel: AddPaymentTypeViewModel by viewModel()

    /**
     * Holds the last error snackbar so onSupportInvisible can dismiss it. It stays null until the
     * first error.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    // Loading only shows the bar. It is hidden again by onPageFinished or by the
                    // Error branch.
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> {
                    // If the data is absent or its url is null, the web view keeps its current
                    // page.
                    it.data.ifPresent {
                        if (it.url != null)
                            binding.webView.loadUrl(it.url)
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.webView.showError(it.error)
                }
            }
        }
    }

    /**
     * Dismisses the error snackbar before the fragment becomes invisible, so it does not remain on
     * screen after leaving.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.setNavigationIcon()
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.toolbarLayout.toolbarTitle.setText(getString(R.string.ticket_add_payment))

        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : HandleUrlWebViewClient(context) {
                // This overload receives a WebResourceRequest and is used from API N. The String
                // overload below applies the same REDIRECT check on older platforms. Returning
                // true keeps the web view from loading the redirect page.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()

                    return when {
                        // The prefix test ignores case, so a URL that begins with REDIRECT in
                        // upper case, followed by any path, still counts as finished.
                        url.startsWith(REDIRECT, true) -> {
                            handleOnBackPressed()

                            true
                        }
                        else -> false
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return when {
                        url.startsWith(REDIRECT, true) -> {
                            handleOnBackPressed()

                            true
                        }
                        else -> false
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // The progress bar is touched only while the web view is attached, because
                    // page callbacks can arrive after it has left the window.
                    if (this@run.isAttachedToWindow)
                        binding.toolbarLayout.loadingProgressBar.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    if (this@run.isAttachedToWindow)
                        binding.toolbarLayout.loadingProgressBar.hide()
                }

                private fun handleOnBackPressed() {
                    viewModel.reload()
                    activity?.onBackPressed()
                }
            }
        }

        // The "type" argument must hold a serialized PaymentType, otherwise the cast fails. This
        // call comes after the client is installed, so any URL loaded from the Idle state passes
        // the REDIRECT check.
        viewModel.addPayment(argument { getSerializable("type") as PaymentType }.value)
    }

    companion object {

        /**
         * The absolute url as String to indicate that the payment was added. A case-insensitive
         * prefix check with the current url inside [WebViewClient.shouldOverrideUrlLoading] will be
         * performed to decide whether the addition has been finished or not.
         */
        const val REDIRECT = "https://www.google.de/"
    }
}
