/*
 * Shows the contact menu with a toolbar and three entries that open the feedback, service contact
 * and other contact screens.
 */
package de.belsanex.busguide.contact

import android.os.Bundle
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showFeedbackHeagVersion
import de.belsanex.busguide.core.appnavigation.showOtherContactHeagVersion
import de.belsanex.busguide.core.appnavigation.showServiceContactHeagVersion
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentHeagContactBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

/**
 * Contact fragment.
 *
 * features:
 *  - open the feedback, service contact and other contact screens
 */
class HeagContactFragment : BaseFragment<FragmentHeagContactBinding>(R.layout.fragment_heag_contact) {

    /**
     * The binding is created lazily from the fragment's view, so it is only usable between
     * onViewCreated and onDestroyView.
     */
    override val binding: FragmentHeagContactBinding by viewBinding(FragmentHeagContactBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the host activity is a BaseActivity and throws otherwise. The
        // view-scoped component is built from the fragment's root view.
        val viewComponent = (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view))
        viewComponent.inject(this)

        binding.toolbarLayout.bind(getString(R.string.title_tool_bar_contact), this)
        // Each row only starts navigation and passes no data to the opened screen.
        binding.praiseAndCriticism.setOnClickListener { showFeedbackHeagVersion() }
        binding.serviceTel.setOnClickListener { showServiceContactHeagVersion() }
        binding.otherContact.setOnClickListener { showOtherContactHeagVersion() }
    }
}
