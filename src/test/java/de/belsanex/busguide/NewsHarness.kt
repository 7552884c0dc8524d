package de.belsanex.busguide

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.SplashActivity
import de.belsanex.busguide.eula.EulaActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as a user does (splash, the EULA on the first start, the main screen) and finds
 * the screens it shows; background requests are waited for while the main looper runs.
 */
object NewsHarness {

    private const val MORE_TAB = 24

    fun startMain(): MainActivity = launchMain().get()

    fun launchMain(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var intent = StartApp.next(splash)
        if (intent.component?.className == EulaActivity::class.java.name) {
            val eula = Robolectric.buildActivity(EulaActivity::class.java, intent).setup().get()
            eula.findViewById<View>(R.id.accept).performClick()
            intent = StartApp.next(eula)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Opens the More tab and taps its entry with the given title, as a user does. */
    fun openMoreEntry(main: MainActivity, @StringRes title: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = MORE_TAB
        val list = shown(main, MoreInfoFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val text = main.getString(title)
        waitFor("the More entry $text") {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == text }
                ?.performClick() != null
        }
    }

    /** Lays a list out at phone size, so its rows exist, and gives the row at the position. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the main looper until the condition holds (background requests answer meanwhile). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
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
        waitFor(type.simpleName) {
            found = find(activity.supportFragmentManager, type)
            found?.view != null
        }
        return found!!
    }

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments.reversed()) {
            if (type.isInstance(fragment) && !fragment.isHidden) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
