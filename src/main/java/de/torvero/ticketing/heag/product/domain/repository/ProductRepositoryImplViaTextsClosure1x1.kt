/*
 * Lists each distinct via text among the products, counting a missing one as empty, in order of
 * first appearance. A via text is kept only if at least one product carrying it is not a Hessen
 * ticket.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.util.isHessenTicket

internal object ProductRepositoryImplViaTextsClosure1x1 : (List<Product>) -> List<String> {
    override fun invoke(products: List<Product>): List<String> =
        products
            .map { it.additionalInfo?.viaText.orEmpty() }
            .distinct()
            .filter { viaText ->
                products
                    .filter { it.additionalInfo?.viaText.orEmpty() == viaText }
                    .let { products ->
                        products.isNotEmpty() &&
                            products.any { !it.isHessenTicket() }
                    }
            }
}
