/*
 * Registers the basket feature's Koin bindings: a BasketApi singleton built by Retrofit, and a
 * repository singleton whose six constructor arguments are resolved from the graph by type. It
 * also registers two ViewModels that Koin creates for each view owner.
 */
package de.torvero.ticketing.taf.basket.di

import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepositoryImpl
import de.torvero.ticketing.taf.basket.domain.webservice.BasketApi
import de.torvero.ticketing.taf.basket.view.BasketViewModel
import de.torvero.ticketing.taf.basket.view.RelatedTicketsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Basket module: provides [BasketApi], [BasketRepository] and the ViewModels:
 * - [BasketViewModel]
 * - [RelatedTicketsViewModel]
 */
val basketModule = module {
    single {
        // This needs a Retrofit binding in the same Koin graph, or resolution fails when BasketApi
        // is first requested.
        get<Retrofit>().create(BasketApi::class.java)
    }
    // The binding uses the interface type, so any get() asking for BasketRepository receives this
    // implementation.
    single<BasketRepository> {
        BasketRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        BasketViewModel(
            get(),
            get()
        )
    }

    viewModel {
        RelatedTicketsViewModel(
            get()
        )
    }
}
