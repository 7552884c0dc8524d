/*
 * Hosts the messaging screen in a simple container layout.
 */
package de.belsanex.busguide.messaging

import android.os.Bundle
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity

class MessagingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_simple_container)
        // After recreation the restored fragment is kept; adding another would stack a duplicate.
        if (savedInstanceState != null) return

        loadRootFragment(
            R.id.container,
            MessagingFragment()
        )
    }
}
