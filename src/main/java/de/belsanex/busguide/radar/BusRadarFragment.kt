/*
 * Shows the buses found nearby by a scan that needs fine location permission, and lets the user
 * pick one and send it a boarding, stop or door-signal request. onViewCreated injects the
 * dependencies, sets up the toolbar, list and buttons, attaches the presenters and then starts the
 * scan through the permission-checked wrapper. The presenters report back through the View
 * callbacks below, such as showBuses, showBleError, showScanError and the request success and
 * error methods. The selected bus is kept in busServiceViewController, and the button handlers
 * read it from there. onSupportInvisible stops scanning, and onDestroyView releases the attached
 * presenters.
 */
package de.belsanex.busguide.radar

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busaccess.api.update.UpdateRepository
import de.belsanex.busguide.R
import de.belsanex.busguide.busaccess.BusServicePresenter
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter
import de.belsanex.busguide.core.appnavigation.showIntermediateStationListForRide
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.LocationSettingPresenter
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentBusRadarBinding
import de.belsanex.busguide.navigation.BusNotificationPresenter
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import app.cache.ListUtils
import solid.optional.Optional
import javax.inject.Inject

/**
 * PermissionsDispatcher generates scanWithPermissionCheck and the two-argument
 * onRequestPermissionsResult from the annotated methods below. Those methods are internal so that
 * the generated code can call them.
 */
@RuntimePermissions
class BusRadarFragment : BaseFragment<FragmentBusRadarBinding>(R.layout.fragment_bus_radar), BusServiceView.OnBusServiceViewClickListener,
    BusServicePresenter.View, BusRadarAdapter.Listener, BusRadarPresenter.View, BleSettingPresenter.View, LocationSettingPresenter.View {

    /**
     * The filter values are kept in the arguments bundle, so they survive when the fragment is
     * recreated.
     */
    companion object {
        private const val SHORT_NAME = "SHORT_NAME"
        private const val LINE_DIRECTION = "LINE_DIRECTION"

        fun instance(shortName: String, lineDirection: String) = BusRadarFragment().apply {
            arguments = bundleOf(
                SHORT_NAME to shortName,
                LINE_DIRECTION to lineDirection
            )
        }
    }

    /**
     * These injected fields are set only by the inject call in onViewCreated. Reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var routeDetailRepository: RouteDetailRepository

    @Inject
    lateinit var bleSettingPresenter: BleSettingPresenter

    @Inject
    lateinit var busErrorPresenter: DefaultBusErrorPresenter

    @Inject
    lateinit var busNotificationPresenter: BusNotificationPresenter

    @Inject
    lateinit var busRadarPresenter: BusRadarPresenter

    @Inject
    lateinit var busServicePresenter: BusServicePresenter

    @Inject
    lateinit var busTypeRepository: BusTypeRepository

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var locationSettingPresenter: LocationSettingPresenter

    @Inject
    lateinit var updateRepository: UpdateRepository

    override val binding by viewBinding(FragmentBusRadarBinding::bind)
    /**
     * Holds the selected bus and the state of the service buttons for the life of the fragment
     * instance. It is bound to the buttons view in onViewCreated.
     */
    private val busServiceViewController = BusServiceViewExtension()
    private val adapter = BusRadarAdapter()
    /**
     * Both values are nullable. When they are present they narrow the scan and appear in the
     * toolbar title and the direction label.
     */
    private val shortName by argumentOrNull<String> { SHORT_NAME }
    private val lineDirection by argumentOrNull<String> { LINE_DIRECTION }

    /**
     * Checks run in order and the first match wins: no BLE feature, then no adapter, then adapter
     * on, then adapter off. When context is null, the safe-call chain yields null, and null !=
     * true picks the no-BLE-LE message. An enabled adapter is not treated as a fault, so it shows
     * the no-bus-nearby text.
     */
    @SuppressLint("MissingPermission")
    private fun getBluetoothError(): String {
        return when {
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) != true ->
                getString(R.string.error_no_bluetooth_le)
            else -> when (val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()) {
                null -> getString(R.string.error_no_bluetooth)
                else -> when {
                    bluetoothAdapter.isEnabled -> getString(R.string.title_no_bus_in_umgebung)
                    else -> getString(R.string.error_bluetooth_off)
                }
            }
        }
    }

    /**
     * Used both at setup and when a scan returns no buses, so the empty state always comes back to
     * the plain no-bus text.
     */
    private fun initEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.title_no_bus_in_umgebung))
        binding.radarEmptyView.visibility = View.GONE
    }

    private fun resetBusButton() {
        busServiceViewController.resetAndEnable()
    }

    @SuppressLint("CheckResult")
    override fun loadImage(bus: Bus, imageView: ImageView) {
        // Intentionally empty.
    }

    /**
     * Called once Bluetooth has been switched on. It shows progress and restarts the scan through
     * the permission check, because permission may have changed since.
     */
    override fun onBleEnabled() {
        binding.progressBar.visibility = View.VISIBLE
        binding.emptyView.setEmptyView(getString(R.string.title_no_bus_in_umgebung))

        scanWithPermissionCheck()
    }

    override fun onBusSelected(item: BusRadarItem) {
        busRadarPresenter.selectBus(item.bus)
        busServiceViewController.onBusSelected(item.bus)
    }

    /**
     * The button is reset before the check. If no bus is selected, nothing is sent, but the button
     * is still reset.
     */
    override fun onBusServiceClicked() {
        busServiceViewController.resetBoardingButton()

        if (busServiceViewController.getSelectedBus().isPresent) {
            busServicePresenter.sendServiceRequest(busServiceViewController.getSelectedBus().get())
        }
    }

    override fun onBusStopClicked() {
        busServiceViewController.resetStopButton()

        if (busServiceViewController.getSelectedBus().isPresent) {
            busServicePresenter.sendStopRequest(busServiceViewController.getSelectedBus().get())
        }
    }

    /**
     * Releases the presenters attached in onViewCreated before the view goes away, so they are
     * paired with that attach step.
     */
    override fun onDestroyView() {
        busRadarPresenter.destroy()
        locationSettingPresenter.destroy()
        bleSettingPresenter.destroy()
        busServicePresenter.destroy()
        busErrorPresenter.destroy()
        errorPresenter.destroy()

        super.onDestroyView()
    }

    override fun onDoorSignalClicked() {
        busServiceViewController.resetDoorSignalButton()

        if (busServiceViewController.getSelectedBus().isPresent) {
            busServicePresenter.sendDoorSignalRequest(busServiceViewController.getSelectedBus().get())
        }
    }

    override fun onLocationPermissionOrSettingChanged() {
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        scanWithPermissionCheck()
    }

    /**
     * Hands the result to the generated dispatcher so that scan or showDeniedForLocation runs once
     * the user has answered.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Stops the scan and clears the Bluetooth notification whenever the fragment is hidden.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()

        busNotificationPresenter.cancelBluetoothNotification()
        busRadarPresenter.stopScan()
    }

    /**
     * inject must run first, because every later step uses injected fields. The toolbar title gets
     * the short name appended when it is non-empty; for example, shortName "7" gives the radar
     * title followed by "für Bus 7".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity)
            .activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.appToolbar.bind(
            if (!shortName.isNullOrEmpty()) {
                "${getString(R.string.title_bus_radar)} für Bus $shortName"
            } else {
                getString(R.string.title_bus_radar)
            },
            this
        )

        binding.busFunction.setOnBusServiceViewClickListener(this)
        busServiceViewController.bind(binding.busFunction)
        adapter.setListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.visibility = View.GONE
        initEmptyView()

        // The label is hidden for both null and empty. For an empty string the text is still set,
        // but it stays invisible.
        binding.direction.isVisible = !lineDirection.isNullOrEmpty()

        lineDirection?.let {
            binding.direction.text = "Richtung $it"
        }

        // Presenters are attached before scanWithPermissionCheck, so scan results and errors
        // already have a view to report to.
        busRadarPresenter.attachView(this)
        busServicePresenter.attachView(this)
        bleSettingPresenter.attachView(this)
        busErrorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }
        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }
        locationSettingPresenter.attachView(this)

        scanWithPermissionCheck()
        updateRepository.update()
    }

    /**
     * Runs only after ACCESS_FINE_LOCATION is granted, through the generated wrapper. Null filters
     * are passed through unchanged.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun scan() {
        busRadarPresenter.scan(shortName, lineDirection)
    }

    /**
     * Replaces the list, progress bar and buttons with a message explaining the Bluetooth state,
     * and clears the scan notification.
     */
    override fun showBleError() {
        binding.radarEmptyView.visibility = View.GONE
        binding.emptyView.setBleView(getBluetoothError(), activity)
        binding.recyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.busFunction.visibility = View.GONE
        busNotificationPresenter.cancelBluetoothNotification()
    }

    /**
     * The progress bar is made visible in both branches, so it keeps showing while results stream
     * in. An empty list restores the empty view and calls resetButton(false) on the controller. A
     * non-empty list hides both empty views.
     */
    override fun showBuses(buses: List<BusRadarItem>) {
        binding.progressBar.visibility = View.VISIBLE
        adapter.submitList(buses)

        if (ListUtils.isEmpty(buses)) {
            initEmptyView()
            binding.recyclerView.visibility = View.GONE
            busServiceViewController.resetButton(false)
        } else {
            binding.emptyView.visibility = View.GONE
            binding.radarEmptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * A one-time denial and a permanent denial are handled the same way: loading stops and the
     * permission prompt view replaces the radar.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun showDeniedForLocation() {
        showLoading(false)
        binding.emptyView.setPermissionView(activity)
        binding.recyclerView.visibility = View.GONE
        binding.radarEmptyView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.busFunction.visibility = View.GONE
        busNotificationPresenter.cancelBluetoothNotification()
    }

    /**
     * The buttons are reset after the error is shown, so the user can try again.
     */
    override fun showDoorSignalRequestError(throwable: Throwable) {
        busErrorPresenter.handleDoorSignalRequestError(throwable)

        resetBusButton()
    }

    /**
     * The controller gets the bus so it can restart the door-signal timer for that bus.
     */
    override fun showDoorSignalRequestSuccess(bus: Bus) {
        StyledDialogUtil.displayNoticeDialog(context, R.string.text_toast_send_door_signal_success)

        busServiceViewController.resetDoorSignalTimer(bus)
    }

    override fun showLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Only the progress bar is hidden. The list keeps whatever it showed before the error.
     */
    override fun showScanError(throwable: Throwable) {
        binding.progressBar.visibility = View.GONE
        busErrorPresenter.handleScanError(throwable)
        busNotificationPresenter.cancelBluetoothNotification()
    }

    /**
     * Mirrors onBusSelected when the presenter pushes a selection. An absent bus resets the
     * buttons with false.
     */
    override fun showSelectedBus(optional: Optional<Bus>) {
        if (optional.isPresent) {
            busServiceViewController.onBusSelected(optional.get())
        } else {
            busServiceViewController.resetButton(false)
        }
    }

    override fun showServiceRequestError(throwable: Throwable) {
        busErrorPresenter.handleBoardingRequestError(throwable)

        resetBusButton()
    }

    /**
     * Confirms the boarding request, then restarts that bus's service timer.
     */
    override fun showServiceRequestSuccess(bus: Bus) {
        StyledDialogUtil.displayNoticeDialog(context, R.string.text_toast_send_boarding_request_success)

        busServiceViewController.resetServiceTimer(bus)
    }

    override fun showStopRequestError(throwable: Throwable) {
        busErrorPresenter.handleDoorSignalRequestError(throwable)

        resetBusButton()
    }

    /**
     * Confirms the stop request, then restarts that bus's stop timer.
     */
    override fun showStopRequestSuccess(bus: Bus) {
        StyledDialogUtil.displayNoticeDialog(context, R.string.text_toast_send_stop_request_success)

        busServiceViewController.resetStopTimer(bus)
    }

    /**
     * There are three outcomes. No route shows the no-trip notice. A route with no partial routes
     * shows the no-route-info notice. Otherwise the first partial route, at index 0, is shown and
     * the intermediate station list opens.
     */
    override fun startRoute(route: Optional<Route>) {
        if (!route.isPresent) {
            StyledDialogUtil.displayNoticeDialog(context, R.string.dialog_find_no_trip)
            return
        }

        val routes = route.get().partialRoutes

        if (ListUtils.isEmpty(routes)) {
            StyledDialogUtil.displayNoticeDialog(context, R.string.title_no_route_info)
        } else {
            routeDetailRepository.showPartialRoute(routes[0])
            showIntermediateStationListForRide(true)
        }
    }
}
