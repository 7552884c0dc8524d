/*
 * Shows the more-info screen: a list of tabs from the navigation repository plus a version footer.
 * After injection it builds the adapter and wires the footer to a dialog with database update
 * dates. It wires each tab to an activity, a web page or a fragment, then submits the tabs and
 * attaches the adapter to the recycler view. The tab handler is set before the adapter is
 * attached, so every item holder is created with it.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busaccess.api.update.UpdateRepository
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentMoreInfoBinding
import de.belsanex.busguide.messaging.MessagingActivity
import de.belsanex.busguide.tutorial.MaterialTutorialActivity
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.openUrl
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import recycler.decoration.header.builder.HeaderDecoration

class MoreInfoFragment : BaseFragment<FragmentMoreInfoBinding>(R.layout.fragment_more_info) {

    override val binding: FragmentMoreInfoBinding by viewBinding(FragmentMoreInfoBinding::bind)

    @Inject
    lateinit var updateRepository: UpdateRepository

    @Inject
    lateinit var viewRepository: BottomNavigationViewRepository

    /**
     * Formats a possibly missing date for the info dialog; null becomes a dash rather than
     * failing.
     */
    private fun Date?.dateFormat(): String {
        if(this == null) return "-"
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(this)
    }

    @SuppressWarnings("LongMethod", "ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as AppController).rootComponent.inject(this)

        binding.appToolbar.toolbarTitle.setText(R.string.title_info)

        // Runs on each footer click, so the dates are read afresh every time the dialog opens.
        val adapter = MoreInfoAdapter {
            val lastUpgrade = updateRepository.databaseLastUpdated.dateFormat()
            val firstDatabaseVersion = updateRepository.getDatabaseVersion("EVAG").dateFormat()
            val secondDatabaseVersion = updateRepository.getDatabaseVersion("Padersprinter").dateFormat()

            val infoMessage = """
                Letzte Serverantwort: $lastUpgrade
                
                Betrieb D: $firstDatabaseVersion
                
                Betrieb C: $secondDatabaseVersion
                """.trimIndent()

            StyledDialogUtil.displaySystemAlertDialog(
                context = requireContext(),
                message = infoMessage,
                title = "Info"
            )
        }
        // Must be set before the adapter is attached below, since item holders copy this handler
        // when they are created. Known ids open an activity or a web page; all other ids fall
        // through to showFragment.
        adapter.onTabClicked = { tab ->
            when (tab.id) {
                "tutorial" -> startActivity(
                    Intent(context, MaterialTutorialActivity::class.java)
                )
                "bussi" -> openUrl("https://bussi.betrieb-b.example", context)
                "padersprinter_privacy_policy" -> openUrl(
                    "https://www.betrieb-c.example/datenschutz",
                    context
                )
                "padersprinter_imprint" -> openUrl(
                    "https://www.betrieb-c.example/impressum/",
                    context
                )
                "swk_live" -> startActivity(
                    Intent(context, MessagingActivity::class.java)
                )
                "taxibus" -> openUrl(
                    "https://www.betrieb-a.example/fahrt-planen/taxibus-bestellung.php",
                    context
                )
                else -> this@MoreInfoFragment.showFragment(tab)
            }
        }


        // The footer row appears only if this list is not empty, since the adapter counts no
        // footer for zero tabs.
        adapter.submitList(viewRepository.moreInfoTabs())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            addItemDecoration(
                HeaderDecoration.from(context)
                    .drawable(R.drawable.list_header)
                    .build()
            )

            this.adapter = adapter
        }
    }
}
