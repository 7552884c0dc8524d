/*
 * Defect entry parsed by a generated Moshi adapter. Both lists are nullable, so an entry can lack
 * devices or defect types.
 */
package de.belsanex.busguide.defects.domain

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Defect(val name: String,
                  val list: List<StationDevice>?,
                  val defectTypes: List<DefectType>?) : Serializable
