/*
 * Converts AddSepaRequest objects to and from JSON objects with Moshi, one key per constructor
 * parameter. fromJson accepts keys in any order, passes each value to a per-type delegate adapter,
 * and records in a bitmask which of the two optional parameters, mandateAuthorized and type,
 * appeared. When both appeared it calls the constructor directly. Otherwise it calls Kotlin's
 * synthetic defaults constructor through a cached reflective handle, so the class's own defaults
 * fill the gaps. toJson writes all twelve keys in a fixed order.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import de.torvero.ticketing.heag.user.domain.model.Gender
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is used only to look up the delegate adapters once at construction; the
 * cached constructor is the only state that changes later.
 */
class AddSepaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddSepaRequest>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order; for example "iban" is index 3.
     */
    private val options: Options = Options.of("gender", "firstName", "lastName", "iban", "email",
            "birthDate", "houseNumber", "city", "street", "postalCode", "mandateAuthorized", "type")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
            "gender")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "birthDate")

    /**
     * Looked up for the primitive boolean type, matching the primitive parameter named in the
     * reflective constructor lookup below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "mandateAuthorized")

    private val paymentTypeAdapter: JsonAdapter<PaymentType> = moshi.adapter(PaymentType::class.java,
            emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<AddSepaRequest>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AddSepaRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddSepaRequest {
        // All 32 bits start set. Bit 10 (mandateAuthorized) and bit 11 (type) are cleared when
        // their keys are read, and a bit still set tells the synthetic constructor to use that
        // parameter's default.
        var mask0 = -1
        var gender: Gender? = null
        var firstName: String? = null
        var lastName: String? = null
        var iban: String? = null
        var email: String? = null
        var birthDate: Date? = null
        var houseNumber: String? = null
        var city: String? = null
        var street: String? = null
        var postalCode: String? = null
        // A non-null placeholder lets the reflective call pass a primitive boolean even when the
        // key was absent; the constructor ignores it while bit 10 is set.
        var mandateAuthorized: Boolean? = false
        var type: PaymentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key goes to the same branch again, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value in the stream; together the two calls
                    // step past the whole entry, nested objects or arrays included.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here with the key name. This is distinct
                    // from an absent key, which is caught only after the loop by missingProperty.
                    gender = genderAdapter.fromJson(reader) ?: throw
                            unexpectedNull("gender", "gender", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    iban = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("iban", "iban", reader)
                }
                4 -> {
                    email = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("email", "email", reader)
                }
                5 -> {
                    birthDate = dateAdapter.fromJson(reader) ?:
                            throw unexpectedNull("birthDate", "birthDate", reader)
                }
                6 -> {
                    houseNumber = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("houseNumber", "houseNumber", reader)
                }
                7 -> {
                    city = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("city", "city", reader)
                }
                8 -> {
                    street = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("street", "street", reader)
                }
                9 -> {
                    postalCode = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("postalCode", "postalCode", reader)
                }
                10 -> {
                    mandateAuthorized = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("mandateAuthorized", "mandateAuthorized", reader)
                    // Clearing the bit marks the argument as supplied, for example -1 becomes
                    // 0xfffffbff.
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    type = paymentTypeAdapter.fromJson(reader) ?:
                            throw unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff3ff is -1 with bits 10 and 11 cleared (0x400 + 0x800 = 0xC00), so equality holds
        // only when both keys were read. If only "type" was read, mask0 is 0xfffff7ff and the
        // reflective branch runs.
        return if (mask0 == 0xfffff3ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AddSepaRequest(
                    gender = gender ?: throw missingProperty("gender", "gender", reader),
                    firstName = firstName ?: throw missingProperty("firstName", "firstName",
                            reader),
                    lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
                    iban = iban ?: throw missingProperty("iban", "iban", reader),
                    email = email ?: throw missingProperty("email", "email", reader),
                    birthDate = birthDate ?: throw missingProperty("birthDate", "birthDate", reader),
                    houseNumber = houseNumber ?: throw missingProperty("houseNumber", "houseNumber",
                            reader),
                    city = city ?: throw missingProperty("city", "city", reader),
                    street = street ?: throw missingProperty("street", "street", reader),
                    postalCode = postalCode ?: throw missingProperty("postalCode", "postalCode",
                            reader),
                    mandateAuthorized = mandateAuthorized as Boolean,
                    type = type as PaymentType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION", "CAST_NULLABLE_TO_NON_NULLABLE_TYPE")
            val localConstructor: Constructor<AddSepaRequest> = this.constructorRef ?:
                    AddSepaRequest::class.java.getDeclaredConstructor(Gender::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Date::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, PaymentType::class.java, Int::class.javaPrimitiveType,
                            DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required gender, string and date arguments are checked for absence as in the
            // direct branch. mask0 and the null marker fill the synthetic constructor's two extra
            // trailing parameters.
            localConstructor.newInstance(
                    gender ?: throw missingProperty("gender", "gender", reader),
                    firstName ?: throw missingProperty("firstName", "firstName", reader),
                    lastName ?: throw missingProperty("lastName", "lastName", reader),
                    iban ?: throw missingProperty("iban", "iban", reader),
                    email ?: throw missingProperty("email", "email", reader),
                    birthDate ?: throw missingProperty("birthDate", "birthDate", reader),
                    houseNumber ?: throw missingProperty("houseNumber", "houseNumber", reader),
                    city ?: throw missingProperty("city", "city", reader),
                    street ?: throw missingProperty("street", "street", reader),
                    postalCode ?: throw missingProperty("postalCode", "postalCode", reader),
                    mandateAuthorized,
                    type,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddSepaRequest?) {
        // This adapter cannot write a null value; callers must wrap it with nullSafe() to emit
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every property is written, including
        // those that have defaults.
        writer.beginObject()
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("iban")
        stringAdapter.toJson(writer, value.iban)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("birthDate")
        dateAdapter.toJson(writer, value.birthDate)
        writer.name("houseNumber")
        stringAdapter.toJson(writer, value.houseNumber)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("mandateAuthorized")
        booleanAdapter.toJson(writer, value.mandateAuthorized)
        writer.name("type")
        paymentTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
