/*
 * Creates PaymentListViewModel for Koin from four repositories resolved from the scope: payment,
 * configuration, user session and validation. PaymentRepository is requested here directly and
 * also indirectly through ValidationRepository. The list view model and the validation repository
 * therefore share an instance only if the container returns the same PaymentRepository both times.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.payment.view.model.PaymentListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x7 : (Scope, ParametersHolder) -> PaymentListViewModel {
    /**
     * A missing definition for any of the four types makes Koin throw before the view model is
     * constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentListViewModel =
        PaymentListViewModel(
            paymentRepository = scope.get<PaymentRepository>(),
            configurationRepository = scope.get<ConfigurationRepository>(),
            userSessionRepository = scope.get<UserSessionRepository>(),
            validationRepository = scope.get<ValidationRepository>()
        )

}
