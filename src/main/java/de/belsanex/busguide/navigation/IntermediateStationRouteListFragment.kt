/*
 * Shows the intermediate stations of one partial route and keeps them current from RouteService.
 * The fragment binds to the service in onResume and unbinds in onPause. Once connected, it
 * registers itself as the route info listener and starts watching for the current bus. Each route
 * info update swaps in the matching partial route from the new list and refreshes the adapter. The
 * bus arrival, departure and destination callbacks are ignored.
 */
package de.belsanex.busguide.navigation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment
import de.belsanex.busguide.routeselection.model.PartialRoute
import timber.log.Timber

class IntermediateStationRouteListFragment : IntermediateStationListFragment(), ServiceConnection, RouteController.OnRouteInfoChangeListener {

    private var routeService: RouteService? = null
    private var mBound: Boolean = false

    override fun onDestination() {
        // Do nothing
    }

    override fun onBusLeaved() {
        // Do nothing
    }

    override fun onBusArrived(bus: Bus, isCurrentBus: Boolean) {
        // Do nothing
    }

    /**
     * Unbinds only while mBound is set. An IllegalArgumentException from unbindService is logged
     * and the flag is cleared anyway, so the next onResume binds again.
     */
    override fun onPause() {
        super.onPause()
        if (mBound) {
            try {
                activity?.unbindService(this)
            } catch (e: IllegalArgumentException) {
                Timber.w(e, "onDestroy unbindService")
            }
            mBound = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume without a binding binds again. Otherwise the bound service is reused, but the
        // listener is still re-registered and watching restarted.
        if (!mBound) {
            mBound = activity?.bindService(Intent(activity, RouteService::class.java), this, Context.BIND_AUTO_CREATE) == true
        } else {
            initService()
        }
    }

    private fun initService() {
        routeService?.setOnRouteInfoChangeListener(this)
        routeService?.watchForCurrentBus()
    }

    /**
     * Runs after the bindService call in onResume succeeds. The binder is cast to
     * RouteService.LocalBinder, so only that local binder is expected here.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        routeService = (service as RouteService.LocalBinder).service
        initService()
        // The flag is set here as well, so a later onResume that finds it set reuses the service
        // without binding again.
        mBound = true
    }

    override fun onServiceDisconnected(name: ComponentName) {
        mBound = false
    }

    /**
     * Searches the new list for the first entry equal to the current partialRoute and keeps that
     * instance, so later reads see its newer data. With a null list or no match, the old value
     * stays. The return@run leaves only the run block, so the adapter update below still runs.
     */
    override fun onRouteInfoChanged(routeInfoList: List<PartialRoute>?) {
        run {
            routeInfoList?.forEach { route ->
                if (partialRoute == route) {
                    partialRoute = route
                    return@run
                }
            }
        }

        // Skipped while partialRoute is null.
        partialRoute?.let { listAdapter.setData(it) }
    }

}
