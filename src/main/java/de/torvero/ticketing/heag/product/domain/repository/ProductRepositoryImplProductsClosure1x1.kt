/*
 * Takes the full product list, keeps the products that match the child-ticket flag and via text,
 * and splits them into highlight and regular products. It then hands that split, together with the
 * unfiltered list, to the repository's addHessenTicketIfNeeded and sorts both halves by sortOrder.
 * The class is a function object, so callers apply it directly to a product list.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.util.childTicket
import de.torvero.ticketing.heag.product.domain.model.util.isHighlight
import de.torvero.ticketing.heag.product.domain.model.util.sortOrder

internal class ProductRepositoryImplProductsClosure1x1(
    private val repository: ProductRepositoryImpl,
    private val childTickets: Boolean,
    private val viaText: String?
) : (List<Product>) -> Pair<List<Product>, List<Product>> {

    override fun invoke(products: List<Product>): Pair<List<Product>, List<Product>> {
        val matchingProducts = products
            .filter {
                // A missing via text counts as the empty one, as in viaTexts, so the empty via
                // matches products with no additionalInfo or a null viaText.
                it.childTicket() == childTickets &&
                    it.additionalInfo?.viaText.orEmpty() == viaText
            }

        // partition keeps the input order within each half, so products A (highlight), B and C
        // (highlight) give ([A, C], [B]).
        val (highlightProducts, regularProducts) = matchingProducts
            .partition { it.isHighlight() }

        // The unfiltered list is passed here, not matchingProducts, so the repository also sees
        // the products that the child and via filter removed.
        return repository
            .addHessenTicketIfNeeded(
                products = products,
                childTickets = childTickets,
                filterResult = Pair(
                    highlightProducts,
                    regularProducts
                )
            )
            .let {
                // Sorting runs after the repository call, so anything it adds to either half is
                // ordered along with the rest.
                it.copy(
                    first = it.first.sortedBy { product -> product.sortOrder() },
                    second = it.second.sortedBy { product -> product.sortOrder() }
                )
            }
    }
}
