/*
 * Shows a web page under a toolbar. Once the view exists, it injects dependencies through the
 * hosting activity's component, enables JavaScript, titles the toolbar and loads the given URL,
 * then routes later page handling through HandleUrlWebViewClient.
 */
package de.belsanex.busguide.core.baseclasses

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import de.belsanex.busguide.R
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentWebviewBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

import timber.log.Timber

open class UrlWebFragment(
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    val url: String?
) :
    BaseFragment<FragmentWebviewBinding>(R.layout.fragment_webview) {

    override val binding by viewBinding(FragmentWebviewBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a BaseActivity, because the cast in the next step throws otherwise.
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        binding.webView.settings.javaScriptEnabled = true

        // A literal title takes priority over titleRes; for example, title = "Help" shows "Help"
        // whatever titleRes holds, and a blank title is used only when both are null.
        val toolbarTitle = title ?: titleRes?.let { getString(it) } ?: ""

        binding.toolbarLayout.bind(toolbarTitle, this)

        Timber.d(url)
        binding.webView.loadUrl(url ?: "")
        binding.webView.webViewClient = HandleUrlWebViewClient(requireContext())
    }
}
