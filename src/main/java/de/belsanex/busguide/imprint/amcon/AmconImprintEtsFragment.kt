/*
 * Shows a toolbar and the imprint_etc_list strings, and handles a tap by matching its title
 * against string resources. The imprint entry starts ImprintFragment, which shows a bundled HTML
 * page. Terms and data privacy open web pages whose address is the webApiBaseUrl of an
 * AmconApiSetting plus a fixed path. No state is kept between taps.
 */
package de.belsanex.busguide.imprint.amcon

import android.os.Bundle
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.defaultStringListRecyclerWithStrings
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.imprint.ImprintFragment
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

/**
 * Implements a presenter for the fragment showing the imprint, terms and conditions and the
 * data privacy information.
 */
class AmconImprintEtsFragment :
	BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view) {
	override val binding by viewBinding(FragmentRecyclerViewBinding::bind)

	private fun onClicked(title: String) {
		// Built anew on each tap from string resources with debug off; only its webApiBaseUrl is
		// read, so a base of B gives B/terms/embedded or B/privacyPolicy/embedded.
		val setting = AmconApiSetting(
			debug = false,
			clientId = getString(de.belsanex.busguide.R.string.amcon_client_id),
			version = getString(R.string.amcon_module)
		)
		// Used as a statement without an else branch, so a title that matches none of the three
		// branches falls through with no action and no error.
		when (title) {
			getString(de.belsanex.busguide.R.string.button_imprint) -> {
				start(ImprintFragment())
			}
			getString(de.belsanex.busguide.R.string.title_terms_conditions) -> {
				openUrl(
					context = context,
					url = setting.webApiBaseUrl + "/terms/embedded"
				)
			}
			getString(de.belsanex.busguide.R.string.title_data_privacy) -> {
				openUrl(
					context = context,
					url = setting.webApiBaseUrl + "/privacyPolicy/embedded"
				)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
		binding.toolbarLayout.bind(getString(de.belsanex.busguide.R.string.title_miscellaneous), this)
		defaultStringListRecyclerWithStrings(
			binding.recyclerView,
			resources.getStringArray(de.belsanex.busguide.R.array.imprint_etc_list).toList()
		) {
			onClicked(it)
		}
	}
}
