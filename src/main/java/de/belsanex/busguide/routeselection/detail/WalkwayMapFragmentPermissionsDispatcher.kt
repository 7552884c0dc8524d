/*
 * These functions add a permission check around enabling the my-location layer. If fine location
 * is already granted, the action runs at once; otherwise permission is requested under a fixed
 * request code. The result handler runs the action only for that code and only when
 * verifyPermissions accepts the grant results.
 */
@file:JvmName("WalkwayMapFragmentPermissionsDispatcher")

package de.belsanex.busguide.routeselection.detail

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SETMYLOCATIONENABLED = 14
private val PERMISSION_SETMYLOCATIONENABLED = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun WalkwayMapFragment.setMyLocationEnabledWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            requireActivity(),
            *PERMISSION_SETMYLOCATIONENABLED)
    ) {
        setMyLocationEnabled()
    } else {
        requestPermissions(
            PERMISSION_SETMYLOCATIONENABLED,
            REQUEST_SETMYLOCATIONENABLED
        )
    }
}

/**
 * Results for any other request code are ignored.
 */
fun WalkwayMapFragment.onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_SETMYLOCATIONENABLED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                setMyLocationEnabled()
            }
        }
    }
}
