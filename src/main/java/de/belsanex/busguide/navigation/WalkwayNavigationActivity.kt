/*
 * Runs walking or cycling navigation for one route segment taken from the A2B repository. onCreate
 * subscribes to the repository's current segment and picks the track points that match the ride
 * settings. It passes them, with the segment's end station and color, to startNavigation. That
 * method builds a map navigation fragment with a rerouting callback and wires a segmented control
 * to switch between it and a bearing view, saving the chosen tab. onStop hands the segment to the
 * bus notification presenter, and onDestroy disposes the subscription, clears the repository and
 * resets that notification entry to null.
 */
package de.belsanex.busguide.navigation

import solid.optional.Optional

import timber.log.Timber

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.location.Location
import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import de.belsanex.bearing.BearingFragment
import de.belsanex.bearing.geo.GeoPoint
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.databinding.ActivityWalkwayNavigationBinding
import de.belsanex.busguide.map.maplayer.MapLayerProvider
import de.belsanex.busguide.routeselection.a2b.A2bRepository
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.toTrackPoints
import de.belsanex.busguide.setting.ride.RideSettingController
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.navigation.beans.TrackPoint
import de.belsanex.navigation.fragment.NavigationFragment
import de.belsanex.navigation.fragment.rerouting.ReroutingProvider
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class WalkwayNavigationActivity : BaseActivity() {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var navigationSettingPreferences: NavigationSettingPreferences

    @Inject
    lateinit var busNotificationPresenter: BusNotificationPresenter

    @Inject
    lateinit var repository: A2bRepository

    @Inject
    lateinit var rideSettingController: RideSettingController

    @Inject
    lateinit var mapLayerProvider: MapLayerProvider

    /**
     * Inflated on first access, which is setContentView in onCreate; no thread-safety is needed
     * because only the main thread touches it.
     */
    private val binding by lazy(NONE) { ActivityWalkwayNavigationBinding.inflate(layoutInflater) }

    /**
     * Starts disposed so onDestroy can call dispose even if onCreate never replaced it.
     */
    private var subscription: Disposable = Disposable.disposed()
    /**
     * Kept so the back-press dialog can stop navigation and the map tab can show the same instance
     * again.
     */
    private var navigationFragment: NavigationFragment? = null
    /**
     * Last emitted segment, null until the repository emits one; onStop forwards it to the
     * notification presenter.
     */
    private var partialRoute: PartialRoute? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (application as AppController).rootComponent.inject(this)

        // The injected fields are lateinit, so the inject call above must run before any of them
        // is read here or below.
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(this, it) }

        binding.backButton.setOnClickListener { onBackPressed() }

        // Empty Optionals are filtered out, so nothing starts until the repository holds a
        // segment; every later emission runs startNavigation again and builds a new fragment.
        subscription = repository.partialRoute()
            .filter(Optional<PartialRoute>::isPresent)
            .map(Optional<PartialRoute>::get)
            .map { partialRoute ->
                Timber.d("Start navigation for partialRoute $partialRoute")

                val avoidMainStreet = rideSettingController.isAvoidMainStreet()
                val preferBikeway = rideSettingController.isPreferBikeway()

                // Ride settings only affect bike segments, and avoiding main streets wins over
                // preferring bikeways: with both set, trackPointsForAvoidMainStreet is used.
                val trackPoints = if (partialRoute.isBike) {
                    when {
                        avoidMainStreet -> partialRoute.trackPointsForAvoidMainStreet
                        preferBikeway -> partialRoute.trackPointsForPreferBikeway
                        else -> partialRoute.trackPoints
                    }
                } else {
                    partialRoute.trackPoints
                }

                Timber.d("trackPoints $trackPoints")

                // The Pair carries the segment and its chosen points across the scheduler switch
                // to the subscriber.
                Pair(partialRoute, trackPoints)
            }
            .compose(schedulerProvider.applySchedulers())
            .subscribe { pair ->
                val partialRoute = pair.first
                val trackPoints = pair.second
                this.partialRoute = partialRoute

                val color = partialRoute.type.colorId(applicationContext)
                // Masks off the alpha byte and formats the rest as six hex digits, e.g. 0xFF3366CC
                // becomes "#3366CC".
                val colorString = String.format("#%06X", 0xFFFFFF and color)
                val points = trackPoints.toTrackPoints()
                Timber.d("points $points")
                // The last station is the end point for the route, the rerouting request and the
                // bearing view alike.
                startNavigation(points, partialRoute.lastStationLatitude, partialRoute.lastStationLongitude, partialRoute.isBike, colorString)
            }
    }

    /**
     * Builds the navigation fragment, registers the tab listener, then checks the saved tab so the
     * listener can show the matching fragment.
     */
    private fun startNavigation(
        trackPoints: ArrayList<TrackPoint>,
        endLat: Double,
        endLon: Double,
        isBikeRoute: Boolean,
        colorString: String
    ) {

        val reroutingCallback = object : ReroutingProvider {
            override fun getReroutingTrackPoints(location: Location?): ArrayList<TrackPoint> {
                // Without a location there is no start point, so an empty track is returned
                // instead of calling the repository.
                if (location == null) return ArrayList()
                // blockingGet holds the calling thread until the repository answers; an error is
                // shown through the error presenter on the UI thread and still propagates out of
                // blockingGet.
                return repository.getPoints(location.latitude, location.longitude, endLat, endLon, isBikeRoute)
                    .map { points2 -> points2.toTrackPoints() }
                    .doOnError { throwable -> runOnUiThread { this@WalkwayNavigationActivity.errorPresenter.handleError(throwable) } }
                    .blockingGet()
            }
        }

        // Created once per startNavigation call and reused each time the map tab is selected.
        navigationFragment = NavigationFragment.newInstance(trackPoints, colorString, mapLayerProvider.layerUrl(), reroutingCallback)
        binding.segmentedControl.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.navigationButton -> {
                    showFragment(navigationFragment)
                    navigationSettingPreferences.setMapFragmentLastTab(true)
                }
                R.id.bearingButton -> {
                    // A new bearing fragment is made on every switch to this tab, pointing at the
                    // segment's end.
                    showFragment(BearingFragment.newInstance(GeoPoint(endLat, endLon)))
                    navigationSettingPreferences.setMapFragmentLastTab(false)
                }
            }
        }
        binding.segmentedControl.check(if (navigationSettingPreferences.isLastTabMapFragment()) R.id.navigationButton else R.id.bearingButton)
    }

    /**
     * A null fragment is ignored; each shown fragment replaces the container content and is added
     * to the back stack.
     */
    private fun showFragment(fragment: Fragment?) {
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentContainer, it)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Back asks for confirmation; "yes" stops navigation before finishing, "no" only closes the
     * dialog.
     */
    override fun onBackPressedSupport() {
        AlertDialog.Builder(this)
            .setMessage(R.string.dialog_title_end_navigation)
            .setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                navigationFragment?.stopNavigation()
                finish()
            }
            .setNegativeButton(R.string.dialog_button_no, null)
            .create()
            .show()
    }

    override fun onDestroy() {
        errorPresenter.destroy()
        subscription.dispose()
        repository.clear()
        // Resets the notification entry that onStop may have set.
        busNotificationPresenter.addWalkwayNavigation(null)
        super.onDestroy()
    }

    override fun onStop() {
        // Skipped when no segment has arrived yet.
        partialRoute?.let { partialRoute -> busNotificationPresenter.addWalkwayNavigation(partialRoute) }
        super.onStop()
    }
}
