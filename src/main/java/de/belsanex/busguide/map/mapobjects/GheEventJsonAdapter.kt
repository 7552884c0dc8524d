/*
 * Converts GheEvent to and from JSON with Moshi. Reading matches known keys, skips unknown ones,
 * and checks the required fields after the object ends. Writing always emits all four names in a
 * fixed order.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GheEventJsonAdapter(moshi: Moshi) : JsonAdapter<GheEvent>() {

	/**
	 * The option indexes 0 to 3 must stay in the same order as the branches of the when below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("name", "startDate", "kurzbeschreibung", "link")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "name")
	/**
	 * This adapter has the same String type but accepts null, so it is used only for startDate.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "startDate")

	override fun fromJson(reader: JsonReader): GheEvent {
		var name: String? = null
		var startDate: String? = null
		var kurzbeschreibung: String? = null
		var link: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for a required field throws at once. If a key appears
				// twice, the later value wins.
				0 -> name = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("name", "name", reader)
				1 -> startDate = nullableStringAdapter.fromJson(reader)
				2 -> kurzbeschreibung = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("kurzbeschreibung", "kurzbeschreibung", reader)
				3 -> link = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("link", "link", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A required key that is absent only fails here, after the whole object has been read.
		return GheEvent(
			name = name ?: throw Util.missingProperty("name", "name", reader),
			startDate = startDate,
			kurzbeschreibung = kurzbeschreibung ?: throw Util.missingProperty("kurzbeschreibung", "kurzbeschreibung", reader),
			link = link ?: throw Util.missingProperty("link", "link", reader)
		)
	}

	/**
	 * A null value is rejected; callers that need null support must wrap the adapter with
	 * nullSafe.
	 */
	override fun toJson(writer: JsonWriter, value_: GheEvent?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("startDate")
		nullableStringAdapter.toJson(writer, value_.startDate)
		writer.name("kurzbeschreibung")
		stringAdapter.toJson(writer, value_.kurzbeschreibung)
		writer.name("link")
		stringAdapter.toJson(writer, value_.link)
		writer.endObject()
	}

	/**
	 * Names the adapter and its type in debug output.
	 */
	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("GheEvent").append(')')
	}
}
