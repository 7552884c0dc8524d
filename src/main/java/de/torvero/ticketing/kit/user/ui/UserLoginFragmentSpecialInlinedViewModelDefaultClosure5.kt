/*
 * Returns a ViewModelOwner that uses the one fragment both as its ViewModel store owner and as its
 * saved-state registry owner.
 */
package de.torvero.ticketing.kit.user.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class UserLoginFragmentSpecialInlinedViewModelDefaultClosure5(private val fragment: Fragment) : () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
