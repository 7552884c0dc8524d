/*
 * Resolves an AmconApiSetting from the Koin container reachable through the given
 * ComponentCallbacks, forwarding the optional qualifier and parameters; every invocation repeats
 * the lookup, so instance reuse depends on the Koin definition.
 */
package de.torvero.ticketing.kit.user.ui

import android.content.ComponentCallbacks

import de.torvero.ticketing.amcon.di.AmconApiSetting

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserDashboardFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AmconApiSetting {

    override fun invoke(): AmconApiSetting = callbacks.getKoin().get(AmconApiSetting::class, qualifier, parameters)
}
