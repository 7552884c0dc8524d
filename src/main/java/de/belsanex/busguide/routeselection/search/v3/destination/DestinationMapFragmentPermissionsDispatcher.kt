/*
 * Puts the fragment's setMyLocationEnabled behind the fine-location permission.
 * setMyLocationEnabledWithPermissionCheck calls it at once when the permission is already held,
 * and otherwise requests it under code 2. The fragment must forward the result to
 * onRequestPermissionsResult, which enables location only if every result was granted.
 */
@file:JvmName("DestinationMapFragmentPermissionsDispatcher")

package de.belsanex.busguide.routeselection.search.v3.destination

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SETMYLOCATIONENABLED = 2

private val PERMISSION_SETMYLOCATIONENABLED = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun DestinationMapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SETMYLOCATIONENABLED -> {
            // A denial or any other request code does nothing.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                setMyLocationEnabled()
            }
        }
    }
}

fun DestinationMapFragment.setMyLocationEnabledWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SETMYLOCATIONENABLED)) {
        setMyLocationEnabled()
    } else {
        requestPermissions(PERMISSION_SETMYLOCATIONENABLED, REQUEST_SETMYLOCATIONENABLED)
    }
}
