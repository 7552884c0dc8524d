/*
 * One tutorial entry made of three required strings, with a Moshi-generated JSON adapter.
 */
package de.belsanex.busguide.tutorial

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TutorialItem(
    val title: String,
    val text: String,
    val imageName: String
): Serializable
