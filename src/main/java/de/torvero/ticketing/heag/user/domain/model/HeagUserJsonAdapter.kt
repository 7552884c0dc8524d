/*
 * Converts HeagUser objects to and from JSON objects with thirteen named properties, handing each
 * value to an adapter taken from the supplied Moshi instance. fromJson accepts properties in any
 * order and skips unknown names. Five properties must be present and non-null. A bitmask records
 * which of the eight defaultable properties appeared. When all eight were seen it calls the
 * HeagUser constructor directly; otherwise it calls the reflective defaults constructor with the
 * mask and caches that constructor in a volatile field. toJson writes all thirteen names in one
 * fixed order.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

class HeagUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeagUser>() {

    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerNumber",
        "phoneNumber", "birthDate", "firstName", "lastName", "gender", "email", "password",
        "addresses", "dataProtectionRulesAcceptanceDate", "dataProtectionRulesAccepted",
        "generalTermsAndConditionsAcceptanceDate", "generalTermsAndConditionsAccepted")

    /**
     * Shared by customerNumber, email and password, whose JSON nulls are kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "customerNumber")

    /**
     * Shared by phoneNumber, firstName and lastName; a JSON null read through it is rejected by
     * the null checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "phoneNumber")

    /**
     * Used only for the required birthDate; the two optional dates go through nullableDateAdapter.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
        "birthDate")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java,
        emptySet(), "gender")

    /**
     * The type is built with Types.newParameterizedType because a class literal for List cannot
     * carry the Address element type.
     */
    private val listOfAddressAdapter: JsonAdapter<List<Address>> =
        moshi.adapter<List<Address>>(Types.newParameterizedType(List::class.java,
            Address::class.java), emptySet(), "addresses")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
        emptySet(), "dataProtectionRulesAcceptanceDate")

    /**
     * Filled on the first read that leaves out a defaultable property. It is volatile so other
     * threads see the stored reference, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HeagUser>? = null

    /**
     * javaObjectType requests the boxed Boolean, so the adapter can carry null for the two
     * Boolean? properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "dataProtectionRulesAccepted")

    /**
     * Capacity 30 fits exactly: 21 characters of prefix, 8 for HeagUser and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HeagUser").append(')') }

    override fun fromJson(reader: JsonReader): HeagUser {
        var customerNumber: String? = null
        var phoneNumber: String? = null
        var birthDate: Date? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var email: String? = null
        var password: String? = null
        var addresses: List<Address>? = null
        var dataProtectionRulesAcceptanceDate: Date? = null
        var dataProtectionRulesAccepted: Boolean? = null
        var generalTermsAndConditionsAcceptanceDate: Date? = null
        var generalTermsAndConditionsAccepted: Boolean? = null
        // All 32 bits start set. Reading property k clears bit k, but only the defaultable
        // properties 0 and 6 to 12 do this. A bit still set later tells the defaults constructor
        // to use that parameter's default value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so both name
            // and value must be skipped; a repeated known name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                // The bit is cleared even when the value is JSON null, so an explicit null
                // replaces the default instead of falling back to it.
                mask = mask and 1.inv()
                    customerNumber = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // A present-but-null value fails here as unexpectedNull; an absent one fails
                    // later as missingProperty.
                    if (phoneNumber == null) throw com.squareup.moshi.internal.Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)
                }
                2 -> {
                    birthDate = dateAdapter.fromJson(reader)
                    if (birthDate == null) throw com.squareup.moshi.internal.Util.unexpectedNull("birthDate",
                        "birthDate", reader)

                }
                3 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) throw com.squareup.moshi.internal.Util.unexpectedNull("firstName",
                        "firstName", reader)
                }
                4 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) throw com.squareup.moshi.internal.Util.unexpectedNull("lastName",
                        "lastName", reader)
                }
                5 -> {
                    gender = genderAdapter.fromJson(reader)
                    if (gender == null) throw com.squareup.moshi.internal.Util.unexpectedNull("gender",
                        "gender", reader)
                }
                6 -> {
                    mask = mask and 0x40.inv()
                    email = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    mask = mask and 0x80.inv()
                    password = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                mask = mask and 0x100.inv()
                    addresses = listOfAddressAdapter.fromJson(reader)
                    // addresses falls back to its default when absent, but an explicit null is
                    // rejected.
                    if (addresses == null) throw com.squareup.moshi.internal.Util.unexpectedNull("addresses",
                        "addresses", reader)
                }
                9 -> {
                    mask = mask and 0x200.inv()
                    dataProtectionRulesAcceptanceDate = nullableDateAdapter.fromJson(reader)
                }
                10 -> {
                mask = mask and 0x400.inv()
                    dataProtectionRulesAccepted = nullableBooleanAdapter.fromJson(reader)
                }
                11 -> {
                mask = mask and 0x800.inv()
                    generalTermsAndConditionsAcceptanceDate = nullableDateAdapter.fromJson(reader)
                }
                12 -> {
                    mask = mask and 0x1000.inv()
                    generalTermsAndConditionsAccepted = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        // 0xFFFFE03E has bits 0 and 6 through 12 clear and all others set, so it matches only when
        // all eight defaultable properties were read. Omitting only email leaves bit 6 set, giving
        // 0xFFFFE07E and the reflective path.
        if (mask == 0xFFFFE03E.toInt()) {
            // Every defaultable value came from the JSON here, and the cast of addresses holds
            // because a clear bit 8 means a non-null list was read.
            return HeagUser(
                customerNumber = customerNumber,
                phoneNumber = phoneNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("phoneNumber",
                    "phoneNumber", reader),
                birthDate = birthDate ?: throw com.squareup.moshi.internal.Util.missingProperty("birthDate",
                    "birthDate", reader),
                firstName = firstName ?: throw com.squareup.moshi.internal.Util.missingProperty("firstName",
                    "firstName", reader),
                lastName = lastName ?: throw com.squareup.moshi.internal.Util.missingProperty("lastName",
                    "lastName", reader),
                gender = gender ?: throw com.squareup.moshi.internal.Util.missingProperty("gender",
                    "gender", reader),
                email = email,
                password = password,
                addresses = addresses as List<Address>,
                dataProtectionRulesAcceptanceDate = dataProtectionRulesAcceptanceDate,
                dataProtectionRulesAccepted = dataProtectionRulesAccepted,
                generalTermsAndConditionsAcceptanceDate = generalTermsAndConditionsAcceptanceDate,
                generalTermsAndConditionsAccepted = generalTermsAndConditionsAccepted
            )
        } else {
            // The volatile field is read once into a local, so the null check and the call use the
            // same reference.
            val localConstructor = this.constructorRef
            // The parameter list is the thirteen property types followed by the Int mask and the
            // marker type that Kotlin adds to constructors with default arguments. newInstance
            // passes mask and null for those two, and absent defaultable properties arrive as null
            // and are replaced by their defaults.
            return (localConstructor ?: HeagUser::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Date::class.java, String::class.java, String::class.java,
                Gender::class.java, String::class.java, String::class.java, List::class.java, Date::class.java,
                Boolean::class.javaObjectType, Date::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                customerNumber,
                phoneNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("phoneNumber",
                    "phoneNumber", reader),
                birthDate ?: throw com.squareup.moshi.internal.Util.missingProperty("birthDate", "birthDate", reader),
                firstName ?: throw com.squareup.moshi.internal.Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw com.squareup.moshi.internal.Util.missingProperty("lastName", "lastName", reader),
                gender ?: throw com.squareup.moshi.internal.Util.missingProperty("gender", "gender", reader),
                email, password, addresses, dataProtectionRulesAcceptanceDate, dataProtectionRulesAccepted,
                generalTermsAndConditionsAcceptanceDate, generalTermsAndConditionsAccepted,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeagUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are handed to their adapters even when null; whether the name is
        // then written depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, value_.customerNumber)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("birthDate")
        dateAdapter.toJson(writer, value_.birthDate)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("addresses")
        listOfAddressAdapter.toJson(writer, value_.addresses)
        writer.name("dataProtectionRulesAcceptanceDate")
        nullableDateAdapter.toJson(writer, value_.dataProtectionRulesAcceptanceDate)
        writer.name("dataProtectionRulesAccepted")
        nullableBooleanAdapter.toJson(writer, value_.dataProtectionRulesAccepted)
        writer.name("generalTermsAndConditionsAcceptanceDate")
        nullableDateAdapter.toJson(writer, value_.generalTermsAndConditionsAcceptanceDate)
        writer.name("generalTermsAndConditionsAccepted")
        nullableBooleanAdapter.toJson(writer, value_.generalTermsAndConditionsAccepted)
        writer.endObject()
    }
}
