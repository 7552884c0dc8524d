/*
 * Shows the legs of an active route navigation in a list and passes the user's actions on to a
 * bound RouteService and several presenters. onResume binds to RouteService, and
 * onServiceConnected registers this fragment as route-info and TTS listener, starts the bus watch
 * and fills the list. onPause unbinds and onStop stops the bus watch. The adapter callbacks set in
 * onViewCreated open fares, HTML details, warnings, walkway navigation or station views. The bus
 * buttons send boarding, stop and door-signal requests through busServicePresenter, whose success
 * and error callbacks reset the button state kept in busServiceViewExtension.
 */
package de.belsanex.busguide.navigation

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.R
import de.belsanex.busguide.busaccess.BusServicePresenter
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.showFares
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.appnavigation.showIntermediateStationMapDetail
import de.belsanex.busguide.core.appnavigation.showIntermediateStationTab
import de.belsanex.busguide.core.appnavigation.showRentalBikeAvailable
import de.belsanex.busguide.core.appnavigation.showWarnings
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentRouteBinding
import de.belsanex.busguide.map.mapobjects.html
import de.belsanex.busguide.radar.BusServiceView
import de.belsanex.busguide.radar.BusServiceViewExtension
import de.belsanex.busguide.routeselection.detail.PartialRouteAdapter
import de.belsanex.busguide.routeselection.detail.util.showBusOnDemandApp
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.utils.BleUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.TtsPreferences
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import app.cache.ListUtils
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

@RuntimePermissions
class RouteFragment : BaseFragment<FragmentRouteBinding>(R.layout.fragment_route),
    BusServiceView.OnBusServiceViewClickListener,
    ServiceConnection,
    RouteController.OnRouteInfoChangeListener,
    TTSController.TextToSpeechStatusListener,
    WalkwayNavigationPresenter.View, BusServicePresenter.View {

    /**
     * The injected fields are filled only in onViewCreated, through the activity component, so
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var routeRepository: RouteRepository

    @Inject
    lateinit var navigationRepository: NavigationRepository

    @Inject
    lateinit var originalResponseRepository: OriginalResponseRepository

    @Inject
    lateinit var htmlViewRepository: HtmlViewRepository

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var detailRepository: RouteDetailRepository

    @Inject
    lateinit var walkwayNavigationPresenter: WalkwayNavigationPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var busNotificationPresenter: BusNotificationPresenter

    @Inject
    lateinit var busServicePresenter: BusServicePresenter

    @Inject
    lateinit var busErrorPresenter: DefaultBusErrorPresenter

    @Inject
    lateinit var ttsPreferences: TtsPreferences

    override val binding by viewBinding(RouteFragmentBindingClosure2)

    /**
     * Set only from a LocalBinder in onServiceConnected and cleared in stopRoute. onPause unbinds
     * but keeps this reference, so the next onResume reuses the service instead of binding again.
     */
    private var routeService: RouteService? = null
    /**
     * Guards unbindService in onPause so a connection is unbound at most once. It is set when
     * bindService succeeds and in onServiceConnected, even when the binder was not a LocalBinder.
     */
    private var mBound = false
    /**
     * Holds the state of the boarding, stop and door-signal buttons. It is bound to
     * binding.busServiceView in onViewCreated.
     */
    private val busServiceViewExtension = BusServiceViewExtension()

    private var listAdapter: PartialRouteAdapter = PartialRouteAdapter()


    /**
     * Stops at once only when a service exists and reports no route. When routeService is null,
     * `null == false` is false, so the confirmation dialog is shown, as it is when a route is
     * active.
     */
    private fun cancelNavigation() {
        if (routeService?.hasRoute() == false) {
            stopRoute()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_notice)
                .setMessage(R.string.title_cancel_route)
                .setCancelable(true)
                .setPositiveButton(R.string.button_ja) { _, _ -> stopRoute() }
                .setNegativeButton(R.string.button_nein, null)
                .show()
        }
    }

    /**
     * Gives the original response and its index for the stored original route, or ("", -1) when
     * there is none. The pair is passed straight to showFares.
     */
    private fun indexedOriginalResponse(): Pair<String?, Int> {
        return navigationRepository.originalRoute?.let {
            originalResponseRepository.indexedOriginalResponse(it)
        } ?: Pair("", -1)
    }

    private fun installTTS() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_notice)
            .setMessage(R.string.title_install_tts)
            .setCancelable(true)
            .setPositiveButton(R.string.button_ja) { _, _ ->
                val installTTSIntent = Intent()
                installTTSIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                // Without an activity that handles ACTION_INSTALL_TTS_DATA, startActivity throws,
                // and a short toast is shown instead.
                try {
                    startActivity(installTTSIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.error_tts_not_available, Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.button_nein, null)
            .show()
    }

    private fun resetBusButton() {
        busServiceViewExtension.resetAndEnable()
    }

    /**
     * Ends the service route first and drops the reference, then lets appNavigator stop the route
     * and return to route search.
     */
    private fun stopRoute() {
        if (routeService != null) {
            routeService?.stopRoute()
            routeService = null
        }
        appNavigator.stopRoute()
        appNavigator.showSearchRoute()
    }

    /**
     * Runs only after ACCESS_FINE_LOCATION is granted, through the generated permission-check
     * wrapper.
     */
    @NeedsPermission("android.permission.ACCESS_FINE_LOCATION")
    internal fun checkBluetoothStatus() {
        BleUtil.checkBluetoothStatus(requireContext())
    }

    /**
     * Handles the voice-data check started in onInitializationFailed. Any result other than
     * CHECK_VOICE_DATA_PASS disables the TTS button and offers to install voice data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TTS_DATA_CHECK) {
            if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                binding.toolbarLayout.ttsButton.setTTSEnable(false)
                installTTS()
            } else {
                binding.toolbarLayout.ttsButton.setTTSEnable(true)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every back press goes through cancelNavigation and returns true.
     */
    override fun onBackPressedSupport(): Boolean {
        cancelNavigation()
        return true
    }

    /**
     * A null bus clears the extension and sets the button from isCurrentBus. A non-null bus is
     * selected only when it is the current bus, and otherwise nothing happens.
     */
    override fun onBusArrived(bus: Bus?, isCurrentBus: Boolean) {
        Timber.d("onBusArrived %s, isCurrentBus %s", bus, isCurrentBus)
        if (bus == null) {
            busServiceViewExtension.reset()
            busServiceViewExtension.resetButton(isCurrentBus)
        } else if (isCurrentBus) {
            busServiceViewExtension.onBusSelected(bus)
        }
    }

    override fun onBusLeaved() {
        busServiceViewExtension.resetButton(false)
    }

    /**
     * Inside apply, `this` is the nullable service. Without a service an error is shown. With one,
     * the service's currentBus is read and the boarding button is reset before the request is
     * sent, and the result comes back through showServiceRequestSuccess or
     * showServiceRequestError.
     */
    override fun onBusServiceClicked() {
        routeService.apply {
            if (this == null) {
                Timber.w("onBusServiceClicked routeService is null!!!")
                errorPresenter.handleError(getString(R.string.error_toast_send_stop_request_failed))
            } else {
                val bus = currentBus
                busServiceViewExtension.resetBoardingButton()
                busServicePresenter.sendServiceRequest(bus)
            }
        }
    }

    /**
     * Follows the same pattern as onBusServiceClicked, for the stop request, whose result arrives
     * in showStopRequestSuccess or showStopRequestError.
     */
    override fun onBusStopClicked() {
        routeService.apply {
            if (this == null) {
                Timber.w("onBusStopClicked routeService is null!!!")
                errorPresenter.handleError(getString(R.string.error_toast_send_stop_request_failed))
            } else {
                val bus = currentBus
                busServiceViewExtension.resetStopButton()
                busServicePresenter.sendStopRequest(bus)
            }
        }
    }

    /**
     * At the destination the list is hidden, the empty view is shown and the bus button goes back
     * to its no-bus state.
     */
    override fun onDestination() {
        binding.emptyView.visibility = android.view.View.VISIBLE
        binding.recyclerView.visibility = android.view.View.GONE
        busServiceViewExtension.resetButton(false)
    }


    /**
     * The presenters are released before super so that none of them outlives the view it reports
     * to.
     */
    override fun onDestroyView() {
        busErrorPresenter.destroy()
        busServicePresenter.destroy()
        errorPresenter.destroy()
        walkwayNavigationPresenter.destroy()
        super.onDestroyView()
    }

    /**
     * Follows the same pattern for the door signal, whose result arrives in
     * showDoorSignalRequestSuccess or showDoorSignalRequestError.
     */
    override fun onDoorSignalClicked() {
        routeService.apply {
            if (this == null) {
                Timber.w("onBusServiceClicked routeService is null!!!")
                errorPresenter.handleError(getString(R.string.error_toast_send_stop_request_failed))
            } else {
                val bus = currentBus
                busServiceViewExtension.resetDoorSignalButton()
                busServicePresenter.sendDoorSignalRequest(bus)
            }
        }
    }

    /**
     * Starts the system voice-data check with TTS_DATA_CHECK so that onActivityResult can react.
     * The TTS button is disabled whether or not the check could be started.
     */
    override fun onInitializationFailed() {

        val checkIntent = Intent()
        checkIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA

        try {
            startActivityForResult(checkIntent, TTS_DATA_CHECK)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e,
                    "Oops! The function is not available in your device.")
        }
        binding.toolbarLayout.ttsButton.setTTSEnable(false)
    }

    /**
     * Once TTS is ready, the button follows the stored preference.
     */
    override fun onInitializationSucceeded() {
        binding.toolbarLayout.ttsButton.setTTSEnable(ttsPreferences.isTTSEnable())
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not registered. That
     * case is only logged, and mBound is cleared either way.
     */
    override fun onPause() {
        if (mBound) {
            try {
                activity?.unbindService(this)
            } catch (e: IllegalArgumentException) {
                Timber.w(e, "onStop unbindService")
            }
            mBound = false
        }
        super.onPause()
    }

    /**
     * With no service yet, a bind is requested, and mBound takes bindService's result, which is
     * false when binding fails. With a kept service, listeners are reattached, walkway navigation
     * is stopped, the bus watch and list are refreshed when a route exists, and voice output is
     * muted. No bind happens in that branch, so mBound stays false.
     */
    override fun onResume() {
        super.onResume()
        if (routeService == null) {
            activity?.let {
                val intent = Intent(it, RouteService::class.java)
                mBound = it.bindService(intent, this, Context.BIND_AUTO_CREATE)
            }
        } else {
            routeService!!.setOnRouteInfoChangeListener(this)
            routeService!!.stopWalkwayNavigation()
            // navigating ?
            if (routeService!!.hasRoute()) {
                routeService!!.watchForCurrentBus()
                listAdapter.updateData(routeService!!.routeInfo)
            } else {
                binding.emptyView.visibility = android.view.View.VISIBLE
                binding.recyclerView.visibility = android.view.View.GONE
            }
            routeService!!.setNavigationServiceMute()
        }
    }

    /**
     * A null list from the service is shown as an empty list.
     */
    override fun onRouteInfoChanged(routeInfoList: List<PartialRoute>?) {
        listAdapter.updateData(routeInfoList ?: emptyList())
    }

    /**
     * Only a LocalBinder sets up the fragment. The bus button starts enabled when the service
     * already has a current bus, and the route-start notification is shown only when a route
     * exists. Otherwise the empty view replaces the list.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        (service as? RouteService.LocalBinder)?.let {
            routeService = it.service
            routeService?.setOnRouteInfoChangeListener(this)
            routeService?.setTextToSpeechStatusListener(this)
            routeService?.watchForCurrentBus()
            routeService?.setNavigationServiceMute()
            routeService?.currentBus.apply {
                if (this == null) {
                    busServiceViewExtension.resetButton(false)
                } else {
                    busServiceViewExtension.resetButton(true)
                }
            }
            listAdapter.updateData(routeService?.routeInfo ?: emptyList())
            if (routeService?.hasRoute() == true) {
                busNotificationPresenter.showRouteStartNotification()
            } else {
                binding.emptyView.visibility = android.view.View.VISIBLE
                binding.recyclerView.visibility = android.view.View.GONE
            }
        }
        mBound = true
    }

    /**
     * Only the flag is cleared, and routeService still points to the old service.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        mBound = false
    }

    /**
     * The bus watch is started again by watchForCurrentBus in onResume or onServiceConnected.
     */
    override fun onStop() {
        routeService?.stopBusWatch()

        super.onStop()
    }

    /**
     * Injection runs right after super because every step below uses injected fields.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.toolbarTitle.setText(R.string.title_route)

        // Each click reads the stored preference, flips it, and updates both the button and the
        // preference. For example, a stored true becomes false on both.
        binding.toolbarLayout.ttsButton.setTTSEnable(ttsPreferences.isTTSEnable())
        binding.toolbarLayout.ttsButton.setOnClickListener {
            val enableTTS = !ttsPreferences.isTTSEnable()
            binding.toolbarLayout.ttsButton.setTTSEnable(enableTTS)
            ttsPreferences.setTTSEnable(enableTTS)
        }
        binding.toolbarLayout.cancelButton.setOnClickListener { cancelNavigation() }
        val busServiceView = binding.busServiceView
        // The view is bound to the extension before the listener is set and before the initial
        // reset to the no-bus state.
        busServiceViewExtension.bind(busServiceView)
        busServiceView.setOnBusServiceViewClickListener(this)
        busServiceViewExtension.resetButton(false)
        this.checkBluetoothStatusWithPermissionCheck()

        // Bindings for current search result
        val route = navigationRepository.originalRoute
        // The empty view shows the original route when the repository holds one.
        route?.let {
            binding.emptyView.setRoute(it)
        }
        listAdapter.apply {
            onOnBuyTicketClick = { route ->
                val (parseResult, responseIndex) = indexedOriginalResponse()
                showFares(route, parseResult, responseIndex, RouteFragmentOnViewCreatedClosure3x1x1(this@RouteFragment))
            }
            onOnBuyBikeTicketClick = {
                showRentalBikeAvailable(it)
            }
            onOnBuyCarSharingClick = {
                htmlViewRepository.save(getString(R.string.title_details).uppercase(Locale.ROOT), (route?.carsharingInfo).html())
                showHtml()
            }
            onOnWarningClick = { warnings, partialRoutes, title ->
                showWarnings(warnings, partialRoutes, title)
            }
            // Walkway, interchange or bike legs open walkway navigation only when onDemand is
            // true. Any other leg that is not a walkway or interchange opens details: public
            // transport opens the station tab, and bike, car sharing or taxi opens the map detail.
            // For example, a bike leg with onDemand false reaches
            // showIntermediateStationMapDetail(true, true). A walkway leg without onDemand does
            // nothing.
            onOnPartialRouteClick = { partialRoute, onDemand ->
                if ((partialRoute.isWalkwayOrInterchange || partialRoute.isBike) && onDemand) {
                    routeService?.onWalkwayStarted(partialRoute)
                    // When the leg has no track points, the leg is handed to the presenter.
                    // Otherwise the leg is prepared for the view and WalkwayNavigationActivity is
                    // started directly.
                    if (ListUtils.isEmpty(partialRoute.trackPoints)) {
                        walkwayNavigationPresenter.show(partialRoute)
                    } else {
                        walkwayNavigationPresenter.initPartialRouteForView(partialRoute)
                        showNavigation()
                    }
                } else if (!partialRoute.isWalkwayOrInterchange) {
                    detailRepository.showPartialRoute(partialRoute)
                    if (!partialRoute.isBike && !partialRoute.isCarSharing && !partialRoute.isTaxi) {
                        showIntermediateStationTab(true)
                    } else {
                        showIntermediateStationMapDetail(true, partialRoute.isBike)
                    }
                }
            }
            // A long press asks before continuing the route from the pressed leg. With no service,
            // a confirmation does nothing.
            onOnPartialRouteLongClick = {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_title_notice)
                    .setMessage(R.string.title_continue_partial_route)
                    .setCancelable(true)
                    .setPositiveButton(R.string.button_continue) { _, _ ->
                        routeService?.continuePartialRoute(it)
                    }
                    .setNegativeButton(R.string.dialog_btn_close, null)
                    .show()
            }
            onBuyBusOnDemandClick = {
                showBusOnDemandApp(activity, it)
            }
            onInfoClicked = {
                openUrl(context, it.url)
            }
            // The adapter receives the original route after all callbacks are set.
            this.route = route
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        // The presenters are attached only after the list and buttons exist, and their errors are
        // shown as styled dialogs.
        busServicePresenter.attachView(this)
        busErrorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }
        walkwayNavigationPresenter.attachView(this)
        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }
    }

    /**
     * The error goes to the bus error presenter, then resetAndEnable makes the bus buttons usable
     * again.
     */
    override fun showDoorSignalRequestError(throwable: Throwable) {
        busErrorPresenter.handleDoorSignalRequestError(throwable)
        resetBusButton()
    }

    /**
     * Success shows a notice and starts the door-signal timer for the bus that answered.
     */
    override fun showDoorSignalRequestSuccess(bus: Bus) {
        StyledDialogUtil.displayNoticeDialog(context, R.string.text_toast_send_door_signal_success)
        busServiceViewExtension.resetDoorSignalTimer(bus)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * Toggles the loading view that WalkwayNavigationPresenter drives while it works.
     */
    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Opens WalkwayNavigationActivity. It is used by the presenter and directly for legs that
     * already have track points.
     */
    override fun showNavigation() {
        startActivity(Intent(context, WalkwayNavigationActivity::class.java))
    }
    /**
     * Shown when the presenter finds no walkway route for a leg.
     */
    override fun showRouteNotFoundError() {
        errorPresenter.handleError(getString(R.string.title_no_route))
    }

    /**
     * A failed boarding request is reported and the buttons are re-enabled.
     */
    override fun showServiceRequestError(throwable: Throwable) {
        busErrorPresenter.handleBoardingRequestError(throwable)
        resetBusButton()
    }

    /**
     * Starts the boarding-request timer for the bus that answered.
     */
    override fun showServiceRequestSuccess(bus: Bus) {
        StyledDialogUtil.displayNoticeDialog(context, R.string.text_toast_send_boarding_request_success)
        busServiceViewExtension.resetServiceTimer(bus)
    }

    /**
     * The error is reported through the bus error presenter, then resetAndEnable makes the bus
     * buttons usable again.
     */
    override fun showStopRequestError(throwable: Throwable) {
        busErrorPresenter.handleDoorSignalRequestError(throwable)
        resetBusButton()
    }

    /**
     * Starts the stop-request timer for the bus that answered.
     */
    override fun showStopRequestSuccess(bus: Bus) {
        StyledDialogUtil.displayNoticeDialog(context, R.string.text_toast_send_stop_request_success)
        busServiceViewExtension.resetStopTimer(bus)
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the voice-data check.
         */
        private const val TTS_DATA_CHECK = 1
    }
}
