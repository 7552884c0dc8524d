/*
 * Declares Retrofit GET calls for five legal and terms pages, each emitting one HtmlContent
 * through an RxJava Single, with paths resolved against the Retrofit instance's base URL.
 */
package de.belsanex.busguide.imprint

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface HtmlContentApi {

    @GET("ticket/content/datenschutz")
    fun getDataPrivacy(): Single<HtmlContent>

    @GET("ticket/content/impressum")
    fun getImprint(): Single<HtmlContent>

    @GET("ticket/content/agb")
    fun getConditions(): Single<HtmlContent>

    @GET("ticket/content/agbfahrradbox")
    fun getBikeBoxConditions(): Single<HtmlContent>

    @GET("ticket/content/cancellationterms")
    fun getCancellationTerms(): Single<HtmlContent>
}
