/*
 * A screen listing culture links, where each row opens a website. After the view is created it
 * injects its dependencies through the hosting activity's component, sets the toolbar title and
 * back arrow, then fills the recycler with rows titled from string resources. Each row is paired
 * with a click action that hands its URL to openUrl.
 */
package de.belsanex.busguide.culture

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
 * Target URLs for the rows built below, one per row.
 */
private const val EVENTS_ESSEN_URL = "https://www.visitessen.de/startseite_14/Startseite.de.html"

private const val EVENTS_MUELHEIM_URL = "https://www.muelheim-tourismus.de"

private const val NATURLINIE_HTML = "http://www.naturlinie105.de/"

private const val KULTURLINIE_HTML = "http://www.kulturlinie107.de/"

class CultureFragment : BaseFragment<FragmentSimpleRecyclerViewBinding>(R.layout.fragment_simple_recycler_view) {
    /**
     * Bound from the fragment's view, so it is usable only while that view exists.
     */
    override val binding: FragmentSimpleRecyclerViewBinding by viewBinding(FragmentSimpleRecyclerViewBinding::bind)

    /**
     * The cast in the body requires the hosting activity to be a BaseActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        // The back arrow appears only if this fragment has a previous fragment.
        binding.toolbarLayout.bind(getString(R.string.button_culture), this)
        // Rows appear in call order, each id call giving a title resource and its click action.
        defaultStringListRecycler(binding.recyclerView) {
            id(R.string.title_events_essen) { openUrl(context, EVENTS_ESSEN_URL) }
            id(R.string.title_events_muelheim) { openUrl(context, EVENTS_MUELHEIM_URL) }
            id(R.string.title_naturlinie) { openUrl(context, NATURLINIE_HTML) }
            id(R.string.title_kulturlinie) { openUrl(context, KULTURLINIE_HTML) }
        }
    }
}
