/*
 * Creates an RxLocation around one dependency resolved from the Koin scope.
 */
package de.torvero.ticketing.taf.option.di

import com.patloew.rxlocation.RxLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides an instance of [RxLocation]
 */
internal object ProductOptionModuleProductOptionModuleClosure1x3 : (Scope, ParametersHolder) -> RxLocation {
    /**
     * The constructor argument is looked up by type only, and the invocation parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RxLocation =
        RxLocation(scope.get())
}
