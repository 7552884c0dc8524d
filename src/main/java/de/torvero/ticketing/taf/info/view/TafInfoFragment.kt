/*
 * Shows one static information page, chosen by an Info value in the fragment arguments, as HTML in
 * a WebView. The companion factories put that value in the bundle. onViewCreated reads it back,
 * sets the toolbar title, installs InfoWebViewClient and asks the view model to load it.
 * onActivityCreated observes the view model's state and drives the progress bar, the WebView
 * content and error snackbars.
 */
package de.torvero.ticketing.taf.info.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentInfoBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.info.domain.repository.Info
import de.torvero.ticketing.taf.info.ui.InfoViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

internal class TafInfoFragment : BaseFragment<FragmentInfoBinding>(R.layout.fragment_info) {

    override val binding: FragmentInfoBinding by viewBinding(FragmentInfoBinding::bind)

    /**
     * Kept so that onSupportInvisible can dismiss a snackbar that is still showing when the
     * fragment is hidden.
     */
    private var snackbar: Snackbar? = null

    private val viewModel: InfoViewModel by viewModel()

    companion object {
        // Bundle key shared by every factory and by the argument read in onViewCreated.
        private const val INFO = "info"

        fun contact(): TafInfoFragment = TafInfoFragment().apply {
            arguments = bundleOf(INFO to Info.Contact)
        }

        fun conditions(): TafInfoFragment = TafInfoFragment().apply {
            arguments = bundleOf(INFO to Info.Conditions)
        }

        fun additionalConditions(): TafInfoFragment = TafInfoFragment().apply {
            arguments = bundleOf(INFO to Info.AdditionalConditions)
        }

        fun cancellationTerms(): TafInfoFragment = TafInfoFragment().apply {
            arguments = bundleOf(INFO to Info.CancellationTerms)
        }

        fun dataProtection(): TafInfoFragment = TafInfoFragment().apply {
            arguments = bundleOf(INFO to Info.DataProtection)
        }

        fun impress(): TafInfoFragment = TafInfoFragment().apply {
            arguments = bundleOf(INFO to Info.Impress)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()

                    // Only a present value replaces the page; an empty Idle state just hides the
                    // progress bar and leaves the current content as it is.
                    state.data.ifPresent {
                        // The base URL is empty and the history URL is null, so the HTML is shown
                        // as given; link taps inside it go through the InfoWebViewClient set in
                        // onViewCreated.
                        binding.webView.loadDataWithBaseURL(
                            "",
                            it,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
                is State.Error -> {
                    Timber.e(state.error)
                    binding.toolbarLayout.loadingProgressBar.hide()
                    showError(state.error.localizedMessage)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Read with getSerializable and cast, so the fragment must come from one of the factories;
        // if no Info is stored, the cast of null fails.
        val info: Info by argument { getSerializable(INFO) as Info }

        // Exhaustive over Info, so every new value needs a title here; BikeBoxDisclaimer has a
        // title even though no factory above creates it.
        val s = when (info) {
            Info.Contact -> R.string.title_contact
            Info.Impress -> R.string.title_impress
            Info.Conditions -> R.string.title_conditions
            Info.AdditionalConditions -> R.string.title_additional_conditions
            Info.CancellationTerms -> R.string.title_cancellation_terms
            Info.DataProtection -> R.string.title_data_protection
            Info.BikeBoxDisclaimer -> R.string.title_bike_box
        }

        binding.toolbarLayout.toolbarTitle.setText(getString(s))

        binding.toolbarLayout.loadingProgressBar.hide()

        // Installed before load is called, so links in the first page shown are already
        // intercepted.
        binding.webView.webViewClient = InfoWebViewClient(requireContext())

        viewModel.load(info)
    }

    /**
     * Stores the returned snackbar so it can be dismissed later; when the view is already gone,
     * snackbar becomes null.
     */
    private fun showError(message: String?) {
        snackbar = view?.showError(message)
    }
}
