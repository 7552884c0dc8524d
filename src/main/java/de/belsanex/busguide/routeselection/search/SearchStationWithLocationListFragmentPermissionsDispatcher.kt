/*
 * Gates station loading on fine location permission. loadDataWithPermissionCheck either loads at
 * once or asks for the permission. The fragment forwards the answer to onRequestPermissionsResult,
 * which loads when the permission is granted and otherwise shows the denied view.
 */
@file:JvmName("SearchStationWithLocationListFragmentPermissionsDispatcher")

package de.belsanex.busguide.routeselection.search

import android.Manifest.permission.ACCESS_FINE_LOCATION
import permissions.dispatcher.PermissionUtils

/**
 * Must not clash with any other request code that this fragment uses.
 */
private const val REQUEST_LOADDATA = 12

private val PERMISSION_LOADDATA = arrayOf(ACCESS_FINE_LOCATION)

fun SearchStationWithLocationListFragment.loadDataWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOADDATA)) {
        loadData()
    } else {
        requestPermissions(PERMISSION_LOADDATA, REQUEST_LOADDATA)
    }
}

fun SearchStationWithLocationListFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_LOADDATA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadData()
            } else {
                PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADDATA)
                showDeniedForLocation()
            }
        }
    }
}
