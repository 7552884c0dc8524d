package de.belsanex.busguide.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.fragment.app.Fragment

//Class to make sure that the app can run in background
class BatteryOptimizationExtension {

  private var onOptimized: () -> Unit = {}

  fun checkBatteryOptimization(fragment: Fragment, onOptimized: () -> Unit = {}) {
    // Stored so that onActivityResult can run it later. A new call replaces any earlier pending
    // callback.
    this.onOptimized = onOptimized

    val intent = Intent()
    val packageName = fragment.context?.packageName
    val powerManager = fragment.context?.getSystemService(Context.POWER_SERVICE) as? PowerManager

    // Without a power manager there is nothing to request, so treat it as optimized
    if (powerManager?.isIgnoringBatteryOptimizations(packageName) != false) {
      onOptimized()
    } else {
      intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
      intent.data = Uri.parse("package:$packageName")
      fragment.startActivityForResult(intent, REQUEST_CODE)
    }
  }

  /**
   * Must be forwarded from the fragment's own onActivityResult, or the callback never runs after
   * the settings dialog.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int) {
    // -1 is Activity.RESULT_OK. A declined request leaves the callback uncalled.
    if (requestCode == REQUEST_CODE && resultCode == -1) {
      onOptimized()
    }
  }

  companion object {
    private const val REQUEST_CODE = 911
  }
}
