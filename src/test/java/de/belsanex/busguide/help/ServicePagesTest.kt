/*
 * Opens pages by selecting their tab by name through the bottom navigation extension. It then
 * checks either the bundled HTML loaded in the page's WebView or the address started when a list
 * row is tapped. open selects the tab and returns the activity together with the shown fragment.
 * page turns the WebView's last loaded URL back into an asset path and reads that file from the
 * app's assets.
 */
package de.belsanex.busguide.help

import android.webkit.WebView
import androidx.fragment.app.Fragment
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.contact.ContactFragment
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.culture.CultureFragment
import de.belsanex.busguide.serviceinfo.ServiceInfoListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Help, contact and culture pages (tabs this build's Features leave off, opened through the tab code). */
class ServicePagesTest : NewsAppTest() {

    /**
     * The default argument starts a new main activity. Passing one in lets a test switch tabs
     * within the same activity, as contactAndServiceInfoShowTheirPages does.
     */
    private fun open(tab: String, type: Class<out Fragment>, main: MainActivity = NewsHarness.startMain()): Pair<MainActivity, Fragment> {
        main.bottomNavigationViewExtension.selectTab(tab)
        return main to NewsHarness.shown(main, type)
    }

    private fun page(fragment: Fragment): String {
        val url = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // Only asset URLs resolve here, because removePrefix leaves any other URL unchanged and
        // the asset lookup then has no such path. For example, a loaded URL ending in
        // html/impressum.html becomes the path html/impressum.html.
        return RuntimeEnvironment.getApplication().assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
    }

    @Test
    fun helpShowsTheTipsPage() {
        assertTrue(page(open("help", HelpFragment::class.java).second).contains("<h1>Tipps zur App</h1>"))
    }

    @Test
    fun contactAndServiceInfoShowTheirPages() {
        val (main, contact) = open("contact", ContactFragment::class.java)
        assertTrue(page(contact).contains("<h1>Kontakt</h1>"))

        val info = open("service_info", ServiceInfoListFragment::class.java, main).second
        // Row 0 of the service info list opens an outside activity rather than a fragment, so the
        // started intent's address is checked.
        NewsHarness.row(info.requireView().findViewById(R.id.recyclerView), 0).performClick()
        assertEquals("https://www.transit-operator.example/index.php?id=1823", NewsHarness.started(main).dataString)
    }

    @Test
    fun cultureOpensAnEventPage() {
        val (main, culture) = open("kulturangebot", CultureFragment::class.java)
        // Index 2 is the third event in the culture list, and its address is the one asserted.
        NewsHarness.row(culture.requireView().findViewById(R.id.recyclerView), 2).performClick()
        assertEquals("http://www.naturlinie105.de/", NewsHarness.started(main).dataString)
    }
}
