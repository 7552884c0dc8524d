package de.belsanex.busguide.feedback

import i.b.e0.b.b_2
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {

    /**
     * The path is relative to the Retrofit base URL, and the request object is sent as the request
     * body.
     */
    @POST("feedback")
    fun sendFeedback(@Body request: FeedbackRequest): b_2
}
