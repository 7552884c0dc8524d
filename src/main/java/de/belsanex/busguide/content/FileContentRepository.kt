package de.belsanex.busguide.content

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

/**
 * File content repository.
 */
interface FileContentRepository {

    /**
     * Retrieve html content from the backend.
     *
     * @param filename name of the file
     */
    fun getContent(filename: String): Flowable<State<String>>
}
