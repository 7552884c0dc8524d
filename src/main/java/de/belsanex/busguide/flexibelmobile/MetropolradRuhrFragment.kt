/*
 * Shows a fixed list of MetropolradRuhr links under a toolbar. Tapping a row opens its URL, except
 * for the "Buchen" row, which opens the in-app dashboard. In onViewCreated the fragment injects
 * itself into a view-scoped component, binds the toolbar, and then sets up the RecyclerView with
 * dividers, a header and footer decoration, and an InfoLinkAdapter.
 */
package de.belsanex.busguide.flexibelmobile

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import recycler.decoration.header.builder.HeaderDecoration

import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showMrrDashboard
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class MetropolradRuhrFragment: BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view) {
    override val binding by viewBinding(FragmentRecyclerViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity must be a BaseActivity, because any other host fails at this cast.
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent
                .viewComponent(ViewModule(view))
                .inject(this)

        binding.toolbarLayout.bind("metropolradruhr", this)

        // The url of the "Buchen" entry is never opened, because the click handler checks its
        // title first and sends it to the dashboard.
        val list = arrayOf(
                InfoLink(
                        "Informationen zum Angebot",
                        "https://www.verkehrsbetrieb.example/essen/app-essen-mobil/metropolradruhr.html"
                ),
                InfoLink(
                        "Registrieren Verkehrsbetrieb Abokunde",
                        "https://mrr-registrierung.verkehrsbetrieb.example//"
                ),
                InfoLink(
                        "Registrieren",
                        "https://secure.nextbike.net/mr/de/registrierung/"
                ),
                InfoLink(
                        "Buchen",
                        ""
                )
        )

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)

            // In the decoration below, the list_header drawable serves both as the header and as
            // the footer under the list.
            addItemDecoration(DividerItemDecoration(context))
            // header decoration above the list
            addItemDecoration(HeaderDecoration.from(context).drawable(R.drawable.list_header).footer(R.drawable.list_header).build())

            // The special case matches the exact title text, so renaming "Buchen" in the list
            // would send that row to openUrl instead of the dashboard.
            adapter = InfoLinkAdapter(list) {
                // "Buchen" opens the in-app dashboard instead of a web page
                if ("Buchen" == it.title) {
                    // The qualified this is needed because inside run the receiver is the
                    // RecyclerView, not the fragment.
                    this@MetropolradRuhrFragment.showMrrDashboard()
                } else {
                    // Here context is the RecyclerView's context, which comes from the run
                    // receiver.
                    openUrl(context, it.url)
                }
            }
        }
    }
}
