/*
 * Turns on the map's my-location layer only with ACCESS_FINE_LOCATION. If the permission is
 * already granted, it is enabled at once; otherwise it is requested with code 4. The fragment
 * forwards the result here.
 */
@file:JvmName("IntermediateStationMapDetailFragmentPermissionsDispatcher")

package de.belsanex.busguide.routeselection.detail

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SETMYLOCATIONENABLED = 4

private val PERMISSION_SETMYLOCATIONENABLED = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun IntermediateStationMapDetailFragment.setMyLocationEnabledWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SETMYLOCATIONENABLED)) {
        setMyLocationEnabled()
    } else {
        requestPermissions(PERMISSION_SETMYLOCATIONENABLED, REQUEST_SETMYLOCATIONENABLED)
    }
}

fun IntermediateStationMapDetailFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SETMYLOCATIONENABLED -> {
            // If any grant was denied, nothing happens and the layer stays off.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                setMyLocationEnabled()
            }
        }
    }
}
