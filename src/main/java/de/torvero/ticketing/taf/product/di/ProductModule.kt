/*
 * Koin definitions for the product feature. Retrofit builds both APIs, and the cache providers and
 * repositories are singletons whose constructor arguments Koin resolves by type through get(). The
 * two view models are created per view-model owner.
 */
package de.torvero.ticketing.taf.product.di

import de.torvero.ticketing.taf.cache.ProductETagProvider
import de.torvero.ticketing.taf.cache.ProductETagProviderImpl
import de.torvero.ticketing.taf.product.domain.repository.FindProductRepository
import de.torvero.ticketing.taf.product.domain.repository.FindProductRepositoryImpl
import de.torvero.ticketing.taf.product.domain.repository.ProductCacheProvider
import de.torvero.ticketing.taf.product.domain.repository.ProductCacheProviderImpl
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import de.torvero.ticketing.taf.product.domain.repository.ProductRepositoryImpl
import de.torvero.ticketing.taf.product.domain.repository.ProductsCacheProvider
import de.torvero.ticketing.taf.product.domain.repository.ProductsCacheProviderImpl
import de.torvero.ticketing.taf.product.domain.webservice.FindProductApi
import de.torvero.ticketing.taf.product.domain.webservice.ProductApi
import de.torvero.ticketing.taf.product.view.model.ProductListViewModel
import de.torvero.ticketing.taf.product.view.model.TicketCategoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The catalogue and product lookups with their caches, and the view models of the category and
 * product lists.
 */
val productModule = module {
    single { get<Retrofit>().create(ProductApi::class.java) }
    single { get<Retrofit>().create(FindProductApi::class.java) }
    // Definitions may appear in any order, since each get() is resolved when the instance is first
    // requested, not when the module loads.
    single<ProductsCacheProvider> { ProductsCacheProviderImpl(get(), get(), get()) }
    single<ProductCacheProvider> { ProductCacheProviderImpl(get(), get(), get()) }
    single<ProductETagProvider> { ProductETagProviderImpl(get(), get()) }
    // Because it is bound to the interface, a lookup must ask for ProductRepository to receive
    // this instance.
    single<ProductRepository> { ProductRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    single<FindProductRepository> { FindProductRepositoryImpl(get(), get(), get()) }
    // Each screen gets its own instance, which lives as long as its owner.
    viewModel { TicketCategoryViewModel(get(), get()) }
    viewModel { ProductListViewModel(get(), get(), get(), get(), get(), get()) }
}
