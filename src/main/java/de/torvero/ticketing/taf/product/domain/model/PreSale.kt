/*
 * Pairs a java.util.concurrent.TimeUnit with an integer count of that unit; serializable and
 * Moshi-readable.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class PreSale(
    val timeUnit: TimeUnit,
    val duration: Int
) : Serializable
