/*
 * Stores and reads back a single bike box place response by id. Writing to the cache can fail with
 * I/O or security errors.
 */
package de.torvero.ticketing.taf.bikebox.domain.repository

import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxResponse
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface BikeBoxPlaceCacheProvider {
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(id: String, response: BikeBoxResponse)
    fun placeById(id: String): Single<BikeBoxResponse>
}
