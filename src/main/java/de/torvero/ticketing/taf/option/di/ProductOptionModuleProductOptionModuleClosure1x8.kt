/*
 * Builds ProductOptionValidationRepositoryImpl over a ValidationApi and a SchedulerProvider, both
 * resolved from the Koin scope.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.domain.repository.ProductOptionValidationRepository
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionValidationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a [ProductOptionValidationRepository] instance
 */
internal object ProductOptionModuleProductOptionModuleClosure1x8 : (Scope, ParametersHolder) -> ProductOptionValidationRepository {
    /**
     * The ValidationApi definition shown alongside builds its service from the unqualified
     * Retrofit client, so this repository talks to that client rather than the smart routing one.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductOptionValidationRepository =
        ProductOptionValidationRepositoryImpl(scope.get(), //ValidationApi
                scope.get() //SchedulerProvider
        )
}
