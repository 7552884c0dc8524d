/*
 * Recursive catalog node: each category may hold child categories and products, and both lists are
 * empty when absent.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    val name: String,
    val sortOrder: Int,
    val categories: List<Category> = emptyList(),
    val products: List<Product> = emptyList(),
    val description: String?
) : Serializable
