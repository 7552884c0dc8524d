/*
 * Speaks navigation texts in German through Android's TextToSpeech, each distinct text at most
 * once until the set is cleared. The engine is created on construction and reports back through
 * onInit. onInit sets the language and tells the status listener whether setup worked. speak
 * checks the TTS preference and the set of texts already spoken before queueing. onDestroy clears
 * that set and shuts the engine down.
 */
package de.belsanex.busguide.navigation

import android.content.Context
import android.speech.tts.TextToSpeech
import de.belsanex.busguide.utils.TtsPreferences
import timber.log.Timber
import java.util.Locale

class TTSController(context: Context, private val ttsPreferences: TtsPreferences, private val textToSpeechStatusListener: TextToSpeechStatusListener) : TextToSpeech.OnInitListener {

    interface TextToSpeechStatusListener {
        fun onInitializationFailed()

        fun onInitializationSucceeded()
    }

    /**
     * Passing this registers onInit as the callback, which the engine calls later.
     */
    private val textToSpeech: TextToSpeech = TextToSpeech(context, this)
    private val texts: HashSet<String> = HashSet()

    fun clear() {
        texts.clear()
    }

    fun onDestroy() {
        clear()
        try {
            textToSpeech.stop()
            textToSpeech.shutdown()
        } catch (t: Throwable) {
            Timber.w(t, "onDestroy")
        }
    }

    /**
     * Reports failure in three cases: the engine status is not SUCCESS, setLanguage does not
     * return LANG_AVAILABLE, or setLanguage throws. A thrown error is swallowed and control falls
     * through to the final failure call.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                val result = textToSpeech.setLanguage(Locale.GERMAN)
                if (result != TextToSpeech.LANG_AVAILABLE) {
                    textToSpeechStatusListener.onInitializationFailed()
                    when (result) {
                        TextToSpeech.LANG_MISSING_DATA -> Timber.w("set language failed: TextToSpeech.LANG_MISSING_DATA")
                        TextToSpeech.LANG_NOT_SUPPORTED -> Timber.w("set language failed: TextToSpeech.LANG_NOT_SUPPORTED")
                        else -> Timber.w("set language failed %d ", result)
                    }
                } else {
                    textToSpeechStatusListener.onInitializationSucceeded()
                    Timber.d("set language SUCCESS")
                }
                // This return keeps both handled outcomes from reaching the failure call below, so
                // the listener is told only once.
                return
            } catch (e: Throwable) {
                // NOP
            }
        } else {
            Timber.w("initialization failed, status " + status)
        }
        textToSpeechStatusListener.onInitializationFailed()
    }

    private fun ttsGreater21(text: String) {
        // The utterance id comes from this instance's hash code, so every text from one controller
        // shares the same id.
        val destinationId = "" + this.hashCode()
        // QUEUE_ADD appends to whatever the engine is already saying instead of cutting it off.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, destinationId)
    }

    fun speak(text: String) {
        if (ttsPreferences.isTTSEnable()) {
            // A text already in the set is skipped until clear runs. While TTS is disabled, texts
            // are not recorded, so they can still be spoken after TTS is enabled.
            if (!texts.contains(text)) {
                Timber.d(text)
                texts.add(text)
                ttsGreater21(text)
            }
        }
    }

}
