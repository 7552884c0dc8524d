/*
 * Guards ReturnBikeActivity.load behind the fine-location permission. It loads at once when access
 * is already granted, and otherwise requests it with code 8. The activity forwards the answer to
 * onRequestPermissionsResult here, which loads on a grant.
 */
@file:JvmName("ReturnBikeActivityPermissionsDispatcher")

package de.belsanex.busguide.mrr.returnbike

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOAD = 8

private val PERMISSION_LOAD = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun ReturnBikeActivity.loadWithPermissionCheck() {

    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_LOAD)) {
        load()
    } else {
        androidx.core.app.ActivityCompat.requestPermissions(this,
                PERMISSION_LOAD,
                REQUEST_LOAD)
    }

}

fun ReturnBikeActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {

    // Any request code other than REQUEST_LOAD is ignored.
    when (requestCode) {

        REQUEST_LOAD -> {
            // A denial, whether or not a rationale would be shown, ends in showDeniedForLocation.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                load()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOAD)) {
                    showDeniedForLocation()
                } else {
                    showDeniedForLocation()
                }
            }
        }

    }

}
