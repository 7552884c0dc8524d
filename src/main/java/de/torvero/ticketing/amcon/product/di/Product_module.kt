/*
 * Registers product dependencies for Koin: the Retrofit-built ProductApi, the repository and the
 * cache provider as singletons, plus the ticket category view model. Constructor arguments are
 * resolved by type through get() from whatever modules are loaded, so each needed type must be
 * bound somewhere.
 */
package de.torvero.ticketing.amcon.product.di

import de.torvero.ticketing.amcon.product.domain.repository.ProductCacheProvider
import de.torvero.ticketing.amcon.product.domain.repository.ProductCacheProviderImpl
import de.torvero.ticketing.amcon.product.domain.repository.ProductRepository
import de.torvero.ticketing.amcon.product.domain.repository.ProductRepositoryImpl
import de.torvero.ticketing.amcon.product.domain.webservice.ProductApi
import de.torvero.ticketing.amcon.product.view.model.TicketCategoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * ProductApi looks up its Retrofit under this qualifier, so resolving it fails unless another
 * module registers a Retrofit with the same name.
 */
const val SMART_ROUTING = "smart_routing"

val productModule = module {

    single<ProductApi> {
        val retrofit : Retrofit = get(qualifier = named(SMART_ROUTING))
        retrofit.create(ProductApi::class.java)
    }

    //Repository
    single<ProductRepository> {
        // Each get() is resolved by the parameter type of ProductRepositoryImpl's constructor, in
        // order.
        ProductRepositoryImpl(
            get(),
            get(),
            get()
        )
    }

    single<ProductCacheProvider> {
        ProductCacheProviderImpl(
            get(),
            get(),
            get()
        )
    }


    //ViewModel
    viewModel {
        // Declared with viewModel rather than single, so each owner gets its own instance.
        TicketCategoryViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
}
