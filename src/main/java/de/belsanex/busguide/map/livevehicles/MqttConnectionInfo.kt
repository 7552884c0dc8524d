/*
 * Holds the MQTT broker URL and live-data topic read from JSON.
 */
package de.belsanex.busguide.map.livevehicles

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MqttConnectionInfo(
    val mqttBrokerUrl: String,
    val mqttHeagLivedataTopic: String
)
