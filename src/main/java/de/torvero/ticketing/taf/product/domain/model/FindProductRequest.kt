/*
 * Holds optional product search criteria: start and stop by name or id, a date, zone lists; any
 * may be null.
 */
package de.torvero.ticketing.taf.product.domain.model

import java.io.Serializable
import java.util.Date

data class FindProductRequest(
    val startName: String?,
    val startId: String?,
    val stopName: String?,
    val stopId: String?,
    val efaPS: String?,
    val date: Date?,
    val allZones: List<String>?,
    val combinedZones: List<String>?
) : Serializable
