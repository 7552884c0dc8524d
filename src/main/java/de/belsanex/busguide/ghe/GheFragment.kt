/*
 * Shows a fixed list of six titled links in a recycler view and opens the tapped entry's URL. On
 * view creation it injects dependencies through the activity's component and sets the toolbar
 * title. It then configures the list with a linear layout, dividers and a header/footer
 * decoration, and hands the hard-coded GheInfo list to GheListAdapter with a click callback.
 */
package de.belsanex.busguide.ghe

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import recycler.decoration.header.builder.HeaderDecoration

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class GheFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view) {

    override val binding: FragmentRecyclerViewBinding by viewBinding(FragmentRecyclerViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.bind(getString(R.string.button_ghe), this)

        val recyclerView = binding.recyclerView
        // LinearLayoutManager defaults to vertical orientation, so the entries stack as one row
        // each.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
        // The list_header drawable is used for both the header and the footer.
        recyclerView.addItemDecoration(
            HeaderDecoration.from(recyclerView.context)
                .drawable(R.drawable.list_header)
                .footer(R.drawable.list_header)
                .build()
        )

        // These entries are static: the order here is the display order, and each url is passed
        // unchanged to openUrl when its row is tapped.
        val list = listOf(
            GheInfo(
                title = "Essen 2017",
                url = "https://www.essengreen.capital/essen_2017/diegruenehauptstadt/Essen2017.de.html"
            ),
            GheInfo(
                title = "Projekte",
                url = "https://www.essengreen.capital/projekte_ghe/startseite_projekte.de.html"
            ),
            GheInfo(
                title = "Veranstaltungen",
                url = "https://www.essengreen.capital/programm_ghe/programm_uebersicht.de.html"
            ),
            GheInfo(
                title = "Highlights",
                url = "https://www.essengreen.capital/microsites/Uebersicht.de.html"
            ),
            GheInfo(
                title = "Mitmachen!",
                url = "https://www.essengreen.capital/mitmachen_ghe/volunteers/volunteers.de.html"
            ),
            GheInfo(
                title = "Service",
                url = "https://www.essengreen.capital/informationen_ghe/egc_2017_informationen.de.html"
            )
        )
        // The callback runs once per tap and receives that row's GheInfo as it.
        recyclerView.adapter = GheListAdapter(list) {
            openUrl(recyclerView.context, it.url)
        }
    }
}
