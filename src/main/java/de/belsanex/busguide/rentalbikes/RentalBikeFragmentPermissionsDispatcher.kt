/*
 * Gates loading on fine location permission. loadWithPermissionCheck calls load at once if the
 * permission is held, and otherwise asks for it under request code 7. The result handler then
 * either loads or shows the denied view.
 */
@file:JvmName("RentalBikeFragmentPermissionsDispatcher")

package de.belsanex.busguide.rentalbikes

import permissions.dispatcher.PermissionUtils

private val PERMISSION_LOAD = arrayOf("android.permission.ACCESS_FINE_LOCATION")

/**
 * The same code has to be used in both functions. Results that arrive with any other code are
 * ignored.
 */
private const val REQUEST_LOAD = 7

fun RentalBikeFragment.loadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOAD)) {
        load()
    } else {
        requestPermissions(PERMISSION_LOAD, REQUEST_LOAD)
    }
}

fun RentalBikeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_LOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                load()
            } else {
                // The rationale result is not used, so the denied view is shown in either case.
                PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOAD)
                showDeniedForLocation()
            }
        }
    }
}
