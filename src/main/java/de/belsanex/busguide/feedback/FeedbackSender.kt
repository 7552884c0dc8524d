/*
 * Contract for submitting one feedback message as a Completable that finishes when the submission
 * is done.
 */
package de.belsanex.busguide.feedback

import io.reactivex.rxjava3.core.Completable

interface FeedbackSender {
    fun sendFeedback(
        bundleIdentifier: String,
        category: String,
        topic: String,
        feedback: String,
        name: String,
        email: String,
        appName: String,
        version: String
    ): Completable
}
