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
import o.c.c.e.e_2
import o.c.c.i.a
import o.c.c.i.b_2

// Repositories and the web service are registered as singletons, the view models as factories.
internal object PaymentModulePaymentModuleClosure : (a) -> Unit {

    /**
     * Each definition is created from module.e, passed to o.c.c.e.a with its class and closure,
     * then handed to b_2.a with module.a(). Every registration repeats this sequence, and a new
     * entry should follow it.
     */
    override fun invoke(module: a) {
        // The repositories and the web service get options from the two-argument form of module.e,
        // while the view models use the one-argument form. Keep this pairing consistent with the
        // e_2 kind.
        val paymentRepositoryOptions = module.e(false, false)
        // The definition for PaymentRepository is built by PaymentModulePaymentModuleClosure1x1.
        // The qualifier is null and the secondary types are empty, so it is keyed by its class
        // only.
        val paymentRepository = o.c.c.e.a(module.b(), PaymentRepository::class, null, PaymentModulePaymentModuleClosure1x1, e_2.Single, emptyList(), paymentRepositoryOptions)
        b_2.a(module.a(), paymentRepository)

        val saleApiOptions = module.e(false, false)
        val saleApi = o.c.c.e.a(module.b(), SaleApi::class, null, PaymentModulePaymentModuleClosure1x2, e_2.Single, emptyList(), saleApiOptions)
        b_2.a(module.a(), saleApi)

        val saleRepositoryOptions = module.e(false, false)
        val saleRepository = o.c.c.e.a(module.b(), SaleRepository::class, null, PaymentModulePaymentModuleClosure1x3, e_2.Single, emptyList(), saleRepositoryOptions)
        b_2.a(module.a(), saleRepository)

        val validationRepositoryOptions = module.e(false, false)
        val validationRepository = o.c.c.e.a(module.b(), ValidationRepository::class, null, PaymentModulePaymentModuleClosure1x4, e_2.Single, emptyList(), validationRepositoryOptions)
        b_2.a(module.a(), validationRepository)

        val orderTicketRepositoryOptions = module.e(false, false)
        val orderTicketRepository = o.c.c.e.a(module.b(), OrderTicketRepository::class, null, PaymentModulePaymentModuleClosure1x5, e_2.Single, emptyList(), orderTicketRepositoryOptions)
        b_2.a(module.a(), orderTicketRepository)

        // From here on, definitions are registered as e_2.Factory, so each lookup runs its closure
        // again.
        val paymentCouponViewModelOptions = module.e(false)
        val paymentCouponViewModel = o.c.c.e.a(module.b(), PaymentCouponViewModel::class, null, PaymentModulePaymentModuleClosure1x6, e_2.Factory, emptyList(), paymentCouponViewModelOptions)
        b_2.a(module.a(), paymentCouponViewModel)
        // Only the view-model definitions are also passed to o.c.b.a.d.a.a, after they are added
        // with b_2.a. A new view model needs both calls.
        o.c.b.a.d.a.a(paymentCouponViewModel)

        val paymentListViewModelOptions = module.e(false)
        val paymentListViewModel = o.c.c.e.a(module.b(), PaymentListViewModel::class, null, PaymentModulePaymentModuleClosure1x7, e_2.Factory, emptyList(), paymentListViewModelOptions)
        b_2.a(module.a(), paymentListViewModel)
        o.c.b.a.d.a.a(paymentListViewModel)

        val executeSaleViewModelOptions = module.e(false)
        val executeSaleViewModel = o.c.c.e.a(module.b(), ExecuteSaleViewModel::class, null, PaymentModulePaymentModuleClosure1x8, e_2.Factory, emptyList(), executeSaleViewModelOptions)
        b_2.a(module.a(), executeSaleViewModel)
        o.c.b.a.d.a.a(executeSaleViewModel)

        val tafSecurePaymentViewModelOptions = module.e(false)
        val tafSecurePaymentViewModel = o.c.c.e.a(module.b(), TafSecurePaymentViewModel::class, null, PaymentModulePaymentModuleClosure1x9, e_2.Factory, emptyList(), tafSecurePaymentViewModelOptions)
        b_2.a(module.a(), tafSecurePaymentViewModel)
        o.c.b.a.d.a.a(tafSecurePaymentViewModel)

        val paymentWebViewModelOptions = module.e(false)
        val paymentWebViewModel = o.c.c.e.a(module.b(), PaymentWebViewModel::class, null, PaymentModulePaymentModuleClosure1x10, e_2.Factory, emptyList(), paymentWebViewModelOptions)
        b_2.a(module.a(), paymentWebViewModel)
        o.c.b.a.d.a.a(paymentWebViewModel)
    }
}
