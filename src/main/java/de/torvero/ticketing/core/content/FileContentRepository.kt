/*
 * Declares how file content is read as a stream of loading and result states.
 */
package de.torvero.ticketing.core.content

import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable

internal interface FileContentRepository {

    fun getContent(filename: String): Flowable<State<String>>
}
