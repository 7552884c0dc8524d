/*
 * A contract for storing the whole catalog response and reading it back as a Single; cache may
 * throw I/O or security exceptions.
 */
package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.taf.product.domain.model.CatalogResponse

import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.security.GeneralSecurityException

interface ProductsCacheProvider {
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(products: CatalogResponse)
    fun products(): Single<CatalogResponse>
}
