package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepository
import de.torvero.ticketing.heag.sale.view.model.CheckPurchaseViewModel

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object CheckPurchaseViewModelDefinition: Function2<a, o.c.c.j.a, CheckPurchaseViewModel> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): CheckPurchaseViewModel {
        // The four repositories are passed in CheckPurchaseViewModel constructor order;
        // SaleRepository and ProductOptionRepository are singles, so purchase state set here is
        // visible to other screens.
        return CheckPurchaseViewModel(scope.h(ProductOptionRepository::class,null,null),scope.h(PaymentRepository::class,null,null),scope.h(SaleRepository::class,null,null),scope.h(FavoriteRepository::class,null,null))
    }
}
