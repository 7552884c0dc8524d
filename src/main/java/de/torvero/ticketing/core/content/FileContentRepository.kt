package de.torvero.ticketing.core.content

import de.torvero.ticketing.core.rx.State
import i.b.e0.b.g_2

/**
 * Emits loading first, then exactly one idle state holding the html text.
 */
internal interface FileContentRepository {

    fun getContent(filename: String): g_2<State<String>>
}
