package de.belsanex.busguide.routeselection.list

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Asks for fine location before [RouteListFragment.loadRoute]; a refusal goes to
 * [RouteListFragment.showDeniedForLocation].
 */
object RouteListFragmentPermissionsDispatcher {

    private const val REQUEST_LOADROUTE = 6

    private val PERMISSION_LOADROUTE = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    fun loadRouteWithPermissionCheck(target: RouteListFragment) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), *PERMISSION_LOADROUTE)) {
            target.loadRoute()
        } else {
            target.requestPermissions(PERMISSION_LOADROUTE, REQUEST_LOADROUTE)
        }
    }

    fun onRequestPermissionsResult(target: RouteListFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_LOADROUTE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                target.loadRoute()
            } else {
                target.showDeniedForLocation()
            }
        }
    }
}
