/*
 * Resolves a ProductRepository from the Koin container reached through the given component
 * callbacks on every call, forwarding the optional qualifier and parameter factory; null means no
 * qualifier or parameters.
 */
package de.belsanex.busguide.core

import android.content.ComponentCallbacks
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProductRepository {

    override fun invoke(): ProductRepository = componentCallbacks.getKoin().get(
        qualifier = qualifier,
        parameters = parameters,
    )
}
