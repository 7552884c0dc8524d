/*
 * Collects every sale Koin definition: eight singletons for the APIs, repositories and ticket
 * cache, and six view models. Each entry delegates to its Definition object, passing the resolving
 * scope and the injection parameters.
 */
@file:JvmName("Sale_moduleKt")

package de.torvero.ticketing.heag.sale.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin creates singles lazily on first request, so the order of declarations does not constrain
 * dependencies. Each viewModel entry gives every ViewModel owner its own instance.
 */
val saleModule: Module = module {
    single { ShopApiDefinition.invoke(this, it) }
    single { ProductOptionRepositoryDefinition.invoke(this, it) }
    single { SaleRepositoryDefinition.invoke(this, it) }
    single { TicketRepositoryDefinition.invoke(this, it) }
    single { TicketCacheProviderDefinition.invoke(this, it) }
    single { SupportRepositoryDefinition.invoke(this, it) }
    single { FeedbackApiDefinition.invoke(this, it) }
    single { FeedbackRepositoryDefinition.invoke(this, it) }
    viewModel { TravellerOptionViewModelDefinition.invoke(this, it) }
    viewModel { CheckPurchaseViewModelDefinition.invoke(this, it) }
    viewModel { TicketPaymentViewModelDefinition.invoke(this, it) }
    viewModel { TicketListViewModelDefinition.invoke(this, it) }
    viewModel { TicketDetailViewModelDefinition.invoke(this, it) }
    viewModel { FeedbackViewModelDefinition.invoke(this, it) }
}
