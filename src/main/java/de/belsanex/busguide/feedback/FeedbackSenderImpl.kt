/*
 * Turns the feedback arguments into a FeedbackRequest and sends it through FeedbackApi. The call
 * runs on the schedulers supplied by SchedulerProvider.
 */
package de.belsanex.busguide.feedback

import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class FeedbackSenderImpl(
    private val api: FeedbackApi,
    private val schedulerProvider: SchedulerProvider
) : FeedbackSender {
    override fun sendFeedback(
        bundleIdentifier: String,
        category: String,
        topic: String,
        feedback: String,
        name: String,
        email: String,
        appName: String,
        version: String
    ): Completable {
        // The parameter names differ from the JSON fields: appName is sent as app and version as
        // os.
        val request = FeedbackRequest(
            bundleIdentifier = bundleIdentifier,
            category = category,
            topic = topic,
            email = email,
            feedback = feedback,
            name = name,
            app = appName,
            os = version
        )
        // The applySchedulers transformer decides which threads the request subscribes and reports
        // on.
        return api.sendFeedback(request).compose(schedulerProvider.applySchedulers<Any>())
    }
}
