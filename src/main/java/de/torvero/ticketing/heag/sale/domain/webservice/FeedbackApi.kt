/*
 * Declares the POST call to the "contact" endpoint that sends a feedback request body.
 */
package de.torvero.ticketing.heag.sale.domain.webservice

import de.torvero.ticketing.heag.sale.domain.model.FeedbackRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {
    @POST("contact")
    fun send(@Body request: FeedbackRequest): Completable
}
