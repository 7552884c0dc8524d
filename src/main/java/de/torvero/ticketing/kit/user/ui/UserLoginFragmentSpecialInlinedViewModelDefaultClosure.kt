package de.torvero.ticketing.kit.user.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o.c.b.a.a

/**
 * Supplies the fragment itself as the owner argument, passed twice, for the view model lookup.
 */
class UserLoginFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Lambda<a>(0), Function0<a> {
  override fun invoke(): a = a.a(fragment, fragment)
}
