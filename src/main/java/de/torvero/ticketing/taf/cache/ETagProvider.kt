/*
 * Contract for a single remembered ETag, replayed as a conditional-request header.
 */
package de.torvero.ticketing.taf.cache

import retrofit2.Response

interface ETagProvider {
    fun header(): Map<String, String>

    fun <T> saveTag(response: Response<T>)

    fun clear()
}
