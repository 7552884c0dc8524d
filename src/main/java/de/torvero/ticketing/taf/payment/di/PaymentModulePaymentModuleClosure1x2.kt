/*
 * Supplies SaleApi by asking the Retrofit instance resolved from the Koin scope to generate an
 * implementation of that interface.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.payment.domain.webservice.SaleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PaymentModulePaymentModuleClosure1x2 : (Scope, ParametersHolder) -> SaleApi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaleApi =
        scope.get<Retrofit>().create(SaleApi::class.java)
}
