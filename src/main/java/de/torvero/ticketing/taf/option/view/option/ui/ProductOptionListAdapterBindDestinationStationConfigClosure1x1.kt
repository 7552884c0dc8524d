/*
 * Function object that copies a StationConfig's name into the title view of the list item binding
 * it holds.
 */
package de.torvero.ticketing.taf.option.view.option.ui

import de.torvero.ticketing.databinding.ListItemProductOptionBinding
import de.torvero.ticketing.taf.product.domain.model.StationConfig

internal class ProductOptionListAdapterBindDestinationStationConfigClosure1x1(private val binding: ListItemProductOptionBinding) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Any argument of another type is ignored, and the title keeps its current text.
        if (it is StationConfig) {
            binding.title.text = it.name
        }
    }
}
