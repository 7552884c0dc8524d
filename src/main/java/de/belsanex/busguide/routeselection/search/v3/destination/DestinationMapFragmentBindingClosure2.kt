package de.belsanex.busguide.routeselection.search.v3.destination

import android.view.View
import de.belsanex.busguide.databinding.FragmentMapDestinationBinding

/**
 * Binds the layout of [DestinationMapFragment] to its generated view binding.
 */
internal object DestinationMapFragmentBindingClosure2 : (View) -> FragmentMapDestinationBinding {
    /**
     * Passed to viewBinding so the binding is created from the fragment's inflated view.
     */
    override fun invoke(view: View): FragmentMapDestinationBinding = FragmentMapDestinationBinding.bind(view)
}
