/*
 * Gates the fragment's data load on fine-location permission. loadDataWithPermissionCheck either
 * loads at once or asks for ACCESS_FINE_LOCATION under request code REQUEST_LOADDATA. The answer
 * comes back through onRequestPermissionsResult, which loads on a grant and calls
 * showDeniedForLocation on a denial.
 */
@file:JvmName("DepartureMonitorListFragmentPermissionsDispatcher")

package de.belsanex.busguide.departure

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Pairs the request with its result; a result carrying any other code is ignored.
 */
private const val REQUEST_LOADDATA = 1

private val PERMISSION_LOADDATA = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun DepartureMonitorListFragment.loadDataWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOADDATA)) {
        loadData()
    } else {
                requestPermissions(
                PERMISSION_LOADDATA,
        REQUEST_LOADDATA
        )
    }
}

fun DepartureMonitorListFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_LOADDATA -> {
            // Every entry in grantResults must be a grant for the load to run.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadData()
            } else {
                PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADDATA)
                showDeniedForLocation()
            }
        }
    }
}
