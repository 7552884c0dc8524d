/*
 * Exposes FragmentMapViewPagerBinding.bind as a stateless single-instance function from an
 * inflated View to its binding.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import android.view.View

import de.belsanex.busguide.databinding.FragmentMapViewPagerBinding

internal object MapViewPagerFragmentBindingClosure2 : (View) -> FragmentMapViewPagerBinding {
    override fun invoke(view: View) = FragmentMapViewPagerBinding.bind(view)
}
