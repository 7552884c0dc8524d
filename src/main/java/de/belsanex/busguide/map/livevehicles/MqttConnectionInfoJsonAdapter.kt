/*
 * Reads and writes MqttConnectionInfo as a JSON object with two string fields, sharing one Moshi
 * string adapter between them. fromJson walks the object's keys and matches each against a
 * prebuilt name table by index. It skips unknown keys and fails when either field is JSON null or
 * absent. toJson writes both fields in a fixed order and rejects a null value.
 */
package de.belsanex.busguide.map.livevehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MqttConnectionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MqttConnectionInfo>() {

    /**
     * The index order here sets the branches in fromJson: 0 is the broker URL and 1 is the topic.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mqttBrokerUrl", "mqttHeagLivedataTopic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "mqttBrokerUrl")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MqttConnectionInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MqttConnectionInfo {
        var mqttBrokerUrl: String? = null
        var mqttHeagLivedataTopic: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once instead of leaving the field unset.
                0 -> mqttBrokerUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mqttBrokerUrl", "mqttBrokerUrl", reader)
                1 -> mqttHeagLivedataTopic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mqttHeagLivedataTopic", "mqttHeagLivedataTopic", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A field that is still null here never appeared in the object, so building the value
        // fails with a missing-property error.
        return MqttConnectionInfo(
                mqttBrokerUrl = mqttBrokerUrl ?: throw Util.missingProperty("mqttBrokerUrl", "mqttBrokerUrl", reader),
                mqttHeagLivedataTopic = mqttHeagLivedataTopic ?: throw Util.missingProperty("mqttHeagLivedataTopic", "mqttHeagLivedataTopic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MqttConnectionInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mqttBrokerUrl")
        stringAdapter.toJson(writer, value.mqttBrokerUrl)
        writer.name("mqttHeagLivedataTopic")
        stringAdapter.toJson(writer, value.mqttHeagLivedataTopic)
        writer.endObject()
    }
}
