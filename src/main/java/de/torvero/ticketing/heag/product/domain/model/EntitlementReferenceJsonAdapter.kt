/*
 * Converts EntitlementReference objects to and from JSON objects with Moshi. The constructor asks
 * the given Moshi instance for one adapter per field type, and every call reuses those adapters.
 * fromJson matches each key against a fixed name list and collects the values in local variables
 * before building the object. toJson writes the same seven keys in a fixed order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.torvero.ticketing.heag.user.domain.model.Gender
import java.util.Date

class EntitlementReferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntitlementReference>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order. A new key needs both an entry here and a matching branch.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "name", "firstName", "birthDate", "gender",
            "idmEdiaType", "idMediaNumber")

    private val nullableRequestedCredentialsAdapter: JsonAdapter<RequestedCredentials?> =
            moshi.adapter<RequestedCredentials?>(RequestedCredentials::class.java, emptySet(), "type")

    /**
     * This one adapter reads and writes name, firstName and idMediaNumber, even though it is
     * requested under "name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * This adapter comes from the given Moshi instance, so how a date is read and written depends
     * on what is registered there.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter<Date?>(Date::class.java, emptySet(), "birthDate")

    private val nullableGenderAdapter: JsonAdapter<Gender?> =
            moshi.adapter<Gender?>(Gender::class.java, emptySet(), "gender")

    private val nullableIdmEdiaTypeAdapter: JsonAdapter<IdmEdiaType?> =
            moshi.adapter<IdmEdiaType?>(IdmEdiaType::class.java, emptySet(), "idmEdiaType")

    override fun toString(): String = "GeneratedJsonAdapter(EntitlementReference)"

    override fun fromJson(reader: JsonReader): EntitlementReference {
        // Each field starts as null and stays null if its key is absent, so {} yields an
        // EntitlementReference with all seven fields null. A repeated key keeps the last value
        // read.
        var type: RequestedCredentials? = null
        var name: String? = null
        var firstName: String? = null
        var birthDate: Date? = null
        var gender: Gender? = null
        var idmEdiaType: IdmEdiaType? = null
        var idMediaNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableRequestedCredentialsAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> birthDate = nullableDateAdapter.fromJson(reader)
                4 -> gender = nullableGenderAdapter.fromJson(reader)
                5 -> idmEdiaType = nullableIdmEdiaTypeAdapter.fromJson(reader)
                6 -> idMediaNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // The value must be skipped too; otherwise the next selectName would land on the
                  // unknown key's value instead of the next name.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntitlementReference(
            type = type,
            name = name,
            firstName = firstName,
            birthDate = birthDate,
            gender = gender,
            idmEdiaType = idmEdiaType,
            idMediaNumber = idMediaNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntitlementReference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven keys are written even when a field is null; whether such a null pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("type")
        nullableRequestedCredentialsAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("idmEdiaType")
        nullableIdmEdiaTypeAdapter.toJson(writer, value_.idmEdiaType)
        writer.name("idMediaNumber")
        nullableStringAdapter.toJson(writer, value_.idMediaNumber)
        writer.endObject()
    }
}
