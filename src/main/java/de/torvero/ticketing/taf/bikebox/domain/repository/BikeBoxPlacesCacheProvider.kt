/*
 * Holds one cached list of bike box places, which can be written, cleared or read back.
 */
package de.torvero.ticketing.taf.bikebox.domain.repository

import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxResponse
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface BikeBoxPlacesCacheProvider {
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(response: BikeBoxResponse)
    fun clear()
    fun places(): Single<BikeBoxResponse>
}
