/*
 * Opens the tips-and-tricks entry from the main screen's menu and builds the tutorial from the
 * intent that the main activity started. It waits until the pager holds three pages with the done
 * button hidden. Two taps on next move to the last page, and tapping done must finish the
 * tutorial.
 */
package de.belsanex.busguide.tutorial

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class MaterialTutorialActivityTest : NewsAppTest() {
    @Test
    fun thePagesLeadToTheDoneButton() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_tips_tricks)
        val intent = NewsHarness.started(main)
        val tutorial = Robolectric.buildActivity(MaterialTutorialActivity::class.java, intent).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.viewPager)
        NewsHarness.waitFor("the tutorial pages") { pager.adapter?.count == 3 }
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.done).visibility)

        // Two taps take the pager from the first of its three pages to the third, the one whose
        // done button shows.
        repeat(2) { tutorial.findViewById<View>(R.id.next).performClick() }
        // The pager scrolls to the page while the screen draws its frames.
        NewsHarness.waitFor("the done button") {
            // Each poll advances the main looper by 100 ms and lets the pager compute its scroll,
            // so the page change completes and the done button's visibility updates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            pager.computeScroll()
            tutorial.findViewById<View>(R.id.done).visibility == View.VISIBLE
        }
        tutorial.findViewById<View>(R.id.done).performClick()
        assertTrue(tutorial.isFinishing)
    }
}
