/*
 * Reads and writes ProductIdConfig as a JSON object with one required "id" key. Unknown keys are
 * skipped when reading, and a null value is rejected when writing.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductIdConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ProductIdConfig>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")

	override fun fromJson(reader: JsonReader): ProductIdConfig {
		var id: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null fails here with unexpectedNull, while a missing key fails later
					// with missingProperty; if "id" repeats, the last value wins.
					id = stringAdapter.fromJson(reader)
					if (id == null) {
						throw Util.unexpectedNull("id", "id", reader)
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
		return if (id != null) {
			ProductIdConfig(
					id
			)
		} else {
			throw Util.missingProperty("id", "id", reader)
		}
	}

	/**
	 * Throws instead of writing null; wrap the adapter with nullSafe() to allow null values.
	 */
	override fun toJson(writer: JsonWriter, value: ProductIdConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.endObject()
	}

	override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(")
		.append("ProductIdConfig")
		.append(')') }
}
