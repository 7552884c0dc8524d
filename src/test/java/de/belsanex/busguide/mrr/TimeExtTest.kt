/*
 * Checks the German ride durations that convertSeconds formats from a count of seconds, using the
 * application's resources.
 */
package de.belsanex.busguide.mrr

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeExtTest {

    /** Koin is global: the AppController that Robolectric starts for this test starts it too. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun rideDurationsDropZeroPartsAndPadAfterALargerUnit() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Zero seconds still yields the seconds part on its own.
        assertEquals("0 Sek.", 0L.convertSeconds(resources))
        // 125 seconds is 2 minutes and 5 seconds. The seconds are padded to two digits after the
        // minutes.
        assertEquals("2 Min. 05 Sek.", 125L.convertSeconds(resources))
        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, and both smaller parts are
        // padded.
        assertEquals("1 Std. 02 Min. 05 Sek.", 3725L.convertSeconds(resources))
        assertEquals("1 Std. 05 ", 3900L.convertSeconds(resources))
    }
}
