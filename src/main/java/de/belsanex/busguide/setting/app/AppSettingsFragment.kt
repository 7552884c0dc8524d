/*
 * Shows the app settings screen. Once the view exists, it injects AppSettingAdapter through the
 * host activity's component, using a ViewModule built from the view. It then sets the toolbar
 * title and puts the adapter into a vertical list.
 */
package de.belsanex.busguide.setting.app

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentTabSettingsBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class AppSettingsFragment : BaseFragment<FragmentTabSettingsBinding>(R.layout.fragment_tab_settings) {

    override val binding: FragmentTabSettingsBinding by viewBinding(FragmentTabSettingsBinding::bind)

    @Inject
    lateinit var adapter: AppSettingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.bind(getString(R.string.title_settings), this)

        // LinearLayoutManager defaults to a vertical orientation.
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter
    }
}
