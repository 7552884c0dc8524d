/*
 * Declares local storage for the legal-information response: store one response, read it back as a
 * Single, or delete it.
 */
package de.torvero.ticketing.taf.info.domain.repository

import de.torvero.ticketing.taf.info.domain.model.InfoResponse
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface InfoCacheProvider {

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(response: InfoResponse)

    fun infos(): Single<InfoResponse>

    fun clear()

}
