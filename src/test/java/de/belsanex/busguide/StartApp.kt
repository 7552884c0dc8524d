/*
 * Drives a full app start under Robolectric with three companion helpers. next polls the main
 * looper until an intent the caller wants is started, visibleTexts gathers the shown texts of a
 * view tree, and screenshot renders a window to a PNG. The test chains them in a fixed order: the
 * splash leads to the EULA, the accept click leads to MainActivity, then the main screen's tabs,
 * texts and picture are read, followed by the message of the day intent. A second splash must then
 * lead straight to MainActivity, because the acceptance from the first pass is still in place.
 */
package de.belsanex.busguide

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.SplashActivity
import de.belsanex.busguide.eula.EulaActivity
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command: starts the stand-in server, launches SplashActivity under
 * Robolectric with AppController (the manifest's application), accepts the EULA, follows to
 * MainActivity, prints what the main screen shows and writes a PNG of it (target/start-screen.png)
 * and the message of the day it opens; then starts the app a second time, which goes straight to
 * MainActivity.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : NewsAppTest() {

    companion object {
        /**
         * A missing component gives a null class name, so an intent without a component never
         * counts as the message of the day.
         */
        fun isMessageOfTheDay(intent: Intent) = intent.component?.className == MessageOfTheDayActivity::class.java.name

        /**
         * The next activity the app started that [wanted] accepts, others are passed over (by
         * default the message of the day, which the main screen opens whenever its load answers);
         * the splash screen starts its next activity from its own thread.
         */
        fun next(from: Activity, wanted: (Intent) -> Boolean = { !isMessageOfTheDay(it) }): Intent {
            // The deadline is 30 seconds of wall-clock time. Polling is needed because the intent
            // may be started from another thread after the call begins.
            val deadline = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < deadline) {
                // Runs the posted main-thread work first, so an activity start it makes is
                // recorded before the queue is read.
                ShadowLooper.idleMainLooper()
                // nextStartedActivity takes the intent off the shadow's queue. A passed-over
                // intent is therefore consumed and not seen by a later call.
                val intent = shadowOf(from).nextStartedActivity
                // An empty queue waits 50 ms before the next round. An unwanted intent loops again
                // at once, so several queued intents are drained without delay.
                if (intent == null) Thread.sleep(50) else if (wanted(intent)) return intent
            }
            // Reached only when nothing wanted was started within the 30 seconds.
            throw AssertionError("${from.javaClass.simpleName}: no activity started")
        }

        /**
         * A view that is not shown drops its whole subtree. Blank texts are left out. Children are
         * walked depth-first in child order, so the list follows the layout's order.
         */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * The decor view has no real window to size it, so the helper measures and lays it out at
         * exactly 480 by 800 before drawing it into a bitmap of the same size.
         */
        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            root.measure(
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 480, 800)
            val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Creates the target directory on first use. The PNG is lossless, so the quality value
            // 100 has no effect.
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun start() {
        // setup runs the activity through create, start and resume, as a launch would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val eulaIntent = next(splash)
        assertEquals(EulaActivity::class.java.name, eulaIntent.component?.className)

        val eula = Robolectric.buildActivity(EulaActivity::class.java, eulaIntent).setup().get()
        println("EULA: " + visibleTexts(eula.window.decorView))
        // The accept click is what lets the second start at the end skip the EULA.
        eula.findViewById<View>(R.id.accept).performClick()

        val mainIntent = next(eula)
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // Lets the main screen's posted startup work run before its views are read.
        ShadowLooper.idleMainLooper()

        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Collects the tab titles in menu order, which the assertion below compares position by
        // position.
        val tabs = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        println("Main screen tabs: $tabs")
        println("Main screen texts: " + visibleTexts(main.window.decorView))
        val png = File("target/start-screen.png")
        screenshot(main, png)
        println("Main screen picture: ${png.absolutePath}")
        // The assertions come after the prints, so the tabs, texts and picture path are reported
        // even when they fail.
        assertEquals(
            listOf(R.string.title_connection, R.string.title_map, R.string.title_tickets, R.string.title_bus_more).map(main::getString),
            tabs
        )
        // The 1000-byte bound asserts that the written picture has real content, not just that the
        // file exists.
        assertTrue(png.length() > 1000)
        // Here the message of the day is the wanted intent. Its DATA extra carries the page it
        // opens.
        println("Message of the day: " + next(main, ::isMessageOfTheDay).getStringExtra("DATA"))

        // A second start skips the EULA.
        val secondSplash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Uses the default filter, so a message of the day started on the way is passed over.
        val secondIntent = next(secondSplash)
        assertNotNull(secondIntent.component)
        assertEquals(MainActivity::class.java.name, secondIntent.component?.className)
    }
}
