/*
 * Builds the SaleRepository for Koin as a SaleRepositoryImpl wired with eight unqualified
 * bindings: the SalesApi, the API and smart-routing settings, the payment and product
 * repositories, the order cache, the user session repository and the scheduler provider. It is the
 * hub of the sale graph. The prepare-sale, multi-ticket and secure-payment repositories resolve
 * it, and so do the execute, payment and check-purchase view models.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.product.domain.repository.ProductRepository
import de.torvero.ticketing.amcon.sale.domain.repository.OrderCacheProvider
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepositoryImpl
import de.torvero.ticketing.amcon.sale.domain.webservice.SalesApi
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x2 : Function2<Scope, ParametersHolder, SaleRepository> {
    /**
     * Arguments are positional and must stay in the order of the SaleRepositoryImpl constructor.
     * Each get uses no qualifier and no parameters, and if any of the eight types lacks a binding,
     * Koin throws before a repository is created.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SaleRepository = SaleRepositoryImpl(scope.get(SalesApi::class, null, null) as SalesApi, scope.get(AmconApiSetting::class, null, null) as AmconApiSetting, scope.get(SmartRoutingSetting::class, null, null) as SmartRoutingSetting, scope.get(PaymentRepository::class, null, null) as PaymentRepository, scope.get(ProductRepository::class, null, null) as ProductRepository, scope.get(OrderCacheProvider::class, null, null) as OrderCacheProvider, scope.get(UserSessionRepository::class, null, null) as UserSessionRepository, scope.get(SchedulerProvider::class, null, null) as SchedulerProvider)
}
