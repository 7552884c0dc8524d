/*
 * Builds ValidationRepositoryImpl for Koin from the sale API, routing setting, basket, payment
 * repository, user session and scheduler, each resolved by type from the scope. It sits between
 * SaleApi and PaymentRepository on one side and SaleRepository on the other, because the sale
 * factory asks for a ValidationRepository.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepositoryImpl
import de.torvero.ticketing.taf.payment.domain.webservice.SaleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x4 : (Scope, ParametersHolder) -> ValidationRepository {

    /**
     * None of these lookups asks for SaleRepository. Adding one would make the sale and validation
     * factories resolve each other without end.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidationRepository =
        ValidationRepositoryImpl(
            saleApi = scope.get<SaleApi>(),
            smartRouting = scope.get<SmartRoutingSetting>(),
            basketRepository = scope.get<BasketRepository>(),
            paymentRepository = scope.get<PaymentRepository>(),
            userSessionRepository = scope.get<UserSessionRepository>(),
            schedulerProvider = scope.get<SchedulerProvider>()
        )
}
