/*
 * Tells the attached view to refresh whenever a local broadcast reports a change to the location
 * setting or to the location permission. Both receivers are registered when a view is attached and
 * unregistered in destroy, so destroy has to follow attachView. Both broadcasts lead to the same
 * view callback.
 */
package de.belsanex.busguide.core.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.presenter.Presenter

class LocationSettingPresenter(private val localBroadcastManager: LocalBroadcastManager) : Presenter<LocationSettingPresenter.View>() {

    private val locationSettingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The call is skipped while view is null.
            view?.onLocationPermissionOrSettingChanged()
        }
    }

    private val permissionSettingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            view?.onLocationPermissionOrSettingChanged()
        }
    }

    override fun attachView(view: LocationSettingPresenter.View) {
        super.attachView(view)
        // These action strings must match the ones used by the senders of the local broadcasts, or
        // the receivers never fire.
        localBroadcastManager.registerReceiver(locationSettingReceiver,  IntentFilter("LOCATION_ENABLE_ACTION"))
        localBroadcastManager.registerReceiver(permissionSettingReceiver,  IntentFilter("PERMISSION_ENABLE_ACTION"))
    }

    override fun destroy() {
        super.destroy()
        localBroadcastManager.unregisterReceiver(locationSettingReceiver)
        localBroadcastManager.unregisterReceiver(permissionSettingReceiver)
    }

    interface View : Presenter.View2 {
        fun onLocationPermissionOrSettingChanged()
    }
}
