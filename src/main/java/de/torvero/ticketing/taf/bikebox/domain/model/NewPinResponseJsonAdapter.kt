/*
 * Reads and writes NewPinResponse as a JSON object with the string keys pin and checksum through
 * Moshi. One String adapter handles both fields. Reading requires both keys with non-null values
 * and ignores any others. Writing emits pin, then checksum.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewPinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewPinResponse>() {

    /**
     * pin maps to index 0 and checksum to index 1 in the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "checksum")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pin")

    override fun fromJson(reader: JsonReader): NewPinResponse {
        var pin: String? = null
        var checksum: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated pin key overwrites the earlier value, so only the last one reaches the
            // result.
            when (reader.selectName(options)) {
                0 -> {
                    pin = stringAdapter.fromJson(reader)
                    if (pin == null) {
                        throw Util.unexpectedNull("pin", "pin", reader)
                    }
                }
                1 -> {
                    checksum = stringAdapter.fromJson(reader)
                    if (checksum == null) {
                        throw Util.unexpectedNull("checksum", "checksum", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    // selectName leaves an unmatched name unread, which is why skipName runs
                    // first.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (pin == null) {
            throw Util.missingProperty("pin", "pin", reader)
        }

        // An object such as {"pin":"x"} gets through the loop and the pin check, then fails here
        // and names checksum.
        if (checksum == null) {
            throw Util.missingProperty("checksum", "checksum", reader)
        }

        return NewPinResponse(
            pin = pin,
            checksum = checksum
        )
    }

    override fun toJson(writer: JsonWriter, value: NewPinResponse?) {
        // Throws for null; wrapping the adapter with nullSafe writes a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        stringAdapter.toJson(writer, value.pin)
        writer.name("checksum")
        stringAdapter.toJson(writer, value.checksum)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 36) {
            // GeneratedJsonAdapter(NewPinResponse) is 36 characters, the builder's initial
            // capacity.
            append("GeneratedJsonAdapter(").append("NewPinResponse").append(')')
        }
}
