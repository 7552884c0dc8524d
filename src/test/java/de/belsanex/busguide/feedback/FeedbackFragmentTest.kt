/*
 * Fills in the feedback form from the More tab and checks whether the send button is enabled as
 * each field changes. After sending, it reads the message back from the feedback that
 * ContentService records and waits for the success toast.
 */
package de.belsanex.busguide.feedback

import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.ContentService

class FeedbackFragmentTest : NewsAppTest() {
    @Test
    fun theFormSendsATypedMessageAndRefusesAnEmptyOne() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.button_feedback)
        val binding = NewsHarness.shown(main, FeedbackFragment::class.java).binding

        binding.nameEdt.setText("Anna Muster")
        binding.emailEdt.setText("anna.muster@example.org")
        // With only a name and an address filled in, the button stays disabled.
        assertFalse(binding.sendBtn.isEnabled)

        binding.radioButton2.performClick()
        binding.topicEdt.setText("Linie 5")
        binding.feedbackEdt.setText("Der Bus um 7:40 kam nicht.")
        // An address without an at sign keeps the button disabled, even when every other field is
        // filled.
        binding.emailEdt.setText("anna.muster")
        assertFalse(binding.sendBtn.isEnabled)
        binding.emailEdt.setText("anna.muster@example.org")
        assertTrue(binding.sendBtn.isEnabled)
        binding.sendBtn.performClick()

        // Sending does not finish within the click, so ContentService is polled until a record
        // arrives. last() takes the newest one.
        NewsHarness.waitFor("the feedback at the stand-in") { ContentService.feedback.isNotEmpty() }
        val sent = ContentService.feedback.last()
        assertEquals("Der Bus um 7:40 kam nicht.", sent["feedback"])
        assertEquals("Linie 5", sent["topic"])
        // The category is sent as the chosen radio button's label text.
        assertEquals(main.getString(R.string.radioButton2Text), sent["category"])
        NewsHarness.waitFor("the thank-you") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.title_feedback_send_success) }
    }
}
