/*
 * Builds a ViewModelOwner that uses the activity as both view model store owner and saved state
 * registry owner.
 */
package de.belsanex.busguide.core

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class MainActivitySpecialInlinedViewModelDefaultClosure(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        activity,
        activity,
    )
}
