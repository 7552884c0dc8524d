/*
 * Builds LocationRepositoryImpl from an RxLocation plus two qualified definitions.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.domain.repository.LocationRepository
import de.torvero.ticketing.taf.option.domain.repository.LocationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Provides a [LocationRepository] instance
 */
internal object ProductOptionModuleProductOptionModuleClosure1x4 : (Scope, ParametersHolder) -> LocationRepository {
    /**
     * The qualifier strings must equal the names the definitions were registered under, the same
     * values as SINGLE_MODE and MULTI_MODE in product_option_module.kt, or resolution fails when
     * this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationRepository =
        LocationRepositoryImpl(
                scope.get(), //RxLocation
                scope.get(named("single_mode")), //Single mode request
                scope.get(named("multi_mode")) //Multi mode request
        )
}
