/*
 * Converts TripDateParameter objects to and from JSON objects with nine optional properties, using
 * Moshi. The constructor asks the given Moshi instance for one nested adapter per value type.
 * fromJson and toJson then send each property through the matching adapter, and the two boolean
 * properties share one adapter, as do the two string properties. When reading, keys are matched
 * against a prebuilt option table, so the table's order fixes which index each when branch
 * expects. Neither direction requires any property to be present, and a property whose key is
 * absent stays null.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

class TripDateParameterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripDateParameter>() {

    /**
     * The index order here must match the when branches in fromJson. For example, "selectedDate"
     * is at position 4, so selectName returns 4 and the date adapter reads its value. A new key
     * needs both an entry appended here and a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeValidityUnit",
          "purchaseInAdvanceAllowed",
          "purchaseInAdvanceRestrictions",
          "purchaseInAdvanceTimeWindow",
          "selectedDate",
          "tripDateNowSelected",
          "type",
          "titleResourceId",
          "descriptionResourceId")

    private val nullableTimeUnitAdapter: JsonAdapter<TimeUnit?> =
          moshi.adapter<TimeUnit?>(TimeUnit::class.java, emptySet(), "timeValidityUnit")

    /**
     * Both purchaseInAdvanceAllowed and tripDateNowSelected are read and written through this
     * adapter, although the last argument names only the first of them.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
          moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
          "purchaseInAdvanceAllowed")

    private val nullableListOfPurchaseInAdvanceRestrictionsAdapter:
          JsonAdapter<List<PurchaseInAdvanceRestrictions>?> =
          moshi.adapter<List<PurchaseInAdvanceRestrictions>?>(Types.newParameterizedType(List::class.java,
          PurchaseInAdvanceRestrictions::class.java), emptySet(), "purchaseInAdvanceRestrictions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
          emptySet(), "purchaseInAdvanceTimeWindow")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
          emptySet(), "selectedDate")

    private val nullableRequiredParametersAdapter: JsonAdapter<RequiredParameters?> =
          moshi.adapter<RequiredParameters?>(RequiredParameters::class.java, emptySet(), "type")

    /**
     * Both titleResourceId and descriptionResourceId are read and written through this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
          emptySet(), "titleResourceId")

    @Volatile
    private var constructorRef: Constructor<TripDateParameter>? = null

    /**
     * Every property starts as null and stays null if its key is missing. If a key appears twice,
     * the second value read overwrites the first.
     */
    override fun fromJson(reader: JsonReader): TripDateParameter {
        var timeValidityUnit: TimeUnit? = null
        var purchaseInAdvanceAllowed: Boolean? = null
        var purchaseInAdvanceRestrictions: List<PurchaseInAdvanceRestrictions>? = null
        var purchaseInAdvanceTimeWindow: Int? = null
        var selectedDate: Date? = null
        var tripDateNowSelected: Boolean? = null
        var type: RequiredParameters? = null
        var titleResourceId: String? = null
        var descriptionResourceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> timeValidityUnit = nullableTimeUnitAdapter.fromJson(reader)
                1 -> purchaseInAdvanceAllowed = nullableBooleanAdapter.fromJson(reader)
                2 -> purchaseInAdvanceRestrictions =
                        nullableListOfPurchaseInAdvanceRestrictionsAdapter.fromJson(reader)
                3 -> purchaseInAdvanceTimeWindow = nullableIntAdapter.fromJson(reader)
                4 -> selectedDate = nullableDateAdapter.fromJson(reader)
                5 -> tripDateNowSelected = nullableBooleanAdapter.fromJson(reader)
                6 -> type = nullableRequiredParametersAdapter.fromJson(reader)
                7 -> titleResourceId = nullableStringAdapter.fromJson(reader)
                8 -> descriptionResourceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped along with the name; otherwise the next hasNext
                    // and selectName would land on that value instead of on a key.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the caller's reader positioned after this object.
        reader.endObject()
        return TripDateParameter(
              timeValidityUnit = timeValidityUnit,
              purchaseInAdvanceAllowed = purchaseInAdvanceAllowed,
              purchaseInAdvanceRestrictions = purchaseInAdvanceRestrictions,
              purchaseInAdvanceTimeWindow = purchaseInAdvanceTimeWindow,
              selectedDate = selectedDate,
              tripDateNowSelected = tripDateNowSelected,
              type = type,
              titleResourceId = titleResourceId,
              descriptionResourceId = descriptionResourceId
        )
    }

    /**
     * All nine names are written in a fixed order whatever their values are. Whether a name with a
     * null value still appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TripDateParameter?) {
        // A null object is refused with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeValidityUnit")
        nullableTimeUnitAdapter.toJson(writer, value_.timeValidityUnit)
        writer.name("purchaseInAdvanceAllowed")
        nullableBooleanAdapter.toJson(writer, value_.purchaseInAdvanceAllowed)
        writer.name("purchaseInAdvanceRestrictions")
        nullableListOfPurchaseInAdvanceRestrictionsAdapter.toJson(writer,
              value_.purchaseInAdvanceRestrictions)
        writer.name("purchaseInAdvanceTimeWindow")
        nullableIntAdapter.toJson(writer, value_.purchaseInAdvanceTimeWindow)
        writer.name("selectedDate")
        nullableDateAdapter.toJson(writer, value_.selectedDate)
        writer.name("tripDateNowSelected")
        nullableBooleanAdapter.toJson(writer, value_.tripDateNowSelected)
        writer.name("type")
        nullableRequiredParametersAdapter.toJson(writer, value_.type)
        writer.name("titleResourceId")
        nullableStringAdapter.toJson(writer, value_.titleResourceId)
        writer.name("descriptionResourceId")
        nullableStringAdapter.toJson(writer, value_.descriptionResourceId)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the label's length: 21 characters for the prefix with its opening
     * parenthesis, 17 for TripDateParameter and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TripDateParameter").append(')')
    }
}
