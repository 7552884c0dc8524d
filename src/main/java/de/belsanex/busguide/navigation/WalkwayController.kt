/*
 * Runs walking navigation for one partial route through NavigationService. startNavigation stores
 * the walkway's track points, then starts and binds the service. Once the service is connected,
 * RouteController becomes its delegate and the tour starts with those points. Destination speech
 * is turned off and location updates are requested at that point. stopWalkwayNavigation removes
 * the delegate, stops tracking and unbinds if the service is still bound.
 */
package de.belsanex.busguide.navigation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Point
import de.belsanex.busguide.routeselection.model.toTrackPoints
import de.belsanex.navigation.beans.TrackPoint
import de.belsanex.navigation.service.NavigationService

class WalkwayController(private val routeController: RouteController) {

    private var isWalkwayServiceBound: Boolean = false
    private var navigationService: NavigationService? = null

    /**
     * Holds the points from the last startNavigation call until the connection callback converts
     * them. It can be null when the walkway has no track points.
     */
    private var trackPoints: List<Point>? = ArrayList()

    private val walkwayServiceServiceConnection = object : ServiceConnection {

        override fun onServiceDisconnected(name: ComponentName) {
            isWalkwayServiceBound = false
        }

        // The tour starts here rather than in startNavigation, because the service reference only
        // exists once binding completes.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            isWalkwayServiceBound = true
            navigationService = (service as NavigationService.LocalBinder).service
            navigationService?.addDelegate(routeController)

            val trackPointList: ArrayList<TrackPoint> = trackPoints.toTrackPoints()

            navigationService?.startTour(trackPointList)
            navigationService?.setDestinationSpeechEnabled(false)
            navigationService?.requestLocationUpdate()
        }
    }

    /**
     * Has no effect before the service has connected.
     */
    fun setNavigationServiceMute() {
        navigationService?.setSpeechEnabled(false)
    }

    fun startNavigation(context: Context, walkway: PartialRoute) {
        trackPoints = walkway.trackPoints

        val serviceIntent = Intent(context, NavigationService::class.java)
        try {
            // Starting the service before binding keeps it running after unbinding, until it stops
            // itself or is stopped.
            context.startService(serviceIntent)
            context.bindService(serviceIntent, walkwayServiceServiceConnection, Context.BIND_AUTO_CREATE)
        } catch (t: Throwable) {
            t.printStackTrace()
            try {
                Toast.makeText(context, "Routenberechnung fehlgeschlagen", Toast.LENGTH_SHORT).show()
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }

    fun stopWalkwayNavigation(context: Context) {
        // Removing the delegate and stopping tracking act on the last connected service even if it
        // is no longer bound. The unbind runs at most once, because the flag is cleared before it.
        navigationService?.removeDelegate(routeController)
        navigationService?.stopTracking()
        if (isWalkwayServiceBound) {
            isWalkwayServiceBound = false
            context.unbindService(walkwayServiceServiceConnection)
        }
    }
}
