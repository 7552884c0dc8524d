/*
 * Shows the bike box disclaimer. The text comes from the view model's state as HTML, and the
 * toolbar, a link to the additional conditions and an accept button handle navigation.
 * onViewCreated wires the views first, and onActivityCreated then starts observing state, so the
 * binding exists before any state is rendered.
 */
package de.torvero.ticketing.taf.bikebox.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentBikeBoxDisclaimerBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDisclaimerViewModel
import de.torvero.ticketing.taf.info.view.TafInfoFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class BikeBoxDisclaimerFragment : BaseFragment<FragmentBikeBoxDisclaimerBinding>(R.layout.fragment_bike_box_disclaimer) {

	override val binding: FragmentBikeBoxDisclaimerBinding by viewBinding(FragmentBikeBoxDisclaimerBinding::bind)

	private val viewModel: BikeBoxDisclaimerViewModel by viewModel()

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Observing with viewLifecycleOwner stops updates once the view is destroyed. A missing
		// data value renders as empty text.
		viewModel.state.observe(viewLifecycleOwner) {
			when (it) {
				is State.Loading -> {
					binding.toolbarLayout.loadingProgressBar.show()
				}
				is State.Idle -> {
					binding.toolbarLayout.loadingProgressBar.hide()
					// disclaimer text arrives as HTML
					binding.info.setText(HtmlCompat.fromHtml(it.data.or("") as String, 0))
				}
				is State.Error -> {
					binding.toolbarLayout.loadingProgressBar.hide()
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.toolbarLayout.toolbar.setNavigationIcon()
		binding.toolbarLayout.toolbar.setNavigationOnClickListener {
			activity?.onBackPressed()
		}
		binding.toolbarLayout.toolbarTitle.text = getString(R.string.title_bike_box)
		binding.disclaimer.setOnClickListener { start(TafInfoFragment.additionalConditions()) }
		// Accepting only navigates back, the same as the toolbar icon. Nothing is stored here.
		binding.accept.setOnClickListener { activity?.onBackPressed() }
	}
}
