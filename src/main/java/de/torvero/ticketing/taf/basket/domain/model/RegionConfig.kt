/*
 * Region with a required id and optional start and stop zones, read from the JSON keys "start" and
 * "ziel". Both zones default to null when their keys are absent.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig

@JsonClass(generateAdapter = true)
data class RegionConfig(
	val id: String,
	@Json(name = "start")
	val startZone: ZoneConfig? = null,
	@Json(name = "ziel")
	val stopZone: ZoneConfig? = null
)
