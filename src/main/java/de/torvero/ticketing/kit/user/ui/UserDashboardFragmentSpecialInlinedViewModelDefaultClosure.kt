/*
 * Produces a ViewModelOwner that uses the same fragment as both view-model store owner and
 * saved-state registry owner.
 */
package de.torvero.ticketing.kit.user.ui

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class UserDashboardFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
