/*
 * Registers seven singletons and four view models in the Koin module passed to invoke, each built
 * by its own ProductModuleProductModuleClosure1xN definition object. The object itself is the
 * function, so it can be handed to Koin anywhere a (Module) -> Unit setup block is expected. Each
 * call is bound to an explicit interface or view-model type, and that type is the key callers use
 * to look the instance up.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.FavoriteCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.domain.repository.ResourceCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.product.domain.webservice.ProductApi
import de.torvero.ticketing.heag.product.domain.webservice.ResourceApi
import de.torvero.ticketing.heag.product.view.model.FavoriteListViewModel
import de.torvero.ticketing.heag.product.view.model.ProductListViewModel
import de.torvero.ticketing.heag.product.view.model.ProductPagerViewModel
import de.torvero.ticketing.heag.product.view.model.SelectProductViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Declares the product feature's singletons and view models.
internal object ProductModuleProductModuleClosure : (Module) -> Unit {
  override fun invoke(module: Module) {
    // Koin builds a single lazily on first request, so these lines can stay in any order even when
    // one definition needs another.
    module.single<ProductApi>(definition = ProductModuleProductModuleClosure1x1)
    module.single<ResourceApi>(definition = ProductModuleProductModuleClosure1x2)
    module.single<ResourceCacheProvider>(definition = ProductModuleProductModuleClosure1x3)
    module.single<ResourceRepository>(definition = ProductModuleProductModuleClosure1x4)
    module.single<ProductRepository>(definition = ProductModuleProductModuleClosure1x5)
    module.single<FavoriteCacheProvider>(definition = ProductModuleProductModuleClosure1x6)
    module.single<FavoriteRepository>(definition = ProductModuleProductModuleClosure1x7)
    // viewModel gives each ViewModel owner its own instance instead of one app-wide instance.
    module.viewModel<ProductListViewModel>(definition = ProductModuleProductModuleClosure1x8)
    module.viewModel<ProductPagerViewModel>(definition = ProductModuleProductModuleClosure1x9)
    module.viewModel<SelectProductViewModel>(definition = ProductModuleProductModuleClosure1x10)
    module.viewModel<FavoriteListViewModel>(definition = ProductModuleProductModuleClosure1x11)
  }
}
