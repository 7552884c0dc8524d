/*
 * Counts started activities so the database update runs only when the app moves from no started
 * screen to one. Every resume, by contrast, triggers a message-of-the-day check.
 */
package de.belsanex.busguide.messageoftheday

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dagger.Lazy
import de.belsanex.busaccess.api.update.UpdateRepository

/**
 * Registered on the application: each time the app comes to the foreground the local bus access
 * databases are brought up to date, and each shown screen asks for a new message of the day (the
 * repository only asks the server for messages newer than its last load).
 */
class ActivityLifecycleService(
    private val messageOfTheDayRepository: MessageOfTheDayRepository,
    private val updateRepository: Lazy<UpdateRepository>
) : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities that are started but not yet stopped; changing screens keeps it above zero
     * because Android starts the new activity before stopping the old one, so it goes 1, 2, 1 and
     * no update fires.
     */
    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) {
            // dagger.Lazy builds the UpdateRepository on the first foreground entry only and
            // reuses it after that.
            updateRepository.get().update()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        messageOfTheDayRepository.loadIfNeeded()
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
