/*
 * Checks the legal pages reached from the More tab's miscellaneous list, the EULA entry and the
 * terms tab. List rows 1 and 2 start outside activities, and page reads their content over the
 * network unless the address points into the app's assets. Row 0 shows ImprintFragment with a
 * bundled file. The terms tab loads server text into its WebView as data rather than as a URL, so
 * that check polls the recorded data.
 */
package de.belsanex.busguide.imprint

import android.webkit.WebView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.content.TermsContentFragment
import de.belsanex.busguide.eula.EulaFragment
import de.belsanex.busguide.imprint.amcon.AmconImprintEtsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The legal pages: the More tab's imprint (bundled), terms and privacy (the ticket shop), the EULA; the terms tab (the API). */
class AmconImprintEtsFragmentTest : NewsAppTest() {
    /**
     * Asset URLs are read from the assets. Any other address is fetched with java.net.URL, which
     * blocks until the whole body is read.
     */
    private fun page(url: String): String =
        if (url.startsWith("file:///android_asset/")) {
            org.robolectric.RuntimeEnvironment.getApplication().assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
        } else {
            URL(url).readText()
        }

    @Test
    fun imprintTermsAndPrivacyShowTheirPages() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_miscellaneous)
        val list = NewsHarness.shown(main, AmconImprintEtsFragment::class.java).binding.recyclerView
        // At least three rows are needed because the test taps indices 0, 1 and 2.
        NewsHarness.waitFor("the entries") { list.adapter!!.itemCount >= 3 }

        NewsHarness.row(list, 1).performClick()
        assertTrue(page(NewsHarness.started(main).dataString!!).contains("Allgemeine Geschäftsbedingungen"))
        NewsHarness.row(list, 2).performClick()
        assertTrue(page(NewsHarness.started(main).dataString!!).contains("Datenschutzerklärung"))

        // The imprint row is tapped last because it shows another fragment. Rows 1 and 2 only
        // start outside activities and leave the list in place for the next tap.
        NewsHarness.row(list, 0).performClick()
        val web = NewsHarness.shown(main, ImprintFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/html/impressum.html", shadowOf(web).lastLoadedUrl)
        assertTrue(page(shadowOf(web).lastLoadedUrl).contains("<h1>Impressum</h1>"))
    }

    @Test
    fun theEulaViewerShowsTheEula() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.button_eula)
        val web = NewsHarness.shown(main, EulaFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/html/eula.html", shadowOf(web).lastLoadedUrl)
        // For the EULA only non-blank content is checked, not a heading.
        assertTrue(page(shadowOf(web).lastLoadedUrl).isNotBlank())
    }

    @Test
    fun theTermsTabShowsTheServersTerms() {
        val main = NewsHarness.startMain()
        main.bottomNavigationViewExtension.selectTab("agb")
        val web = NewsHarness.shown(main, TermsContentFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        // The terms arrive through loadDataWithBaseURL, so lastLoadedUrl would not show them. The
        // poll waits until that call's data holds the server's marker text.
        NewsHarness.waitFor("the server's terms") {
            shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("(Angaben des Servers)") == true
        }
    }
}
