/*
 * Exposes each legal page as a stream of load states whose value is the page's HTML as a string.
 */
package de.belsanex.busguide.imprint

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface HtmlContentRepository {

    fun getDataPrivacy(): Flowable<State<String>>

    fun getImprint(): Flowable<State<String>>

    fun getConditions(): Flowable<State<String>>

    fun getBikeBoxConditions(): Flowable<State<String>>

    fun getCancellationTerms(): Flowable<State<String>>
}
