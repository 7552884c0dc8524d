/*
 * Starts location updates only once fine location is granted. If it is already held, updates start
 * at once; otherwise the fragment asks for it. On grant the result starts updates; on denial it
 * shows a message, chosen by whether a rationale should be shown.
 */
package de.belsanex.bearing

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val PERMISSIONS_REQUEST_LOCATION_CODE = 0

private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun BearingFragment.requestLocationPermission() =
	when {
		PermissionUtils.hasSelfPermissions(requireActivity(), *LOCATION_PERMISSIONS) -> startLocationUpdates()
		else -> requestPermissions(LOCATION_PERMISSIONS, PERMISSIONS_REQUEST_LOCATION_CODE)
	}

fun BearingFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) =
	when (requestCode) {
		// Results for other request codes are ignored.
		PERMISSIONS_REQUEST_LOCATION_CODE -> when {
			PermissionUtils.verifyPermissions(*grantResults) -> startLocationUpdates()
			!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS) -> showWaitingMessage()
			else -> resetDistanceText()
		}
		else -> Unit
	}
