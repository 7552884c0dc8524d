/*
 * Opens the FAQ entry from the More tab and waits for at least two list entries. It then taps the
 * second row and checks the address of the activity that the tap starts.
 */
package de.belsanex.busguide.faq

import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Test

class FAQFragmentTest : NewsAppTest() {
    @Test
    fun anEntryOpensItsPage() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_faq)
        val list = NewsHarness.shown(main, FAQFragment::class.java).binding.recyclerView
        // The entries load asynchronously, so the count is polled. Row 1 only exists once the
        // adapter holds two items.
        NewsHarness.waitFor("the FAQ entries") { list.adapter!!.itemCount >= 2 }
        NewsHarness.row(list, 1).performClick()
        assertEquals("https://faq.logpay.de/", NewsHarness.started(main).dataString)
    }
}
