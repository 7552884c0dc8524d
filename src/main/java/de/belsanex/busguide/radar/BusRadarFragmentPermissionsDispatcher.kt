/*
 * Extension functions on BusRadarFragment that run scan only once fine location permission is
 * held; otherwise they request it under code 0 and route the answer back to scan or to the denied
 * message.
 */
@file:JvmName("BusRadarFragmentPermissionsDispatcher")

package de.belsanex.busguide.radar

import android.Manifest
import permissions.dispatcher.PermissionUtils

fun BusRadarFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Any other request code is ignored.
    when (requestCode) {
        REQUEST_SCAN -> {
            // Scan runs only if every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                scan()
            } else {
                // The rationale result is not used here
                PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SCAN)
                showDeniedForLocation()
            }
        }
    }
}

private const val REQUEST_SCAN = 0

private val PERMISSION_SCAN =
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun BusRadarFragment.scanWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SCAN)) {
        scan()
    } else {
        requestPermissions(PERMISSION_SCAN, REQUEST_SCAN)
    }
}
