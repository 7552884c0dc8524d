/*
 * A function object that binds an already inflated view to FragmentRouteBinding, without inflating
 * anything.
 */
package de.belsanex.busguide.navigation

import android.view.View
import de.belsanex.busguide.databinding.FragmentRouteBinding

internal object RouteFragmentBindingClosure2 : Function1<View, FragmentRouteBinding> {
    override fun invoke(p0: View): FragmentRouteBinding {
        return FragmentRouteBinding.bind(p0)
    }

}
