/*
 * A Moshi adapter that reads and writes HeagTrafficReport.HeagLine as a JSON object with an int
 * "type" and a string "number". fromJson matches keys against preset options, skips unknown keys,
 * and throws if either field is null or missing. toJson writes both fields in a fixed order and
 * refuses a null value.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeagTrafficReport_HeagLineJsonAdapter(moshi: Moshi
) : JsonAdapter<HeagTrafficReport.HeagLine>() {

    /**
     * selectName returns each name's position in this list: 0 for "type" and 1 for "number". The
     * when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "type",
      "number"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")


    override fun fromJson(reader: JsonReader): HeagTrafficReport.HeagLine {
        var type: Int? = null
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
                // An explicit JSON null throws at once. A key that is absent is caught after the
                // loop instead.
                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
            }
        }
        reader.endObject()

        // Input such as {"number":"5"} reaches this point with type still null, so it throws
        // missingProperty for "type".
        return HeagTrafficReport.HeagLine(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      number = number ?: throw Util.missingProperty("number", "number", reader)
    )
    }


    override fun toJson(writer: JsonWriter, value_: HeagTrafficReport.HeagLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
    // Writes the fields in the same order every time: type first, then number.
    writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }


    override fun toString(): String {
        return buildString(48) {
        append("GeneratedJsonAdapter(").append("HeagTrafficReport.HeagLine").append(')')
    }
    }
}
