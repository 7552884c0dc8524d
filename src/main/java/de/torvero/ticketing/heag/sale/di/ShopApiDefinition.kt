/*
 * Creates ShopApi from the unqualified Retrofit. saleModule keeps it as one singleton, shared by
 * the sale, ticket and support repositories.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object ShopApiDefinition: Function2<Scope, ParametersHolder, ShopApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShopApi {
        return scope.get<Retrofit>(Retrofit::class,null,null).create(ShopApi::class.java)
    }
}
