/*
 * Payload carrying the device token and push preferences; Moshi uses a JSON adapter whose keys
 * match these property names.
 */
package de.belsanex.busguide.setting.app.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushRequest(
    val androidToken: String,
    val tenant: String,
    val bundleIdentifier: String,
    val appVersion: String,
    val meldungenActive: Boolean,
    val stoerungenActive: Boolean,
    val meldungenLines: String,
)
