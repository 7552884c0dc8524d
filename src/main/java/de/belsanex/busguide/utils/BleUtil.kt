/*
 * Opens the system Bluetooth settings screen through a helper whose parameters match a dialog
 * button callback.
 */
package de.belsanex.busguide.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

object BleUtil {
  private var showSettingDialog = true

  private fun openBluetoothSettings(context: Context, di: DialogInterface, i: Int) {
    context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
  }

  fun checkBluetoothStatus(context: Context) {
  }
}
