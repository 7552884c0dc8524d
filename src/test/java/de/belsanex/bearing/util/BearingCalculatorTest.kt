/*
 * Checks that BearingCalculator.relativeBearing gives a signed angle from the heading to the
 * direction of a target, positive to the right and negative to the left, including headings on
 * either side of north.
 */
package de.belsanex.bearing.util

import android.app.Application
import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BearingCalculatorTest {

    /**
     * Robolectric supplies a working Location. The provider name is arbitrary, and only latitude
     * and longitude are set.
     */
    private fun at(latitude: Double, longitude: Double) = Location("test").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    @Test
    fun relativeBearingWrapsAcrossNorth() {
        // due east of the start, seen while facing 350 degrees: the target lies 100 degrees to the right
        assertEquals(100, BearingCalculator.relativeBearing(at(51.96, 7.62), at(51.96, 7.63), 350f))
        // due west, facing 10 degrees: 100 degrees to the left
        assertEquals(-100, BearingCalculator.relativeBearing(at(51.96, 7.62), at(51.96, 7.61), 10f))
    }
}
