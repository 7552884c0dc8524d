/*
 * One map layer record that Moshi reads through a generated adapter.
 */
package de.belsanex.busguide.map.maplayer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapLayer(
  val name: String,
  val url: String,
  val imageUrl: String,
  val copyright: String,
)
