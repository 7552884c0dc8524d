/*
 * Converts SubscriptionLine objects to and from JSON objects with five fields, using adapters
 * taken from the Moshi instance at construction: one for Int, one shared String adapter for the
 * three text fields, and one for TransportType. Reading stores each field in a nullable local and
 * builds the object only after the whole JSON object is consumed, so a missing or null field
 * fails. Writing always emits all five fields in a fixed order.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.core.models.TransportType

class SubscriptionLineJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SubscriptionLine>() {
	/**
	 * The position of each name here is the number that selectName returns in fromJson, so this
	 * order must match the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id",
			"name", "type", "agency", "transportationType")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
			emptySet(), "id")

	/**
	 * This one adapter serves name, type and agency; the "name" argument only labels it.
	 */
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter<String>(String::class.java, emptySet(), "name")

	private val transportTypeAdapter: JsonAdapter<TransportType> =
			moshi.adapter<TransportType>(TransportType::class.java, emptySet(),
			"transportationType")

	override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("SubscriptionLine").append(')') }

	override fun fromJson(reader: JsonReader): SubscriptionLine {
		var id: Int? = null
		var name: String? = null
		var type: String? = null
		var agency: String? = null
		var transportationType: TransportType? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null throws here at once, while an absent key is only caught
				// after the loop.
				0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
						reader)
				1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
						"name", reader)
				2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
						"type", reader)
				3 -> agency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agency",
						"agency", reader)
				4 -> transportationType = transportTypeAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("transportationType", "transportationType", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The value must be skipped as well, or the next selectName would read it in
					// place of a key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A duplicate key overwrites the earlier value, so the last occurrence wins.
		return SubscriptionLine(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				name = name ?: throw Util.missingProperty("name", "name", reader),
				type = type ?: throw Util.missingProperty("type", "type", reader),
				agency = agency ?: throw Util.missingProperty("agency", "agency", reader),
				transportationType = transportationType ?:
						throw Util.missingProperty("transportationType", "transportationType", reader)
				)
	}

	override fun toJson(writer: JsonWriter, value_: SubscriptionLine?) {
		if (value_ == null) {
			// Null input throws rather than writing JSON null, so callers that expect nulls need
			// the nullSafe wrapper.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("agency")
		stringAdapter.toJson(writer, value_.agency)
		writer.name("transportationType")
		transportTypeAdapter.toJson(writer, value_.transportationType)
		writer.endObject()
	}
}
