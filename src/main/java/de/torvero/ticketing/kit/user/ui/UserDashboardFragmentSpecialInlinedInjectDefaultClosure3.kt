/*
 * Resolves a Boolean from the Koin container reachable through the given ComponentCallbacks,
 * forwarding qualifier and parameters; with a null qualifier the unqualified Boolean definition is
 * requested.
 */
package de.torvero.ticketing.kit.user.ui

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserDashboardFragmentSpecialInlinedInjectDefaultClosure3(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> Boolean {

    override fun invoke(): Boolean = callbacks.getKoin().get(Boolean::class, qualifier, parameters)
}
