/*
 * Pairs a ProductConfig with an optional State<T>; being Serializable, every runtime field value
 * must serialize too.
 */
package de.torvero.ticketing.taf.option.domain.model

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import java.io.Serializable

data class ProductConfigState<T : Any>(
    val config: ProductConfig,
    val state: State<T>? = null
) : Serializable
