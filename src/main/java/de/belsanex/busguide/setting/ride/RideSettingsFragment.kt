/*
 * Builds the ride settings screen: once the view exists it injects the controller, sets up the
 * toolbar and a decorated RecyclerView, and loads the setting groups into an adapter. Taps, resets
 * and walking-duration changes go to the adapter listener. Each change runs the groups through a
 * Flowable, saves every group whose onSettingChanged returns true, then redraws the list. All
 * subscriptions go into one CompositeDisposable, which is cleared when the view is destroyed.
 */
package de.belsanex.busguide.setting.ride

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentRideSettingsBinding
import de.belsanex.busguide.mrr.MrrRegisterDialogController
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import android.os.Bundle
import javax.inject.Inject
import recycler.decoration.header.builder.HeaderDecoration

/**
 * configuration of routing settings
 */
class RideSettingsFragment : BaseFragment<FragmentRideSettingsBinding>(R.layout.fragment_ride_settings) {

    override val binding: FragmentRideSettingsBinding by viewBinding(FragmentRideSettingsBinding::bind)

    @Inject
    lateinit var settingController: RideSettingController

    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // clear() rather than dispose() cancels pending work but leaves the container usable if
        // the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.toolbarTitle.setText(getString(R.string.button_ride_settings))
        // Inside RideSettingActivity, navigation closes the whole activity; any other host gets
        // the base fragment's back handling.
        if (activity is RideSettingActivity) {
            binding.toolbarLayout.toolbar.bindNavigation { activity?.finish() }
        } else {
            binding.toolbarLayout.toolbar.bindNavigation(onBackClickListener)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            HeaderDecoration.from(context)
                .divider(1, R.drawable.divider)
                .divider(0, R.drawable.divider)
                .divider(2, R.drawable.divider)
                .footer(R.drawable.list_footer)
                .build()
        )

        val adapter = RideSettingAdapter()
        // A null result shows an empty list, and every callback below filters and redisplays this
        // same list instance.
        val settings = settingController.getSettings() ?: emptyList()
        adapter.setData(settings)
        adapter.setListener(object : RideSettingAdapter.Listener {
            override fun onChanged(setting: RideSetting) {
                // The row still holds its state from before the tap, so the new state is the
                // inverse; a checked row sends false to the groups.
                val isChecked = !setting.isChecked
                // With no scheduler the Flowable runs synchronously, so every save finishes before
                // setData below.
                val d = Flowable.fromIterable(settings).filter { group -> group.onSettingChanged(setting, isChecked) }.subscribe(
                    { group: AbstractSettingGroup ->
                        settingController.saveChanged(group)
                    },
                    { e -> e.printStackTrace() }
                )
                // Tracked so onDestroyView cancels it along with the others.
                d.addTo(disposables)

                // if the user has enabled the rental bike setting -> show the register dialog if needed
                if (R.string.title_setting_transport_rental_bike == setting.titleId) {
                    if (isChecked) {
                        MrrRegisterDialogController.showIfNeeded(context!!)
                    }
                }

                adapter.setData(settings)
            }

            override fun onReset() {
                context?.let {
                    AlertDialog.Builder(
                        it
                    ).setTitle(R.string.dialog_title_reset_settings)
                        .setMessage(R.string.dialog_content_reset_settings)
                        .setPositiveButton(
                            R.string.button_reset
                        ) { dialog, which ->
                            val list = settingController.reset()
                            // The adapter is refreshed with the original settings list once for
                            // each group that reset returns; an empty result causes no refresh.
                            Flowable.fromIterable(list!!).subscribe(
                                { group: AbstractSettingGroup ->
                                    adapter.setData(settings)
                                },
                                { e -> e.printStackTrace() }
                            )
                        }.setNegativeButton(R.string.button_cancel, null).show()
                }
            }

            override fun onWaxWalkwayChanged(setting: RideSetting, newValue: Int) {
                // The value is passed through unchanged, and for every group that accepts it the
                // maximum walking duration is saved again as well.
                val d = Flowable.fromIterable(settings).filter { group -> group.onSettingChanged(setting, newValue) }.subscribe(
                    { group: AbstractSettingGroup ->
                        settingController.saveChanged(group)
                        settingController.saveMaxWalkingDuration(newValue)
                    },
                    { e -> e.printStackTrace() }
                )
                d.addTo(disposables)
                adapter.notifyDataSetChanged()
            }
        })
        binding.recyclerView.setAdapter(adapter)
    }
}
