package de.belsanex.busguide.eula

import android.os.Bundle

import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.domain.ConfigPreferences
import de.belsanex.busguide.databinding.ActivityEulaBinding
import de.belsanex.busguide.utils.startFirstActivity
import de.belsanex.busguide.utils.startMainActivity

import k.a.c_2

import m.a.a.i_2

import kotlin.LazyThreadSafetyMode

/**
 * Shows the EULA; accepting records the choice and moves on, declining just closes the screen.
 */
class EulaActivity : i_2() {

    private val binding: ActivityEulaBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEulaBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbarLayout.toolbarTitle.setText(R.string.title_eula)

        // The asset page is read as UTF-8 so that non-ASCII text shows correctly.
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        binding.webView.loadUrl("file:///android_asset/html/eula.html")

        binding.decline.setOnClickListener { finish() }

        binding.accept.setOnClickListener {
            // Called with the key defined below before navigation starts.
            c_2.h(SHOW_DRAWING_EULA_DIALOG)

            ConfigPreferences.getInstance(applicationContext).run {
                // Dependencies are initialised only inside this callback, that is only on the path
                // that opens the main screen.
                startFirstActivity(alreadySet()) {
                    AppController.getInstance().initDependencies()

                    startMainActivity()
                }
            }

            // Finishes after starting the next screen so back does not return to the EULA.
            finish()
        }
    }

    companion object {
        const val SHOW_DRAWING_EULA_DIALOG = "SHOW_DRAWING_EULA_DIALOG"
    }
}
