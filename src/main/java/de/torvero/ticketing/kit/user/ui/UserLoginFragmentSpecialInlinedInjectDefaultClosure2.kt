package de.torvero.ticketing.kit.user.ui

import android.content.ComponentCallbacks
import de.torvero.ticketing.core.domain.Module
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o.c.c.k.a

/**
 * Deferred lookup of a Module from the container reached through these callbacks, using the
 * optional qualifier and parameters.
 */
class UserLoginFragmentSpecialInlinedInjectDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: a?,
  private val parameters: Function0<*>?
) : Lambda<Module>(0), Function0<Module> {
  override fun invoke(): Module {
    return o.c.a.a.a.a(callbacks).d().k().h(Module::class, qualifier, parameters)
  }
}
