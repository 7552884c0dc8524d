/*
 * Contract for ETags kept per caller-supplied place id for bike box responses.
 */
package de.torvero.ticketing.taf.cache

import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxResponse

import retrofit2.Response

interface PlaceETagProvider {
    fun header(id: String): Map<String, String>

    fun saveTag(id: String, response: Response<BikeBoxResponse>)
}
