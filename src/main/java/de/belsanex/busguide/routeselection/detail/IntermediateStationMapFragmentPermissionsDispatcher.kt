/*
 * Enables the map's my-location layer only with fine-location permission: if it is already held,
 * the layer is enabled at once, otherwise permission is requested under request code 5. The result
 * handler enables the layer only when that same code returns and verifyPermissions accepts the
 * grant results, and it ignores other codes.
 */
@file:JvmName("IntermediateStationMapFragmentPermissionsDispatcher")

package de.belsanex.busguide.routeselection.detail

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SETMYLOCATIONENABLED = 5

private val PERMISSION_SETMYLOCATIONENABLED = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION)

fun IntermediateStationMapFragment.setMyLocationEnabledWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SETMYLOCATIONENABLED)) {
        setMyLocationEnabled()
    } else {
        requestPermissions(PERMISSION_SETMYLOCATIONENABLED, REQUEST_SETMYLOCATIONENABLED)
    }
}

fun IntermediateStationMapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SETMYLOCATIONENABLED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                setMyLocationEnabled()
            }
        }
    }
}
