/*
 * Shows the bundled EULA page in a web view with accept and decline buttons. Decline closes the
 * screen without recording anything. Accept records the tag with Once, hands navigation to
 * startFirstActivity, and then closes this screen.
 */
package de.belsanex.busguide.eula

import android.os.Bundle

import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.domain.ConfigPreferences
import de.belsanex.busguide.databinding.ActivityEulaBinding
import de.belsanex.busguide.utils.startFirstActivity
import de.belsanex.busguide.utils.startMainActivity

import jonathanfinerty.once.Once

import me.yokeyword.fragmentation.SupportActivity

import kotlin.LazyThreadSafetyMode

class EulaActivity : SupportActivity() {

    /**
     * NONE skips locking; the binding is only touched in onCreate and its click listeners on the
     * main thread.
     */
    private val binding: ActivityEulaBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEulaBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbarLayout.toolbarTitle.setText(R.string.title_eula)

        // UTF-8 is the fallback encoding for the local HTML when the page declares none.
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        binding.webView.loadUrl("file:///android_asset/html/eula.html")

        binding.decline.setOnClickListener { finish() }

        binding.accept.setOnClickListener {
            // This runs before navigation, so a later Once check on this tag already sees the
            // acceptance.
            Once.markDone(SHOW_DRAWING_EULA_DIALOG)

            ConfigPreferences.getInstance(applicationContext).run {
                // The alreadySet() flag from the config preferences goes in; the lambda
                // initializes app dependencies and then opens the main activity.
                startFirstActivity(this@EulaActivity, alreadySet()) {
                    AppController.instance.initDependencies()

                    startMainActivity(this@EulaActivity)
                }
            }

            // This runs after startFirstActivity returns and takes the EULA screen off the back
            // stack.
            finish()
        }
    }

    companion object {
        const val SHOW_DRAWING_EULA_DIALOG = "SHOW_DRAWING_EULA_DIALOG"
    }
}
