/*
 * Creates a SelectProductViewModel from two repositories resolved in the Koin scope and passes
 * them in constructor order. The ParametersHolder given by the caller is ignored, so no runtime
 * arguments reach the view model.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.SelectProductViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x10 : Function2<Scope, ParametersHolder, SelectProductViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SelectProductViewModel {
        // Both lookups pass no qualifier and no parameters, so the scope's default definition of
        // each type is injected.
        val productRepository = scope.get<ProductRepository>(ProductRepository::class, null, null)
        val userSessionRepository = scope.get<UserSessionRepository>(UserSessionRepository::class, null, null)

        return SelectProductViewModel(
                productRepository,
                userSessionRepository
        )
    }
}
