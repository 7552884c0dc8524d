/*
 * Runs a settings screen that connects its switches to injected presenters and repositories.
 * onViewCreated injects dependencies, sets which sections are visible and wires listeners, then
 * attaches both push presenters as this screen's view. A tap on a push switch goes to
 * PushNotificationSettingPresenter, which answers through onNotificationEnabled (forwarded to
 * PushSettingPresenter) or onNotificationDisabled (a yes/no dialog). If the system notification
 * settings are opened, the return lands in onActivityResult, which checks the default notification
 * channel again and either reverts the switch or reports the change. PushSettingPresenter sets
 * switch states back through the set…Push callbacks, and onDestroyView releases presenters and the
 * subscription.
 */
package de.belsanex.busguide.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showAppSettings
import de.belsanex.busguide.core.appnavigation.showRideSettings
import de.belsanex.busguide.core.appnavigation.showVehicleFilter
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentSettingsBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository
import de.belsanex.busguide.setting.app.push.NotificationType
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter
import de.belsanex.busguide.setting.app.push.PushSettingPresenter
import de.belsanex.busguide.setting.app.push.channelInfo
import de.belsanex.busguide.setting.app.push.isNotificationChannelEnabled
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class SettingsFragment :
        BaseFragment<FragmentSettingsBinding>(R.layout.fragment_settings),
        PushSettingPresenter.PushSettingView,
        PushNotificationSettingPresenter.View {

    @Inject
    lateinit var pushSettingPresenter: PushSettingPresenter

    @Inject
    lateinit var pushNotificationSettingPresenter: PushNotificationSettingPresenter

    @Inject
    lateinit var favoriteDestinationRepository: FavoriteDestinationRepository

    @Inject
    lateinit var fabricPresenter: FabricPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Starts out already disposed, so the dispose call in onDestroyView does nothing if no
     * subscription was ever stored.
     */
    private var disposable: Disposable = Disposable.disposed()

    override val binding by viewBinding(FragmentSettingsBinding::bind)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // Injection must come before any use of the lateinit fields below; reading one earlier
        // throws UninitializedPropertyAccessException.
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity)
                .activityComponent
                .viewComponent(ViewModule(view))
                .inject(this)

        binding.toolbarLayout.bind(
                getString(R.string.button_settings),
                this
        )

        binding.rideSetting.isVisible = true

        // The push and fabric sections are hidden here, yet their switches still get state and
        // listeners further down.
        binding.pushLayout.isVisible = false
        binding.fabricLayout.isVisible = false

        binding.specialTrafficInformation.isVisible = false
        binding.trafficReport.isVisible = false
        binding.trafficDisruption.isVisible = false
        binding.trafficDisruptionEvag.isVisible = false
        binding.favoriteDestination.isVisible = true

        // Passes the traffic report switch's state at the moment of the tap, not a stored value.
        binding.selectLineBtn.setOnClickListener { showVehicleFilter(binding.trafficReportSw.isChecked) }

        // The state is set before the listener is attached, so this first assignment is not
        // written back to the presenter.
        binding.fabricSwitch.isChecked = fabricPresenter.isFabricEnable
        binding.fabricSwitch.setOnCheckedChangeListener { _, enable ->
            fabricPresenter.isFabricEnable = enable
        }

        // Emissions that arrive after the listener below is attached and change the switch fire
        // that listener, which writes the emitted value back to the repository. Errors are only
        // printed, and the subscription is kept so it can be disposed with the view.
        disposable = favoriteDestinationRepository
                .favoriteDestinationVisibilityState()
                .subscribe({
                    binding.favoriteDestinationSw.isChecked = it
                }, Throwable::printStackTrace)

        binding.favoriteDestinationSw.setOnCheckedChangeListener { _, enable ->
            favoriteDestinationRepository.setFavoriteDestinationVisibility(enable)
        }

        // A click listener fires only on user taps, and CompoundButton has already toggled by
        // then, so isChecked is the new state. Programmatic isChecked changes from the set…Push
        // callbacks do not reach the presenter.
        binding.trafficReportSw.setOnClickListener {
            pushNotificationSettingPresenter.handleNotificationSettings(
                    binding.trafficReportSw.isChecked,
                    NotificationType.TrafficReport,
                    context
            )
        }

        binding.trafficDisruptionSw.setOnClickListener {
            pushNotificationSettingPresenter.handleNotificationSettings(
                    binding.trafficDisruptionSw.isChecked,
                    NotificationType.TrafficDisruption,
                    context
            )
        }

        binding.specialTrafficInformationSwitch.setOnClickListener {
            pushNotificationSettingPresenter.handleNotificationSettings(
                    binding.specialTrafficInformationSwitch.isChecked,
                    NotificationType.SpecialTrafficInfo,
                    context
            )
        }

        binding.trafficDisruptionSwEvag.setOnClickListener {
            pushNotificationSettingPresenter.handleNotificationSettings(
                    binding.trafficDisruptionSwEvag.isChecked,
                    NotificationType.TrafficDisruptionEvag,
                    context
            )
        }

        binding.rideSetting.setOnClickListener { showRideSettings() }
        binding.appSetting.setOnClickListener { showAppSettings() }

        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }

        // Both presenters are attached last, after every view is bound, so any callback they make
        // reaches configured views.
        pushSettingPresenter.attachView(this)
        pushNotificationSettingPresenter.attachView((this))
    }

    /**
     * Clears any checked-change listener before the programmatic update. The click listener stays
     * and is not triggered by setting isChecked.
     */
    override fun setDisruptionPush(enable: Boolean) {
        fabricPresenter.logPushDistributionStatus(enable)
        binding.trafficDisruptionSw.setOnCheckedChangeListener(null)
        binding.trafficDisruptionSw.isChecked = enable
    }

    /**
     * Unlike the other setters, this one logs nothing and leaves the listeners as they are.
     */
    override fun setEvagDisruptionPush(enable: Boolean) {
        binding.trafficDisruptionSwEvag.isChecked = enable
    }

    override fun setReportPush(enable: Boolean) {
        fabricPresenter.logPushReportStatus(enable)
        binding.trafficReportSw.setOnCheckedChangeListener(null)
        binding.trafficReportSw.isChecked = enable
    }

    /**
     * Logs through the same logPushDistributionStatus call as setDisruptionPush.
     */
    override fun setSpecialInfoPush(enable: Boolean) {
        fabricPresenter.logPushDistributionStatus(enable)
        binding.specialTrafficInformationSwitch.setOnCheckedChangeListener(null)
        binding.specialTrafficInformationSwitch.isChecked = enable
    }

    /**
     * Maps the type to its own request code so onActivityResult can tell which switch to update.
     * For example, TrafficReport launches with 202. Any other type returns without starting an
     * activity.
     */
    override fun showAppSettings(type: NotificationType, intent: Intent) {
        val requestCode = when (type) {
            NotificationType.SpecialTrafficInfo ->
                SPECIAL_TRAFFIC_NOTIFICATION_SETTINGS_CODE
            NotificationType.TrafficReport ->
                TRAFFIC_REPORT_NOTIFICATION_SETTINGS_CODE
            NotificationType.TrafficDisruption ->
                TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE
            NotificationType.TrafficDisruptionEvag ->
                TRAFFIC_DISRUPTION_EVAG_NOTIFICATION_SETTINGS_CODE
            else -> return
        }

        startActivityForResult(intent, requestCode)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(enable: Boolean) {
        binding.loading.isVisible = enable
    }

    /**
     * The dialog cannot be cancelled, so the user must pick yes or no. Yes hands over to the
     * presenter together with the host activity. No unchecks the switch that was tapped.
     */
    override fun onNotificationDisabled(type: NotificationType) {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_notice)
                .setMessage(requireContext().channelInfo())
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                    pushNotificationSettingPresenter.openNotificationSettings(type, activity)
                }
                .setNegativeButton(R.string.dialog_button_no) { _, _ ->
                    val switchView = when (type) {
                        NotificationType.TrafficReport ->
                            binding.trafficReportSw
                        NotificationType.SpecialTrafficInfo ->
                            binding.specialTrafficInformationSwitch
                        NotificationType.TrafficDisruption ->
                            binding.trafficDisruptionSw
                        NotificationType.TrafficDisruptionEvag ->
                            binding.trafficDisruptionSwEvag
                        else -> return@setNegativeButton
                    }
                    // A programmatic uncheck does not fire the click listener, so the presenter is
                    // not called again. A type that matches no switch returns earlier and leaves
                    // every switch as it is.
                    switchView.isChecked = false
                }
                .show()
    }

    /**
     * Only the Evag variant passes the switch state. The other setters take no argument.
     */
    override fun onNotificationEnabled(type: NotificationType) {
        when (type) {
            NotificationType.TrafficReport ->
                pushSettingPresenter.setReportChanged()
            NotificationType.SpecialTrafficInfo ->
                pushSettingPresenter.setSpecialTrafficInfoChanged()
            NotificationType.TrafficDisruption ->
                pushSettingPresenter.setDisruptionChanged()
            NotificationType.TrafficDisruptionEvag ->
                pushSettingPresenter.setEvagDisruptionChanged(binding.trafficDisruptionSwEvag.isChecked)
            else -> {}
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {

        // Each request code re-reads the default channel. In the first three cases, a disabled
        // channel forces the switch to false and nothing is reported. For example, returning with
        // 202 while the channel is still off unchecks trafficReportSw. The Evag case always copies
        // the channel state into the switch and reports it, whether on or off. Unknown codes
        // change nothing here.
        when (requestCode) {
            SPECIAL_TRAFFIC_NOTIFICATION_SETTINGS_CODE -> {
                if (!isPushEnabled()) {
                    binding.specialTrafficInformationSwitch.isChecked = isPushEnabled()
                } else {
                    pushSettingPresenter.setSpecialTrafficInfoChanged()
                }
            }
            TRAFFIC_REPORT_NOTIFICATION_SETTINGS_CODE -> {
                if (!isPushEnabled()) {
                    binding.trafficReportSw.isChecked = isPushEnabled()
                } else {
                    pushSettingPresenter.setReportChanged()
                }
            }
            TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE -> {
                if (!isPushEnabled()) {
                    binding.trafficDisruptionSw.isChecked = isPushEnabled()
                } else {
                    pushSettingPresenter.setDisruptionChanged()
                }
            }
            TRAFFIC_DISRUPTION_EVAG_NOTIFICATION_SETTINGS_CODE -> {
                val pushEnabled = isPushEnabled()
                binding.trafficDisruptionSwEvag.isChecked = pushEnabled
                pushSettingPresenter.setEvagDisruptionChanged(pushEnabled)
            }
        }

        // super runs after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Presenters and the subscription are released before super so that none of them touches the
     * binding after the view is gone.
     */
    override fun onDestroyView() {
        pushSettingPresenter.destroy()
        errorPresenter.destroy()
        disposable.dispose()

        super.onDestroyView()
    }

    /**
     * Every notification type is checked against this one default channel id, not a channel per
     * type.
     */
    private fun isPushEnabled(): Boolean {
        return requireContext().isNotificationChannelEnabled(getString(R.string.default_notification_channel_id))
    }

    /**
     * Forwards to the navigation helper with a fixed false as its first argument.
     */
    private fun showVehicleFilter(isTrafficReportEnable: Boolean) {
        showVehicleFilter(false, isTrafficReportEnable)
    }

    companion object {
        // Request codes for returning from the system notification settings
        private const val SPECIAL_TRAFFIC_NOTIFICATION_SETTINGS_CODE = 201
        /**
         * The four codes must stay distinct, because onActivityResult and showAppSettings use them
         * as the only link between a launch and its return.
         */
        private const val TRAFFIC_REPORT_NOTIFICATION_SETTINGS_CODE = 202
        private const val TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE = 203
        private const val TRAFFIC_DISRUPTION_EVAG_NOTIFICATION_SETTINGS_CODE = 204
    }
}
