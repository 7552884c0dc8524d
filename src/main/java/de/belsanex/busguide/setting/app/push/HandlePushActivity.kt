/*
 * A trampoline with no UI of its own: it copies every extra of the intent that launched it into a
 * new MainActivity intent, starts that activity and finishes at once, so it does not stay on the
 * back stack.
 */
package de.belsanex.busguide.setting.app.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.belsanex.busguide.core.MainActivity

/**
 * Opened by a tapped push notification: passes the notification's type and message on to
 * MainActivity, which shows the matching screen, and closes itself.
 */
class HandlePushActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java).apply {
            intent.extras?.let { putExtras(it) }
            // CLEAR_TOP reuses a running MainActivity, which then gets the extras in onNewIntent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        finish()
    }
}
