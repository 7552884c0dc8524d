/*
 * Shows the FAQ screen as a list of titled entries, each opening a web page when tapped. On view
 * creation the fragment injects itself through the hosting activity's component and sets the
 * toolbar title. It then fills the recycler with two entries: the first takes its URL from a
 * string resource, the second uses the fixed address below.
 */
package de.belsanex.busguide.faq

import android.os.Bundle
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.defaultStringListRecycler
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentSimpleRecyclerViewBinding
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

/**
 * Fixed address for the second FAQ entry; unlike the first entry, it is not read from resources.
 */
private const val LOGPAY = "https://faq.logpay.de/"

class FAQFragment : BaseFragment<FragmentSimpleRecyclerViewBinding>(R.layout.fragment_simple_recycler_view) {

    override val binding: FragmentSimpleRecyclerViewBinding by viewBinding(FragmentSimpleRecyclerViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.bind(getString(R.string.title_faq), this)

        // Each id call pairs a string resource used as the row title with the action run on tap.
        defaultStringListRecycler(binding.recyclerView) {
            id(R.string.title_faq_e_ticket) { openUrl(context, getString(R.string.faq_e_ticket_url)) }
            id(R.string.title_faq_logpay) { openUrl(context, LOGPAY) }
        }
    }
}
