/*
 * Creates ExecuteSaleViewModel for Koin, the factory here with the widest set of dependencies. It
 * combines configuration, basket, sale, validation and order-ticket repositories with the
 * smart-routing and bike-box settings. It also takes a privacy-policy flag resolved as a plain
 * Boolean.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.di.BikeBoxSetting
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x8 : (Scope, ParametersHolder) -> ExecuteSaleViewModel {
    /**
     * showAcceptPrivacyPolicy is looked up by the bare type Boolean with no qualifier. Whichever
     * single unqualified Boolean definition the container holds decides it, and a second such
     * definition would collide with it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExecuteSaleViewModel =
        ExecuteSaleViewModel(
            configurationRepository = scope.get<ConfigurationRepository>(),
            basketRepository = scope.get<BasketRepository>(),
            saleRepository = scope.get<SaleRepository>(),
            validationRepository = scope.get<ValidationRepository>(),
            smartRoutingSetting = scope.get<SmartRoutingSetting>(),
            orderTicketRepository = scope.get<OrderTicketRepository>(),
            showAcceptPrivacyPolicy = scope.get<Boolean>(),
            bikeBoxSetting = scope.get<BikeBoxSetting>()
        )
}
