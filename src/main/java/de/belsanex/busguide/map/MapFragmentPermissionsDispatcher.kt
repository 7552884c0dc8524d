/*
 * Runs setMyLocationEnabled on a MapFragment once fine location permission is held. If the
 * permission is missing, it asks for it first and resumes from the permission result callback.
 */
@file:JvmName("MapFragmentPermissionsDispatcher")

package de.belsanex.busguide.map

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SETMYLOCATIONENABLED = 6

private val PERMISSION_SETMYLOCATIONENABLED = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun MapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Other request codes are ignored, and a result that fails verifyPermissions does nothing.
        REQUEST_SETMYLOCATIONENABLED -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            setMyLocationEnabled()
        }
    }
}

fun MapFragment.setMyLocationEnabledWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SETMYLOCATIONENABLED)) {
        setMyLocationEnabled()
    } else {
        requestPermissions(PERMISSION_SETMYLOCATIONENABLED, REQUEST_SETMYLOCATIONENABLED)
    }
}
