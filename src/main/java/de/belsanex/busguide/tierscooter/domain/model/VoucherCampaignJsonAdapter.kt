/*
 * Converts VoucherCampaign to and from JSON with Moshi. Reading matches each key against a
 * prebuilt options table and skips any key not in it. title is required: an explicit null or a
 * missing key both throw. campaignDescription may be absent or null. Writing always emits both
 * keys, even when the description is null.
 */
package de.belsanex.busguide.tierscooter.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Objects

class VoucherCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherCampaign>() {

    /**
     * The order here sets the indices matched in fromJson: 0 is title, 1 is campaignDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "campaignDescription"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "campaignDescription"
    )

    override fun toString(): String = "GeneratedJsonAdapter(VoucherCampaign)"

    override fun fromJson(reader: JsonReader): VoucherCampaign {
        reader.beginObject()

        var title: String? = null
        var campaignDescription: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for title fails here, before the missing-key check at
                // construction.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 ->
                    campaignDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If no title key was seen, title is still null and missingProperty throws; an absent
        // description simply stays null.
        return VoucherCampaign(
                title
                        ?: throw Util.missingProperty("title", "title", reader),
                campaignDescription)
    }

    override fun toJson(writer: JsonWriter, value_: VoucherCampaign?) {
        // A null value throws at once, so nullable values require wrapping this adapter with
        // nullSafe().
        Objects.requireNonNull<VoucherCampaign>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.").run {
            writer.beginObject()
            writer.name("title")
            stringAdapter.toJson(writer, title)
            writer.name("campaignDescription")
            nullableStringAdapter.toJson(writer, campaignDescription)
            writer.endObject()
        }
    }
}
