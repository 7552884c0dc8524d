/*
 * Runs loadRoute only once fine location is granted. loadRouteWithPermissionCheck calls it at once
 * when the permission is held, and otherwise requests it. onRequestPermissionsResult then finishes
 * the flow, so the fragment must forward permission results to it.
 */
@file:JvmName("RouteListFragmentPermissionsDispatcher")

package de.belsanex.busguide.routeselection.list

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * onRequestPermissionsResult acts only on this request code and ignores results that carry any
 * other code.
 */
private const val REQUEST_LOADROUTE = 11

private val PERMISSION_LOADROUTE = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun RouteListFragment.loadRouteWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOADROUTE) ->
            loadRoute()
        else ->
            requestPermissions(PERMISSION_LOADROUTE, REQUEST_LOADROUTE)
    }
}

fun RouteListFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_LOADROUTE ->
            when {
                (PermissionUtils.verifyPermissions(*grantResults)) ->
                    loadRoute()
                else -> {
                    // The returned rationale flag is not used, so every denial ends in
                    // showDeniedForLocation.
                    PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADROUTE)
                    showDeniedForLocation()
                }
            }
    }
}
