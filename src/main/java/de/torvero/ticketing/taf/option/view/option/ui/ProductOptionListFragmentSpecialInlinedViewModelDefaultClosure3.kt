package de.torvero.ticketing.taf.option.view.option.ui

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

// The fragment serves as both view model store owner and saved state registry owner
class ProductOptionListFragmentSpecialInlinedViewModelDefaultClosure3(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The same fragment is passed twice, so it owns both the view model store and the saved
        // state.
        return ViewModelOwner.from(fragment, fragment)
    }
}
