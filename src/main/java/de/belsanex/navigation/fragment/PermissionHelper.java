/*
 * Handles fine-location permission for NavigationFragment: if it is already held, location updates
 * start at once; otherwise the system dialog is requested with code 0, and handlePermissionResult
 * turns the answer into updates or a waiting-panel title.
 */
package de.belsanex.navigation.fragment;

import permissions.dispatcher.PermissionUtils;
import androidx.fragment.app.FragmentActivity;

final class PermissionHelper {
	private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

	static void requestPermission(NavigationFragment fragment) {
		FragmentActivity context = fragment.requireActivity();
		if (PermissionUtils.hasSelfPermissions(context, LOCATION_PERMISSIONS)) {
			fragment.startLocationUpdates();
		} else {
			fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
		}
	}

	static void handlePermissionResult(NavigationFragment fragment, int requestCode, int[] grantResults) {
		// Only results for request code 0, the code used by requestPermission, are handled.
		if (requestCode == 0) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				fragment.startLocationUpdates();
			} else {
				if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
					fragment.refreshWaitingTitle();
				} else {
					fragment.showWaitingTitle();
				}
			}
		}
	}
}
