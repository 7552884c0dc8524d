/*
 * Sets up a rating prompt through AppRater's builder, using localized texts from the resources.
 * When the user asks to give feedback, the prompt sends them to AppNavigator.showFeedback(). Each
 * call to showRatingDialogIfNeeded builds a new builder and ends it with appLaunched(). The
 * presenter keeps no state of its own.
 */
package de.belsanex.busguide.rater

import android.content.res.Resources
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.baseclasses.BaseActivity
import java.util.concurrent.TimeUnit

class RatingPresenter(
    private val activity: BaseActivity,
    private val resources: Resources,
    private val appNavigator: AppNavigator
) {

    /**
     * Show rating dialog if conditions are matched
     */
    fun showRatingDialogIfNeeded() {
        // The thresholds are set to five days and five launches. All options are chained before
        // appLaunched(), which is the last call in the chain.
        AppRater.DefaultBuilder(activity, "de.torvero.muenster")
            .timeToWait(TimeUnit.DAYS, 5)
            .timesToLaunch(5)
            .title(resources.getString(R.string.star_title))
            .message(resources.getString(R.string.star_message))
            .neverButton(resources.getString(R.string.star_never_button_text))
            .rateButton(resources.getString(R.string.star_rate_button_text))
            .notNowButton(resources.getString(R.string.star_not_now_button_text))
            .setFeedbackListener { appNavigator.showFeedback() }
            .appLaunched()
    }
}
