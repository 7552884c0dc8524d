/*
 * Runs one guidance session as a bound Android service: it subscribes to location updates, bus
 * watches and station matches, passes what they emit to RouteController, and turns the
 * controller's OnRouteStatusChangeListener callbacks into speech, popups or notifications.
 * onCreate injects the fields, and onStartCommand wires the listener and GPS delegate before
 * calling setRoute. After that, the controller switches location updates on and off, and departure
 * or transfer callbacks start a bus watch. currentBus, currentBusWatch, showStopRequestDialog and
 * ttsController are shared by these callbacks. stopRoute tears everything down, and it also runs
 * from onDestination, onTaskRemoved and onDestroy.
 */
package de.belsanex.busguide.navigation

import timber.log.Timber

import android.Manifest
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import dagger.Lazy
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busaccess.api.scanner.beans.BusWatch
import de.belsanex.busguide.R
import de.belsanex.busguide.busaccess.BusRepository
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.PopupDialogActivity
import de.belsanex.busguide.core.StopRequestDialogActivity
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.name
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.utils.TtsPreferences
import de.belsanex.busguide.utils.Utils
import app.cache.ListUtils
import permissions.dispatcher.PermissionUtils
import app.location.LocationSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import javax.inject.Inject

class RouteService : Service(), RouteController.OnRouteStatusChangeListener {

    /**
     * Returned from onBind so a bound client in the same process can reach this service instance
     * directly through service.
     */
    inner class LocalBinder : Binder(), Serializable {
        val service: RouteService
            get() = this@RouteService
    }

    /**
     * All injected fields are filled by the inject call in onCreate; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationRepository: LocationSource
    @Inject
    lateinit var routeController: RouteController
    @Inject
    lateinit var repository: BusRepository
    @Inject
    lateinit var routeRepository: RouteRepository
    @Inject
    lateinit var navigationRepository: NavigationRepository
    @Inject
    lateinit var walkwayController: WalkwayController
    @Inject
    lateinit var ttsPreferences: TtsPreferences
    @Inject
    lateinit var busNotificationPresenter: BusNotificationPresenter
    @Inject
    lateinit var matchRouteRepository: MatchRouteRepository
    @Inject
    lateinit var mockLocationProvider: Lazy<MockLocationProvider>

    private val mBinder = LocalBinder()
    /**
     * Set when a leg starts waiting for a vehicle; together with currentBus it decides whether
     * watchForBusIfNeeded starts station matching.
     */
    private var currentBusWatch: BusWatch? = null
    /**
     * Set by findCurrentBus and onBusArrived, and cleared when a new watch starts or stopBusWatch
     * runs.
     */
    var currentBus: Bus? = null
    /**
     * Null until setTextToSpeechStatusListener creates it and again after stopRoute; while null,
     * textToSpeech does nothing.
     */
    private var ttsController: TTSController? = null
    /**
     * Lets the stop request prompt appear once per start; only onStartCommand resets it.
     */
    private var showStopRequestDialog: Boolean = false

    /**
     * Starting as already-disposed handles lets stop paths call dispose before any subscription
     * exists, without null checks.
     */
    private var locationDisposable = Disposable.disposed()
    private var busMatchDisposable = Disposable.disposed()
    private var busWatchDisposable = Disposable.disposed()
    private val disposable = CompositeDisposable()

    private fun addLocationListener() {
        // Without fine location permission no subscription is made, so the controller receives no
        // positions; no permission is requested here.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Each emitted position goes to routeController.onLocationChange, while an error is
            // only printed and ends the stream.
            locationDisposable = locationRepository.routingLocationUpdates()
                    .subscribe(
                            { location: Location? ->
                                routeController.onLocationChange(location)
                            },
                            { e: Throwable ->
                                e.printStackTrace()
                            }
                    )
        }
    }

    private fun removeLocationListener() {
        locationDisposable.dispose()
    }

    /**
     * Text is always spoken; it is then shown as a popup when the app is in the foreground and as
     * a notification otherwise.
     */
    private fun showNotificationOrDialog(text: String) {
        textToSpeech(text)
        if (Utils.isAppOnForeground(this)) {
            showPopup(text)
        } else {
            busNotificationPresenter.showRouteInfoNotification(message = text)
        }
    }

    private fun showPopup(content: String) {
        PopupDialogActivity.show(this, content)
    }

    private fun textToSpeech(text: String) {
        ttsController?.speak(text)
    }

    private fun waitForBusArrival(shortName: String, direction: String, destinationID: String?) {
        // The bus that the check-line service confirms for the leg's line and destination is
        // handed to the controller, which announces its arrival; the watch replaces an earlier leg's.
        currentBus = null
        val busWatch = BusWatch(shortName, direction, destinationID)
        currentBusWatch = busWatch
        // Disposing first keeps only one bus watch streaming at a time.
        busWatchDisposable.dispose()
        // Only the second element of each emitted pair reaches the controller.
        busWatchDisposable = repository.watchBus(busWatch).subscribe({ routeController.onBusChanged(it.second, false) }, { Timber.e(it) })
    }

    /**
     * Station matching starts only while a leg waits for a vehicle that is not yet known; once
     * findCurrentBus or onBusArrived sets currentBus, later calls do nothing.
     */
    private fun watchForBusIfNeeded() {
        if (currentBusWatch != null && currentBus == null) {
            watchForCurrentBus()
        }
    }

    /**
     * Clearing both fields stops watchForBusIfNeeded from restarting matching until a new leg
     * calls waitForBusArrival.
     */
    fun stopBusWatch() {
        busWatchDisposable.dispose()
        busMatchDisposable.dispose()
        currentBus = null
        currentBusWatch = null
    }

    /**
     * Matches the stops that the scanned buses announce with the route's stations; the controller
     * finds the current bus from them and offers the stop request when a bus names the destination
     * as its next stop. A new watch replaces the running one.
     */
    fun watchForCurrentBus() {
        // With no route stored, the method returns before disposing, so any running match keeps
        // going.
        val route = navigationRepository.route ?: return
        busMatchDisposable.dispose()
        busMatchDisposable = matchRouteRepository.findMatch(route)
                .subscribe({ routeController.findStationMatch(it.first, it.second) }, { Timber.e(it) })
    }

    private fun getCurrentBusWatch(): BusWatch? {
        val currentRoutes = routeController.getCurrentRouteInfo()

        // Only the first partial route counts: for three current legs, the watch is built from the
        // first leg's line, direction and destination id.
        if (ListUtils.isEmpty(currentRoutes)) {
            return null
        }

        val currentRoute = currentRoutes[0]
        val shortName = currentRoute.shortName
        val longName = currentRoute.lineDirection
        val destinationID = currentRoute.destinationID

        return BusWatch(shortName, longName, destinationID)
    }

    fun continuePartialRoute(partialRoute: PartialRoute) {
        routeController.continuePartialRoute(partialRoute)
    }

    /**
     * Storing the bus reported by the controller ends further matching restarts from
     * watchForBusIfNeeded.
     */
    override fun findCurrentBus(bus: Bus) {
        currentBus = bus
    }

    fun setOnRouteInfoChangeListener(listener: RouteController.OnRouteInfoChangeListener) {
        routeController.setOnRouteInfoChangeListener(listener)
    }

    /**
     * Only the first listener leads to a controller; later calls are ignored until stopRoute
     * releases it.
     */
    fun setTextToSpeechStatusListener(textToSpeechStatusListener: TTSController.TextToSpeechStatusListener) {
        if (ttsController == null) {
            ttsController = TTSController(this, ttsPreferences, textToSpeechStatusListener)
        }
    }

    /**
     * Notifications are removed and location updates stop first, then walkway navigation,
     * controller state and bus watches are cleared. Next the cache and stored route are dropped,
     * TTS is released and the service stops itself. Each step tolerates a repeat run, because
     * disposed handles and a null ttsController are accepted.
     */
    fun stopRoute() {
        busNotificationPresenter.removeAllMessage()
        removeLocationListener()
        onWalkwayDestination()
        routeController.clear()
        stopBusWatch()
        stopWalkwayNavigation()
        disposable.clear()
        locationDisposable.dispose()
        matchRouteRepository.clearCache()
        navigationRepository.stopRoute()
        ttsController?.onDestroy()
        ttsController = null
        stopSelf()
    }

    override fun onCreate() {
        // Injection must come first, since every lifecycle method after this reads the lateinit
        // fields.
        super.onCreate()
        // inject dependencies
        AppController.instance.rootComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Whatever the base Service returns is passed back unchanged as the restart mode.
        val result = super.onStartCommand(intent, flags, startId)

        navigationRepository.route
        // Reset per start so the new route can show its stop request prompt once.
        showStopRequestDialog = false
        routeController.setOnRouteStatusChangeListener(this)
        // The controller uses this delegate to switch GPS: onWaitForGps subscribes to location
        // updates and onShutdownGPS disposes them.
        routeController.setLocationControllerDelegate(object : RouteController.LocationControllerDelegate {
            override fun onShutdownGPS() {
                removeLocationListener()
            }

            override fun onWaitForGps() {
                addLocationListener()
            }
        })

        // With a null intent or no extras, a walkway is added and the start does not count as
        // coming from the bus radar.
        var addWalkway = true
        var fromBusRadar = false
        intent?.extras?.let {
            addWalkway = it.getBoolean("ADD_WALKWAY", true)
            // Only the key's presence counts, so an extra FROM_BUS_RADAR=false still yields true.
            fromBusRadar = it.containsKey("FROM_BUS_RADAR");
        }
        // Called last so the status listener and GPS delegate are in place before the controller
        // issues callbacks.
        routeController.setRoute(addWalkway, fromBusRadar)
        return result
    }

    fun setNavigationServiceMute() {
        walkwayController.setNavigationServiceMute()
    }

    override fun onBind(intent: Intent): IBinder? {
        return mBinder
    }

    /**
     * Read from the controller on every access, so it reflects the current leg.
     */
    val routeInfo: List<PartialRoute>
        get() = routeController.currentRouteInfo

    override fun onBusArrived(bus: Bus) {
        Timber.d("onBusArrived: %s -> %s", bus.nextStop, bus.destination)

        currentBus = bus
        val destination = bus.destination
        // An empty or null destination selects the title that carries only the line number;
        // otherwise the line number and destination both fill the title.
        val title = if (TextUtils.isEmpty(destination)) {
            String.format(getString(R.string.title_bus_arrived_no_destination), bus.shortLineNumber)
        } else {
            String.format(getString(R.string.title_bus_arrived), bus.shortLineNumber, destination)
        }

        showNotificationOrDialog(title)
    }

    override fun onBusDirectionChanged() {
        // Pending speech for the old direction is dropped.
        ttsController?.clear()
    }

    /**
     * The passed station is announced by voice only, with no popup or notification, and station
     * matching is retried if no bus is known yet.
     */
    override fun onIntermediateStation(station: Station) {
        Timber.d("onIntermediateStation %s", station)
        val text = String.format(getString(R.string.tts_text_on_left_intermediate_station), station.fullName)
        textToSpeech(text)
        watchForBusIfNeeded()
    }

    override fun onTransferStation(departure: Station, arrival: Station, transportType: TransportType, shortName: String, direction: String, destinationID: String?) {
        Timber.d("onTransferStation %s", departure.fullName)
        waitForBusArrival(shortName, direction, destinationID)

        // Bike legs name only the departure station; other types also name the transport type,
        // line, direction and arrival station.
        val text = if (transportType === TransportType.BIKE) {
            String.format(getString(R.string.tts_text_on_departure_station_bike), departure.fullName)
        } else {
            String.format(getString(R.string.tts_text_on_transfer_station), departure.fullName, transportType.name(resources), shortName, direction, arrival.fullName)
        }

        showNotificationOrDialog(text)
    }

    override fun onTransferStationWithoutChange(departure: Station, arrival: Station, transportType: TransportType, shortName: String, direction: String, destinationID: String?) {
        Timber.d("onTransferStationWithoutChange %s", departure.fullName)
        waitForBusArrival(shortName, direction, destinationID)

        // Unlike onTransferStation, this leg has no bike variant, so one text with line, direction
        // and arrival is used.
        val text = String.format(getString(R.string.tts_text_on_transfer_station_without_change), departure.fullName, shortName, direction, arrival.fullName)
        showNotificationOrDialog(text)
    }

    override fun onDeparture(departure: Station, arrival: Station, transportType: TransportType, shortName: String, direction: String, destinationID: String?) {
        Timber.d("onDeparture %s", departure.fullName)
        // Walkway navigation ends first, since the route now continues as a ride from this
        // station.
        onWalkwayDestination()
        waitForBusArrival(shortName, direction, destinationID)

        val text = if (transportType === TransportType.BIKE) {
            String.format(getString(R.string.tts_text_on_departure_station_bike), departure.fullName)
        } else {
            String.format(getString(R.string.tts_text_on_departure_station), departure.fullName, transportType.name(resources), shortName, direction, arrival.fullName)
        }
        showNotificationOrDialog(text)
    }

    override fun onDepartureLeft(departure: Station) {
        Timber.d("onDepartureLeft %s", departure)
        watchForBusIfNeeded()
    }

    override fun onLeftIntermediateStation(nextStation: Station, isLastStation: Boolean) {
        Timber.d("onLeftIntermediateStation %s, isLastStation %b", nextStation.fullName, isLastStation)
        // The get-off text is chosen when the next station is the leg's last, so the rider is told
        // to leave there.
        val resId =
                if (isLastStation) R.string.tts_text_on_left_intermediate_station_get_off
                else R.string.tts_text_on_left_intermediate_station
        textToSpeech(getString(resId, nextStation.fullName))

        watchForBusIfNeeded()
    }

    override fun onDestination(destination: Station) {
        Timber.d("onDestination %s", destination.fullName)
        // The arrival message is spoken before the route is torn down, since stopRoute releases
        // ttsController; it is shown afterwards, since stopRoute clears the notifications.
        val text = String.format(getString(R.string.tts_text_on_destination), destination.fullName)
        textToSpeech(text)
        stopRoute()
        showNotificationOrDialog(text)
    }

    override fun onDestinationIsNextStop(station: String, bus: Bus) {
        // Once the prompt has been shown, later calls for the same route return at once, even for
        // another bus.
        if (showStopRequestDialog) {
            return
        }

        val text = getString(R.string.text_next_stop_get_off, station)
        textToSpeech(text)
        // In the foreground the dialog activity receives the station and bus; in the background a
        // notification carries the same text.
        if (Utils.isAppOnForeground(this)) {
            StopRequestDialogActivity.show(this, station, bus)
        } else {
            busNotificationPresenter.showRouteInfoNotification(message = text)
        }

        showStopRequestDialog = true
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        // Removing the app from the recent tasks ends the route as well.
        stopRoute()
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        stopRoute()
        super.onDestroy()
    }

    /**
     * Only logs; a null departure is ignored.
     */
    override fun walkToFirstStation(departure: Station?) {
        if (departure == null) {
            return
        }
        Timber.d("walkToFirstStation: %s ", departure.fullName)
    }

    override fun onWalkwayStarted(walkway: PartialRoute) {
        // The walkway leg is handed to walkwayController with this service as context.
        walkwayController.startNavigation(this, walkway)
    }

    override fun onWalkwayTransferStation(departure: Station, arrival: Station) {
        Timber.d("onWalkwayTransferStation, departure %s, arrival %s", departure, arrival)

        // A destination whose type equals StationType.Stop.value gets the station-to-station
        // transfer text; any other destination type gets the general walkway transfer text.
        val text = if (StationType.Stop.value == routeController.getDestination().type) {
            String.format(getString(R.string.tts_text_on_walkway_transfer_station), departure.fullName, arrival.fullName)
        } else {
            String.format(getString(R.string.tts_text_on_walkway_transfer), departure.fullName, arrival.fullName)
        }
        showNotificationOrDialog(text)
    }

    override fun onWalkwayDestination() {
        // Also reached from stopRoute and onDeparture, so walkway navigation ends both at a
        // walkway's end and when a ride begins.
        stopWalkwayNavigation()
    }

    fun hasRoute(): Boolean {
        return routeController.hasRoute()
    }

    fun stopWalkwayNavigation() {
        walkwayController.stopWalkwayNavigation(this)
        Timber.d("stopWalkwayNavigation")
    }

}
