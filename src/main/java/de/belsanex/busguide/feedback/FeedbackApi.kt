/*
 * Declares the Retrofit endpoint that posts a feedback request body to the "feedback" path.
 */
package de.belsanex.busguide.feedback

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {

    @POST("feedback")
    fun sendFeedback(@Body request: FeedbackRequest): Completable
}
