package de.belsanex.busguide.tutorial

import android.view.View
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import androidx.viewpager.widget.ViewPager

@RunWith(RobolectricTestRunner::class)
class MaterialTutorialActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    @Test
    fun thePagesLeadToTheDoneButton() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_tips_tricks)
        val intent = shadowOf(main).nextStartedActivity
        val tutorial = Robolectric.buildActivity(MaterialTutorialActivity::class.java, intent).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.viewPager)
        NewsHarness.waitFor("the tutorial pages") { pager.adapter?.count == 3 }
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.done).visibility)

        repeat(2) { tutorial.findViewById<View>(R.id.next).performClick() }
        NewsHarness.waitFor("the done button") { tutorial.findViewById<View>(R.id.done).visibility == View.VISIBLE }
        tutorial.findViewById<View>(R.id.done).performClick()
        assertTrue(tutorial.isFinishing)
    }
}
