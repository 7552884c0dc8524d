/*
 * Wraps FragmentBusRadarBinding.bind as a singleton function that turns an inflated view into its
 * binding.
 */
package de.belsanex.busguide.radar

import android.view.View
import de.belsanex.busguide.databinding.FragmentBusRadarBinding

internal object BusRadarFragmentBindingClosure2 : (View) -> FragmentBusRadarBinding {

    override fun invoke(view: View): FragmentBusRadarBinding {
        return FragmentBusRadarBinding.bind(view)
    }
}
