/*
 * Adapts FragmentMapBinding.bind into a function from a View to its binding.
 */
package de.belsanex.busguide.map

import android.view.View

import de.belsanex.busguide.databinding.FragmentMapBinding


internal object MapFragmentBindingClosure2 : Function1<View, FragmentMapBinding> {
    override operator fun invoke(p0: View): FragmentMapBinding = FragmentMapBinding.bind(p0)
}
