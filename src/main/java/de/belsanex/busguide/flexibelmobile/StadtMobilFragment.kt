/*
 * Shows three stadtmobil links under a toolbar and opens the tapped row's URL. Unlike the
 * MetropolradRuhr screen, every row goes to openUrl, with no special case. Setup runs in
 * onViewCreated: injection into a view-scoped component, toolbar binding, and then the
 * RecyclerView's layout manager, decorations and adapter.
 */
package de.belsanex.busguide.flexibelmobile

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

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

class StadtMobilFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view) {
    override val binding by viewBinding(FragmentRecyclerViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This needs a BaseActivity host, because a host of any other activity type fails at this
        // cast.
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        // The key "stadtmobil" and this fragment are passed to the toolbar binding.
        binding.toolbarLayout.bind("stadtmobil", this)

        val list = arrayOf(
            InfoLink(
                "Informationen zum Angebot",
                "https://www.verkehrsbetrieb.example/essen/app-essen-mobil/stadtmobil.html"
            ),
            InfoLink(
                "Registrieren bei stadtmobil",
                "https://rhein-ruhr.stadtmobil.de/privatkunden/anmeldung/online-anmeldung/"
            ),
            InfoLink(
                "Verfügbarkeit überprüfen und buchen",
                "https://mobil.stadtmobil.de"
            )
        )

        // run makes the RecyclerView the receiver, so context below refers to the view's context.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)

            // The decoration below uses the list_header drawable for both the header and the
            // footer.
            addItemDecoration(DividerItemDecoration(context))
            // header decoration above the list
            addItemDecoration(HeaderDecoration.from(context).drawable(R.drawable.list_header).footer(R.drawable.list_header).build())

            // The lambda receives the tapped InfoLink as it and opens its url through openUrl.
            adapter = InfoLinkAdapter(list) {
                openUrl(context, it.url)
            }
        }
    }
}
