/*
 * Packages a Koin lookup of a Module as a no-argument function, so the lookup runs only when the
 * function is invoked.
 */
package de.torvero.ticketing.kit.user.ui

import android.content.ComponentCallbacks
import de.torvero.ticketing.core.domain.Module
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserLoginFragmentSpecialInlinedInjectDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> Module {
  override fun invoke(): Module {
    // Each call repeats the lookup, and a null qualifier or null parameters are passed through as
    // given.
    return callbacks.getKoin().get(Module::class, qualifier, parameters)
  }
}
