/*
 * Runs checkBluetoothStatus on a RouteFragment only once the BLUETOOTH permission is held. If the
 * permission is already granted, the check function calls it at once; otherwise it requests the
 * permission under request code 10. The fragment must forward its permission results to
 * onRequestPermissionsResult here.
 */
@file:JvmName("RouteFragmentPermissionsDispatcher")

package de.belsanex.busguide.navigation

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKBLUETOOTHSTATUS = 10

private val PERMISSION_CHECKBLUETOOTHSTATUS = arrayOf(Manifest.permission.BLUETOOTH)

fun RouteFragment.checkBluetoothStatusWithPermissionCheck() {
        if (PermissionUtils.hasSelfPermissions(requireActivity(),
                        *PERMISSION_CHECKBLUETOOTHSTATUS)) {
            checkBluetoothStatus()
        } else {
            // The result for this request arrives later through the fragment's permission
            // callback, not here.
            requestPermissions(PERMISSION_CHECKBLUETOOTHSTATUS,
                    REQUEST_CHECKBLUETOOTHSTATUS)
        }
}

fun RouteFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKBLUETOOTHSTATUS -> {
            // Proceeds only when every entry in grantResults is granted. A denial ends the flow
            // silently.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkBluetoothStatus()
            }
        }
        else -> Unit
    }
}
