/*
 * Gates the taxi lookup behind the fine location permission. If the permission is already held,
 * loadTaxi runs at once. Otherwise the permission is requested, and the result callback runs
 * either loadTaxi or showDeniedForLocation.
 */
@file:JvmName("FlexibelMobilFragmentPermissionsDispatcher")

package de.belsanex.busguide.flexibelmobile

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val PERMISSION_LOADTAXI = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Only results carrying this request code are handled. Any other code passes through with no
 * effect.
 */
private const val REQUEST_LOADTAXI = 3

fun FlexibelMobilFragment.loadTaxiWithPermissionCheck() {
    // The spread operator passes the permission array as varargs.
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_LOADTAXI)) {
        loadTaxi()
    } else {
            requestPermissions(PERMISSION_LOADTAXI, REQUEST_LOADTAXI)
    }
}

fun FlexibelMobilFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_LOADTAXI -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadTaxi()
            } else {
                // The rationale result is not used; a denial is always reported the same way.
                PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADTAXI)
                showDeniedForLocation()
            }
        }
    }
}
