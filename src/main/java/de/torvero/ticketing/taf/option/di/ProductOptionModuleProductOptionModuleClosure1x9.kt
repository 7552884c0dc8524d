/*
 * Provides ProductOptionRepositoryImpl, combining a Context with the validation repository built
 * by the neighbouring definition.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a [ProductOptionRepository] instance
 */
internal object ProductOptionModuleProductOptionModuleClosure1x9 : (Scope, ParametersHolder) -> ProductOptionRepository {
    /**
     * Resolving this pulls a whole chain, from ProductOptionRepository through
     * ProductOptionValidationRepository down to ValidationApi and its Retrofit client.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductOptionRepository =
        ProductOptionRepositoryImpl(scope.get(), //Context
                scope.get() //ProductOptionValidationRepository
        )
}
