/*
 * A builder collects the dialog texts and two thresholds. appLaunched records the launch through
 * ConditionManager and builds and shows an AppRaterDialog only if the stored conditions pass. All
 * counting lives in SharedPreferences, not in this object.
 */
package de.belsanex.busguide.rater

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * Counts app launches and shows the rating dialog once enough launches and time have passed.
 */
object AppRater {

    /**
     * Unset fields keep zero thresholds and empty texts, so without timesToLaunch and timeToWait
     * the dialog can appear on the very first launch.
     */
    class DefaultBuilder(private val context: Context, private val packageName: String) {
        private var timeToWaitMillis = 0L
        private var timesToLaunch = 0
        private var title = ""
        private var message = ""
        private var neverButton = ""
        private var rateButton = ""
        private var notNowButton = ""
        private var feedbackListener = {}

        /**
         * Stored in milliseconds; for example, timeToWait(TimeUnit.DAYS, 3) keeps 259,200,000.
         */
        fun timeToWait(unit: TimeUnit, time: Long) = apply { timeToWaitMillis = unit.toMillis(time) }

        fun timesToLaunch(times: Int) = apply { timesToLaunch = times }

        fun title(title: String) = apply { this.title = title }

        fun message(message: String) = apply { this.message = message }

        fun neverButton(text: String) = apply { neverButton = text }

        fun rateButton(text: String) = apply { rateButton = text }

        fun notNowButton(text: String) = apply { notNowButton = text }

        fun setFeedbackListener(listener: () -> Unit) = apply { feedbackListener = listener }

        /**
         * Counts this launch and shows the dialog when the conditions are met.
         */
        fun appLaunched() {
            val conditionManager = ConditionManager(context)
            // The launch is counted before the check, so with timesToLaunch(3) the third launch
            // itself already meets the threshold.
            conditionManager.countLaunch()
            if (!conditionManager.shouldShow(timesToLaunch, timeToWaitMillis)) return
            AppRaterDialog.Builder(context).apply {
                setPackageName(packageName)
                setTitle(title)
                setMessage(message)
                // The rate text goes on the positive button, the never text on the negative one
                // and the not-now text on the neutral one.
                setPositiveButton(rateButton)
                setNegativeButton(neverButton)
                setNeutralButton(notNowButton)
                setFeedbackListener(feedbackListener)
            }.show()
        }
    }
}
