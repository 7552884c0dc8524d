/*
 * Builds the PaymentRepository for Koin by constructing PaymentRepositoryImpl with the
 * ConfigurationRepository resolved from the given scope.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x1 : (Scope, ParametersHolder) -> PaymentRepository {

    /**
     * If no ConfigurationRepository definition is registered, scope.get throws and no repository
     * is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentRepository =
        PaymentRepositoryImpl(
            configurationRepository = scope.get<ConfigurationRepository>()
        )
}
