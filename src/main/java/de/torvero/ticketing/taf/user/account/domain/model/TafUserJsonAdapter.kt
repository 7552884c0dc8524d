/*
 * Reads and writes TafUser as a JSON object with Moshi, using one delegate adapter per property
 * type. fromJson matches each key by its index in options and fills local variables. It then
 * builds TafUser either through the primary constructor or, when id was absent, through a
 * reflective constructor that takes a bit mask and applies TafUser's default for id. That
 * constructor is looked up once and cached in constructorRef. toJson writes the same eight keys
 * back, with dateOfBirth as the JSON name of birthDate in both directions.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TafUserJsonAdapter(moshi: Moshi) : JsonAdapter<TafUser>() {
    /**
     * selectName returns the position in this list, so the order here fixes the case numbers 0 to
     * 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "dateOfBirth", "emailAddress", "gender", "telephoneNumber", "customerAddress")
    /**
     * The boxed Long type lets a JSON null for id come back as null rather than failing as a
     * primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by firstName and lastName; fromJson rejects a null result for both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "birthDate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "emailAddress")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val nullableCustomerAddressAdapter: JsonAdapter<CustomerAddress?> = moshi.adapter(CustomerAddress::class.java, emptySet(), "customerAddress")

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * the worst case is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TafUser>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(TafUser)"
    }

    override fun fromJson(reader: JsonReader): TafUser {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var birthDate: Date? = null
        var emailAddress: String? = null
        var gender: Gender? = null
        var telephoneNumber: String? = null
        var customerAddress: CustomerAddress? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // 1.inv() clears only bit 0, so -1 becomes -2; a JSON null for id still counts
                    // as present and overrides the default.
                    mask = mask.and(1.inv())
                }
                1 -> {
                    // An explicit null throws here, while a missing key is caught later by
                    // missingProperty.
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    birthDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDate", "dateOfBirth", reader)
                }
                4 -> {
                    // Nullable fields track no mask bit, so a missing key leaves them null rather
                    // than defaulted.
                    emailAddress = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                }
                6 -> {
                    telephoneNumber = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    customerAddress = nullableCustomerAddressAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // With id present, every argument is known and the plain constructor avoids reflection.
        if (mask == -2) {
            return TafUser(id, firstName ?: throw Util.missingProperty("firstName", "firstName", reader), lastName ?: throw Util.missingProperty("lastName", "lastName", reader), birthDate ?: throw Util.missingProperty("birthDate", "dateOfBirth", reader), emailAddress, gender, telephoneNumber, customerAddress)
        }
        // Missing defaulted properties go through the synthetic constructor that applies the defaults
        val localConstructor: Constructor<TafUser> = this.constructorRef ?: TafUser::class.java.getDeclaredConstructor(Long::class.javaObjectType, java.lang.String::class.java, java.lang.String::class.java, Date::class.java, java.lang.String::class.java, Gender::class.java, java.lang.String::class.java, CustomerAddress::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, JSON without "id" keeps mask at -1, so the constructor uses TafUser's
        // default for id; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            birthDate ?: throw Util.missingProperty("birthDate", "dateOfBirth", reader),
            emailAddress,
            gender,
            telephoneNumber,
            customerAddress,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TafUser?) {
        if (value_ == null) {
            // The adapter accepts only non-null values; nullSafe() handles the null case outside
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null values go through the nullable adapters, and the writer's serializeNulls setting
        // decides whether their keys appear.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        // Written under dateOfBirth to match option index 3, so a value written here reads back
        // unchanged.
        writer.name("dateOfBirth")
        dateAdapter.toJson(writer, value_.birthDate)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("telephoneNumber")
        nullableStringAdapter.toJson(writer, value_.telephoneNumber)
        writer.name("customerAddress")
        nullableCustomerAddressAdapter.toJson(writer, value_.customerAddress)
        writer.endObject()
    }
}
