/*
 * Shows a static contact and cancellation page. A toolbar with a back action sits above a WebView
 * that loads a bundled HTML asset through InfoWebViewClient.
 */
package de.torvero.ticketing.heag.user.view.ui

import android.os.Bundle
import android.view.View

import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.FragmentInfoBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.info.view.InfoWebViewClient

class HeagContactFragment :
    BaseFragment<FragmentInfoBinding>(R.layout.fragment_info) {

    override val binding: FragmentInfoBinding by viewBinding(FragmentInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarLayout) {
            toolbar.setNavigationIcon()
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbarTitle.text = getString(R.string.contact_and_cancellation)
            // No network request is made here, so the toolbar spinner is hidden at once.
            loadingProgressBar.hide()
        }
        binding.webView.webViewClient = InfoWebViewClient(requireContext())
        binding.webView.loadUrl("file:///android_asset/html/heag_contact.html")
    }
}
