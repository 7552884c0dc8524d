/*
 * Hosts the bearing screen. It reads an optional GeoPoint destination from the launching intent
 * and adds a BearingFragment for it to the container.
 */
package de.belsanex.bearing

import de.belsanex.busguide.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.belsanex.bearing.geo.GeoPoint

class BearingActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_bearing)

		// A missing extra, or one that is not a GeoPoint, gives null, and the fragment is still
		// created with that null.
		val destination = intent?.extras?.getSerializable(GEO_POINT_CONFIG) as? GeoPoint
		supportActionBar?.run {
			// The title changes only when a destination was passed.
			if (destination != null)
				title = "Bearing"
		}

		val fragment = BearingFragment.newInstance(destination)
		supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
	}

	companion object {

		private const val GEO_POINT_CONFIG = "BEARING_CONFIG"
	}
}
