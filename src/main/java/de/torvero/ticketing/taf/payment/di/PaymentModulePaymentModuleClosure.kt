/*
 * When invoked with a Koin Module, it adds the payment feature's definitions: five types bound
 * with single and five view models bound with viewModel. Each factory lambda comes from its own
 * closure object rather than an inline block. Koin builds an instance only when it is first
 * requested, so the order of these calls does not set construction order.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.payment.domain.webservice.SaleApi
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModel
import de.torvero.ticketing.taf.payment.view.model.PaymentCouponViewModel
import de.torvero.ticketing.taf.payment.view.model.PaymentListViewModel
import de.torvero.ticketing.taf.payment.view.model.PaymentWebViewModel
import de.torvero.ticketing.taf.payment.view.model.TafSecurePaymentViewModel
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named

// Repositories and the web service are registered as singletons, the view models as factories.
internal object PaymentModulePaymentModuleClosure : (Module) -> Unit {

    /**
     * Implementing (Module) -> Unit lets this object be passed anywhere a module-building lambda
     * is expected, and each call adds the same ten definitions to the given module.
     */
    override fun invoke(module: Module) {
        // Binding to the interface type means callers must request PaymentRepository itself, not
        // the concrete class the closure builds.
        module.single<PaymentRepository>(definition = PaymentModulePaymentModuleClosure1x1)

        module.single<SaleApi>(definition = PaymentModulePaymentModuleClosure1x2)

        module.single<SaleRepository>(definition = PaymentModulePaymentModuleClosure1x3)

        module.single<ValidationRepository>(definition = PaymentModulePaymentModuleClosure1x4)

        module.single<OrderTicketRepository>(definition = PaymentModulePaymentModuleClosure1x5)

        // From here on, definitions are view models, so each owner gets its own instance.
        module.viewModel<PaymentCouponViewModel>(definition = PaymentModulePaymentModuleClosure1x6)

        // Each viewModel definition is kept in the owner's ViewModelStore, so an activity or
        // fragment gets the same instance back after a configuration change.
        module.viewModel<PaymentListViewModel>(definition = PaymentModulePaymentModuleClosure1x7)

        module.viewModel<ExecuteSaleViewModel>(definition = PaymentModulePaymentModuleClosure1x8)

        module.viewModel<TafSecurePaymentViewModel>(definition = PaymentModulePaymentModuleClosure1x9)

        module.viewModel<PaymentWebViewModel>(definition = PaymentModulePaymentModuleClosure1x10)
    }
}
