/*
 * Builds the SalesApi for Koin by taking the scope's unqualified Retrofit binding and having
 * Retrofit generate an implementation of the SalesApi interface. The SaleRepository definition
 * consumes the result.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.webservice.SalesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SalesModuleSaleModuleClosure1x1 : Function2<Scope, ParametersHolder, SalesApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SalesApi = (scope.get(Retrofit::class, null, null) as Retrofit).create(SalesApi::class.java)
}
