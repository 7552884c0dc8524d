/*
 * Shows a full-screen splash layout for about one second on a background thread, then opens
 * EulaActivity if the Once flag SHOW_DRAWING_EULA_DIALOG is not yet done for this install,
 * otherwise calls startFirstActivity with the stored config state and a MainStartAction, and
 * finishes itself.
 */
package de.belsanex.busguide.core

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.domain.ConfigPreferences
import de.belsanex.busguide.eula.EulaActivity
import de.belsanex.busguide.utils.startFirstActivity
import timber.log.Timber
import jonathanfinerty.once.Once
import me.yokeyword.fragmentation.SupportActivity

class SplashActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish() // Activity was brought to front and not created, Thus finishing the activity
            return
        }
        setContentView(R.layout.activity_splash)
        // API 30 and up hide the status bar through the insets controller; older versions use the
        // deprecated fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val background = object : Thread() {
            override fun run() {
                try {
                    var waited = 0
                    val splashTimeOut = 1000
                    // Keep the splash screen visible for about one second
                    while (waited < splashTimeOut) {
                        sleep(100)
                        waited += 100
                    }
                } catch (e: InterruptedException) {
                    Timber.e(e, "splashTread")
                } finally {
                    this.interrupt()
                    if (Once.beenDone(Once.THIS_APP_INSTALL, "SHOW_DRAWING_EULA_DIALOG")) {
                        startFirstActivity(this@SplashActivity, ConfigPreferences.getInstance(applicationContext).alreadySet(), MainStartAction(this@SplashActivity))
                    } else {
                        startActivity(Intent(this@SplashActivity, EulaActivity::class.java))
                    }
                    finish()
                }
            }
        }
        background.start()
    }
}
