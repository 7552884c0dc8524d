/*
 * Creates PaymentCouponViewModel for Koin, giving it the ConfigurationRepository and the
 * ValidationRepository from the scope. Obtaining one therefore requires the whole validation chain
 * of SaleApi, PaymentRepository and user session to be resolvable.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.payment.view.model.PaymentCouponViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x6 : (Scope, ParametersHolder) -> PaymentCouponViewModel {

    /**
     * Both lookups happen on every invoke, so each call yields a new view model over whatever
     * instances the scope returns.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentCouponViewModel =
        PaymentCouponViewModel(
            configurationRepository = scope.get<ConfigurationRepository>(),
            validationRepository = scope.get<ValidationRepository>()
        )

}
