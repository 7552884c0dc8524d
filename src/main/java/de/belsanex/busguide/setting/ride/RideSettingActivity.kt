/*
 * Opens the ride settings screen by showing its layout and adding RideSettingsFragment to the
 * container. This happens only on first creation, so a recreated activity does not add a second
 * fragment.
 */
package de.belsanex.busguide.setting.ride

import android.os.Bundle
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity

class RideSettingActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_ride_setting)
    if (savedInstanceState != null) return
    loadRootFragment(R.id.container, RideSettingsFragment())
  }
}
