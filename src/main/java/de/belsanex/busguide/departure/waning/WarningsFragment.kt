/*
 * Shows a list of warnings, handed in through the fragment arguments, as a vertical list under a
 * titled toolbar. onViewCreated injects through the host activity's component first, then binds
 * the toolbar, then sets up the recycler view with dividers, header and footer drawables, and an
 * adapter filled once with the argument list.
 */
package de.belsanex.busguide.departure.waning

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import recycler.decoration.header.builder.HeaderDecoration

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentWaningsBinding
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class WarningsFragment : BaseFragment<FragmentWaningsBinding>(R.layout.fragment_wanings) {

    override val binding by viewBinding(FragmentWaningsBinding::bind)

    // Warnings passed in the fragment arguments under "CONTENT"
    private val list: List<Warning> by argument { getSerializable("CONTENT") as List<Warning> }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.toolbarLayout.bind(
            getString(R.string.title_warning),
            this
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(DividerItemDecoration(context))
            // The same drawable is used for the header and the footer, so the list has matching
            // edges at the top and bottom.
            addItemDecoration(
                HeaderDecoration
                    .from(context)
                    .drawable(R.drawable.list_header)
                    .footer(R.drawable.list_header)
                    .build()
            )

            // The list is submitted only here, so the warnings shown are fixed for the life of
            // this view.
            adapter = WarningAdapter().apply {
                submitList(list)
            }

        }
    }
}
