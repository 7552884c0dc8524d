/*
 * Holds two helpers for tests that start the whole app. NewsAppTest prepares, once per class, the
 * server, key store and maps the app needs, and stops Koin after each test. NewsHarness walks
 * through the splash, EULA and main screens with StartApp.next, then finds fragments, list rows
 * and texts. Every wait goes through waitFor, which runs the main looper between checks and throws
 * an AssertionError after 30 seconds.
 */
package de.belsanex.busguide

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.SplashActivity
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment
import de.belsanex.busguide.eula.EulaActivity
import de.belsanex.stubs.maps.StandInMaps
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * Base of the tests that start the app: the stand-in server, key store and maps are there before
 * AppController starts, and Koin (global in the JVM) is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class NewsAppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            // All three are installed before any AppController in the class starts, so the app
            // finds them when its dependencies are created.
            StandInServer.start()
            AndroidKeyStoreStandIn.install()
            StandInMaps.install()
        }
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()
}

/**
 * Starts the app as a user does (splash, the EULA on the first start, the main screen) and finds
 * the screens it shows; background requests are waited for while the main looper runs.
 */
object NewsHarness {

    /**
     * Used as the menu item id of the More tab when selectedItemId is set.
     */
    private const val MORE_TAB = 24

    fun startMain(): MainActivity = launchMain().get()

    fun launchMain(): ActivityController<MainActivity> {
        // StartApp.next gives the intent the activity started. When that intent leads to
        // EulaActivity, its accept button is tapped and the following intent is taken instead.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var intent = StartApp.next(splash)
        if (intent.component?.className == EulaActivity::class.java.name) {
            val eula = Robolectric.buildActivity(EulaActivity::class.java, intent).setup().get()
            eula.findViewById<View>(R.id.accept).performClick()
            intent = StartApp.next(eula)
        }
        // The main screen is built with that intent, so it gets what the splash or the EULA screen
        // passed on; one idle pass runs what its start posted.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** The next activity the app started from [from] (the message of the day passed over). */
    fun started(from: FragmentActivity): Intent = StartApp.next(from)

    /** Opens the More tab and taps its entry with the given title, as a user does. */
    fun openMoreEntry(main: MainActivity, @StringRes title: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = MORE_TAB
        val list = shown(main, MoreInfoFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val text = main.getString(title)
        waitFor("the More entry $text") {
            // Laying the list out on every try creates row views for items that arrived since the
            // last pass. The wait ends once a row with the title has been clicked.
            layOut(list)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == text }
                ?.performClick() != null
        }
    }

    /** Scrolls the list to the position, lays it out at phone size and gives the row there. */
    fun row(list: RecyclerView, position: Int): View {
        var row: View? = null
        // scrollToPosition takes effect only at the next layout, so both steps are repeated until
        // a view holder exists for the position.
        waitFor("row $position") {
            list.scrollToPosition(position)
            layOut(list)
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row != null
        }
        return row!!
    }

    /** Measures and lays the view out at phone size (480 x 4000). */
    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 4000)
    }

    /** Ends the main screen as leaving the app does, so the next start binds the bottom bar anew. */
    fun close(main: ActivityController<MainActivity>) {
        main.pause().stop().destroy()
    }

    /** Every text in the view and its children, shown or not. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of the fragment's list (id list) that holds the text, or null, once the list is laid out at phone size. */
    fun row(fragment: Fragment?, text: String): View? {
        // Returns null when the fragment, its view or the list is missing. Only rows laid out
        // within the 4000-pixel height are searched.
        val list = fragment?.view?.findViewById<RecyclerView>(R.id.list) ?: return null
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
    }

    /** Runs the main looper until the condition holds (background requests answer meanwhile). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The looper is idled before each check, so work posted by the previous step runs before
        // the condition is tested.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The shown fragment of the given class anywhere in the activity, waiting until it is there. */
    fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T {
        var found: T? = null
        try {
            waitFor(type.simpleName) {
                found = find(activity.supportFragmentManager, type)
                found?.view != null
            }
        } catch (e: AssertionError) {
            // The fragment tree is appended to the timeout message, so a failure shows which
            // fragments were there instead.
            throw AssertionError("${e.message}; fragments: ${tree(activity.supportFragmentManager)}")
        }
        return found!!
    }

    /**
     * Builds the tree recursively: a hidden ContainerFragment holding one MapFragment prints as
     * ContainerFragment(hidden)[MapFragment[]], since each child list is appended as a List.
     */
    private fun tree(manager: FragmentManager): List<String> =
        manager.fragments.map { "${it.javaClass.simpleName}${if (it.isHidden) "(hidden)" else ""}${tree(it.childFragmentManager)}" }

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        // The newest fragments are checked first, and the search goes depth-first. A hidden
        // fragment is never returned itself, but its children are still searched.
        for (fragment in manager.fragments.reversed()) {
            if (type.isInstance(fragment) && !fragment.isHidden) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
