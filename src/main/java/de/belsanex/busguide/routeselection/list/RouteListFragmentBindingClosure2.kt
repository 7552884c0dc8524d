/*
 * Turns the generated binding's bind function into a single shared function that maps a view to
 * its binding.
 */
package de.belsanex.busguide.routeselection.list

import android.view.View
import de.belsanex.busguide.databinding.FragmentRouteListBinding

internal object RouteListFragmentBindingClosure2 : (View) -> FragmentRouteListBinding by FragmentRouteListBinding::bind
