/*
 * Gates the loading of nearby stations on fine location permission. loadDataWithPermissionCheck
 * loads at once when the permission is held and otherwise requests it under request code 13.
 * onRequestPermissionsResult handles the answer for that code: it loads on grant and shows the
 * permission view on denial, whether or not a rationale applies.
 */
package de.belsanex.busguide.departure

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOADDATA = 13

private val PERMISSION_LOADDATA = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

internal fun StationAroundListFragment.loadDataWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOADDATA)) {
        loadData()
    } else {
        requestPermissions(PERMISSION_LOADDATA, REQUEST_LOADDATA)
    }
}

internal fun StationAroundListFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_LOADDATA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // PERMISSION GRANTED
                loadData()
            } else {
                // PERMISSION DENIED
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADDATA)) {
                    showDeniedForLocation()
                } else {
                    // NEVER ASK AGAIN
                    showDeniedForLocation()
                }
            }
        }
    }

}
