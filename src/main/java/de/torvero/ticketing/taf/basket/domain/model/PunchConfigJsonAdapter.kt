/*
 * Reads and writes PunchConfig as a JSON object with one required "quantity" key, using Moshi's
 * Int adapter for the number. Other keys are skipped when reading.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PunchConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PunchConfig>() {
	private val options: JsonReader.Options = JsonReader.Options.of("quantity")

	private val intAdapter: JsonAdapter<Int> =
		moshi.adapter(Int::class.java, emptySet(), "quantity")

	override fun fromJson(reader: JsonReader): PunchConfig {
		var quantity: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null triggers unexpectedNull here, and an absent key reaches
					// missingProperty below; a repeated key keeps its last value. No range check
					// is made, so zero or negative counts pass through.
					quantity = intAdapter.fromJson(reader)
					if (quantity == null) {
						throw Util.unexpectedNull("quantity", "quantity", reader)
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return if (quantity != null) {
			PunchConfig(
					quantity
			)
		} else {
			throw Util.missingProperty("quantity", "quantity", reader)
		}
	}

	/**
	 * A null PunchConfig throws; callers that need null must use nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: PunchConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("quantity")
		intAdapter.toJson(writer, value.quantity)
		writer.endObject()
	}

	override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(")
		.append("PunchConfig")
		.append(')') }
}
