/*
 * Reads and writes StartRegistrationResponse as a JSON object with the keys htmlCode and
 * payMethodId. fromJson gathers both strings into locals while it scans the keys, ignores unknown
 * keys, and fails if either key holds null or never appears. toJson writes htmlCode first, then
 * payMethodId. One String adapter from the Moshi instance handles both fields.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartRegistrationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartRegistrationResponse>() {
    /**
     * Index 0 maps to htmlCode and index 1 to payMethodId in the when below; the order has to stay
     * in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("htmlCode", "payMethodId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "htmlCode")

    override fun fromJson(reader: JsonReader): StartRegistrationResponse {
        var localHtmlCode: String? = null
        var localPayMethodId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localHtmlCode = stringAdapter.fromJson(reader)
                    if (localHtmlCode == null) {
                        throw Util.unexpectedNull(
                            "htmlCode", "htmlCode", reader)
                    }
                }
                1 -> {
                    localPayMethodId = stringAdapter.fromJson(reader)
                    if (localPayMethodId == null) {
                        throw Util.unexpectedNull(
                            "payMethodId", "payMethodId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // When both keys are absent, the error names htmlCode, because it is checked first.
        if (localHtmlCode == null) {
            throw Util.missingProperty("htmlCode", "htmlCode", reader)
        }
        if (localPayMethodId == null) {
            throw Util.missingProperty("payMethodId", "payMethodId", reader)
        }
        return StartRegistrationResponse(
            htmlCode = localHtmlCode,
            payMethodId = localPayMethodId
        )
    }

    override fun toJson(writer: JsonWriter, value: StartRegistrationResponse?) {
        // Passing null fails immediately, before any output is written to the writer.
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("htmlCode")
        stringAdapter.toJson(writer, value.htmlCode)
        writer.name("payMethodId")
        stringAdapter.toJson(writer, value.payMethodId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StartRegistrationResponse)"
    }
}
