/*
 * Starts the main activity from the given splash activity when invoked.
 */
package de.belsanex.busguide.core

import de.belsanex.busguide.utils.startMainActivity

internal class MainStartAction(
    private val activity: SplashActivity,
) : () -> Unit {

    override fun invoke() {
        startMainActivity(activity)
    }
}
