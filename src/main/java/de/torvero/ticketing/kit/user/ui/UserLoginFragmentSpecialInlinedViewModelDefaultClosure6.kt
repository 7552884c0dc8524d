package de.torvero.ticketing.kit.user.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import de.torvero.ticketing.taf.user.view.model.UserRegisterViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o.c.b.a.e.a.b_2
import o.c.c.k.a

/**
 * Deferred creation of the taf UserRegisterViewModel; the class literal alone picks it over the
 * heag one.
 */
class UserLoginFragmentSpecialInlinedViewModelDefaultClosure6(
  private val fragment: Fragment,
  private val qualifier: a?,
  private val state: Function0<*>?,
  private val owner: Function0<*>,
  private val parameters: Function0<*>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
  override fun invoke(): ViewModel {
    // The owner supplier is required, while qualifier, state and parameters may be null.
    return b_2.a(fragment, qualifier, state, owner, UserRegisterViewModel::class, parameters)
  }
}
