/*
 * Relays a local broadcast with action BLE_ENABLE_ACTION to the attached view as onBleEnabled.
 * attachView registers the receiver with the LocalBroadcastManager and destroy unregisters it, so
 * the two must run in that order.
 */
package de.belsanex.busguide.radar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.presenter.Presenter

class BleSettingPresenter(private val localBroadcastManager: LocalBroadcastManager) :
    Presenter<BleSettingPresenter.View>() {
    override fun attachView(view: View) {
        super.attachView(view)

        localBroadcastManager.registerReceiver(mMessageReceiver, IntentFilter("BLE_ENABLE_ACTION"))
    }

    override fun destroy() {
        super.destroy()
        localBroadcastManager.unregisterReceiver(mMessageReceiver)
    }

    interface View : Presenter.View2 {
        fun onBleEnabled()
    }

    /**
     * Reads view only when a broadcast arrives, so a broadcast that comes while no view is set
     * does nothing.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            view?.onBleEnabled()
        }
    }
}
