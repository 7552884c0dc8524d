/*
 * Converts map objects to and from JSON through Moshi, handling 26 named properties. Construction
 * resolves one delegate adapter per value type from the given Moshi, and these are reused for
 * every call. fromJson reads the object's names in whatever order they arrive into local
 * variables, then builds a MapObject once the object is closed. Type, id, latitude, longitude and
 * distance are required: an explicit null or an absent key raises an error. toJson writes every
 * property under its name in a fixed order, and nested links, HTML entries, campaigns, stations
 * and platforms go through their own adapters.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.tierscooter.domain.model.VoucherCampaign

/**
 * A [JsonAdapter] for [MapObject].
 */
public class MapObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapObject>() {
    /**
     * The position of each name in this list is the index that selectName returns, and that index
     * picks the branch in fromJson. Inserting or reordering a name means renumbering the matching
     * branches, or values land in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "name", "locality", "latitude", "longitude", "accessible", "imageName",
        "content", "distance", "externalLink", "externalLinkLabel", "additionalInfos", "html", "headline", "logoName", "gheLocation",
        "additionalInfoUrl", "available", "links", "htmls", "voucherCampaign", "attachedStations", "accessibilityPlatforms",
        "externalFallbackLink", "subtitle")

    /**
     * The last argument is the property name Moshi reports if it cannot find an adapter for the
     * type.
     */
    private val typeAdapter: JsonAdapter<MapObject.Type> = moshi.adapter(MapObject.Type::class.java,
        emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name")

    /**
     * This adapter's result is non-null, so a JSON null for latitude or longitude reaches the
     * unexpectedNull branch in fromJson rather than producing a null coordinate.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "latitude")

    /**
     * The boxed Java Boolean type lets a JSON null become a Kotlin null instead of failing as a
     * primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "accessible")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "distance")

    private val nullableGheLocationAdapter: JsonAdapter<GheLocation?> = moshi.adapter(
        GheLocation::class.java, emptySet(), "gheLocation")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "available")

    /**
     * Types.newParameterizedType builds the runtime type List<MapObjectLink>, so Moshi picks a
     * list adapter that decodes each element as a MapObjectLink.
     */
    private val nullableListOfMapObjectLinkAdapter: JsonAdapter<List<MapObjectLink>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MapObjectLink::class.java),
            emptySet(), "links")

    private val nullableListOfMapObjectHtmlAdapter: JsonAdapter<List<MapObjectHtml>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MapObjectHtml::class.java),
            emptySet(), "htmls")

    private val nullableVoucherCampaignAdapter: JsonAdapter<VoucherCampaign?> =
        moshi.adapter(VoucherCampaign::class.java, emptySet(), "voucherCampaign")

    /**
     * Attached stations are themselves MapObjects, so nested objects decode through whatever
     * adapter this Moshi holds for MapObject, and stations can nest to any depth.
     */
    private val nullableListOfMapObjectAdapter: JsonAdapter<List<MapObject>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MapObject::class.java),
            emptySet(), "attachedStations")

    private val nullableListOfAccessibilityPlatformAdapter:
            JsonAdapter<List<AccessibilityPlatform>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AccessibilityPlatform::class.java),
            emptySet(), "accessibilityPlatforms")

    /**
     * Every field starts as null so that fromJson can tell "never seen" apart from a value. If a
     * name appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MapObject {
        var type: MapObject.Type? = null
        var id: String? = null
        var name: String? = null
        var locality: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var accessible: Boolean? = null
        var imageName: String? = null
        var content: String? = null
        var distance: Int? = null
        var externalLink: String? = null
        var externalLinkLabel: String? = null
        var additionalInfos: String? = null
        var html: String? = null
        var headline: String? = null
        var logoName: String? = null
        var gheLocation: GheLocation? = null
        var additionalInfoUrl: String? = null
        var available: Int? = null
        var links: List<MapObjectLink>? = null
        var htmls: List<MapObjectHtml>? = null
        var voucherCampaign: VoucherCampaign? = null
        var attachedStations: List<MapObject>? = null
        var accessibilityPlatforms: List<AccessibilityPlatform>? = null
        var externalFallbackLink: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1. Both its name and its whole value, including nested arrays
            // or objects, must be skipped, or the next hasNext/selectName call would be out of
            // step with the stream.
            when(reader.selectName(options)) {
            -1 -> {
            reader.skipName()
            reader.skipValue()
        }
            0 -> {
            // An explicit JSON null here throws unexpectedNull straight away. A key that never
            // appears is caught later by missingProperty, so the two cases give different errors.
            type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
            1 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
            2 -> {
            // For optional fields, an explicit null and an absent key both leave the variable
            // null, so the constructed object cannot tell them apart.
            name = nullableStringAdapter.fromJson(reader)
        }
            3 -> {
            locality = nullableStringAdapter.fromJson(reader)
        }
            4 -> {
            latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                    "latitude", reader)
        }
            5 -> {
            longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                    "longitude", reader)
        }
            6 -> {
            accessible = nullableBooleanAdapter.fromJson(reader)
        }
            7 -> {
            imageName = nullableStringAdapter.fromJson(reader)
        }
            8 -> {
            content = nullableStringAdapter.fromJson(reader)
        }
            9 -> {
            distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance",
                    reader)
        }
            10 -> {
            externalLink = nullableStringAdapter.fromJson(reader)
        }
            11 -> {
            externalLinkLabel = nullableStringAdapter.fromJson(reader)
        }
            12 -> {
            additionalInfos = nullableStringAdapter.fromJson(reader)
        }
            13 -> {
            html = nullableStringAdapter.fromJson(reader)
        }
            14 -> {
            headline = nullableStringAdapter.fromJson(reader)
        }
            15 -> {
            logoName = nullableStringAdapter.fromJson(reader)
        }
            16 -> {
            gheLocation = nullableGheLocationAdapter.fromJson(reader)
        }
            17 -> {
            additionalInfoUrl = nullableStringAdapter.fromJson(reader)
        }
            18 -> {
            available = nullableIntAdapter.fromJson(reader)
        }
            19 -> {
            links = nullableListOfMapObjectLinkAdapter.fromJson(reader)
        }
            20 -> {
            htmls = nullableListOfMapObjectHtmlAdapter.fromJson(reader)
        }
            21 -> {
            voucherCampaign = nullableVoucherCampaignAdapter.fromJson(reader)
        }
            22 -> {
            attachedStations = nullableListOfMapObjectAdapter.fromJson(reader)
        }
            23 -> {
            accessibilityPlatforms = nullableListOfAccessibilityPlatformAdapter.fromJson(reader)
        }
            24 -> {
            externalFallbackLink = nullableStringAdapter.fromJson(reader)
        }
            25 -> {
            subtitle = nullableStringAdapter.fromJson(reader)
        }
            }
        }
        // Consumes the closing brace so that the reader is left positioned after this object,
        // which matters when this call runs inside a list such as attachedStations.
        reader.endObject()
        // The required checks run in argument order, so only the first missing one is reported.
        // For example, {"type":…, "id":"a", "latitude":1.0, "longitude":2.0} gets through the
        // type, id and coordinate checks and then throws missingProperty for distance.
        return MapObject(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            locality = locality,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            accessible = accessible,
            imageName = imageName,
            content = content,
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            externalLink = externalLink,
            externalLinkLabel = externalLinkLabel,
            additionalInfos = additionalInfos,
            html = html,
            headline = headline,
            logoName = logoName,
            gheLocation = gheLocation,
            additionalInfoUrl = additionalInfoUrl,
            available = available,
            links = links,
            htmls = htmls,
            voucherCampaign = voucherCampaign,
            attachedStations = attachedStations,
            accessibilityPlatforms = accessibilityPlatforms,
            externalFallbackLink = externalFallbackLink,
            subtitle = subtitle
        )
    }

    /**
     * Writes all 26 properties under the same names that fromJson accepts, so output reads back
     * into an equal set of values. Whether null optional values appear as "name": null or are
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MapObject?) {
        // A null MapObject is rejected rather than written as JSON null. Callers that need nulls
        // must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // The order of these writes sets the key order in the output. Readers of this adapter's
        // output do not depend on it, because fromJson matches by name.
        typeAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value.locality)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("accessible")
        nullableBooleanAdapter.toJson(writer, value.accessible)
        writer.name("imageName")
        nullableStringAdapter.toJson(writer, value.imageName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("externalLink")
        nullableStringAdapter.toJson(writer, value.externalLink)
        writer.name("externalLinkLabel")
        nullableStringAdapter.toJson(writer, value.externalLinkLabel)
        writer.name("additionalInfos")
        nullableStringAdapter.toJson(writer, value.additionalInfos)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value.html)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("logoName")
        nullableStringAdapter.toJson(writer, value.logoName)
        writer.name("gheLocation")
        nullableGheLocationAdapter.toJson(writer, value.gheLocation)
        writer.name("additionalInfoUrl")
        nullableStringAdapter.toJson(writer, value.additionalInfoUrl)
        writer.name("available")
        nullableIntAdapter.toJson(writer, value.available)
        writer.name("links")
        nullableListOfMapObjectLinkAdapter.toJson(writer, value.links)
        writer.name("htmls")
        nullableListOfMapObjectHtmlAdapter.toJson(writer, value.htmls)
        writer.name("voucherCampaign")
        nullableVoucherCampaignAdapter.toJson(writer, value.voucherCampaign)
        writer.name("attachedStations")
        // Each nested station is written through the MapObject adapter looked up from Moshi, so
        // each one produces a full object with all of its own properties.
        nullableListOfMapObjectAdapter.toJson(writer, value.attachedStations)
        writer.name("accessibilityPlatforms")
        nullableListOfAccessibilityPlatformAdapter.toJson(writer, value.accessibilityPlatforms)
        writer.name("externalFallbackLink")
        nullableStringAdapter.toJson(writer, value.externalFallbackLink)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies this adapter when it is printed, for example in logs
     * or Moshi error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MapObject)"
    }
}
