/*
 * Converts RegisterRequest to and from a JSON object with Moshi's streaming reader and writer.
 * Reading matches each key against a fixed name table, passes the value to the adapter for its
 * type, and keeps the result in a local variable. Only after the object closes are all eleven
 * values checked and passed to the constructor. Writing emits the same eleven names in the
 * constructor's order. The per-type adapters are looked up once from the given Moshi instance and
 * shared by both directions.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * All adapters are resolved in property initializers, so a failed lookup surfaces when this
 * adapter is constructed, not on first use.
 */
class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
    /**
     * Each name's position here is the index that selectName returns and the when branches in
     * fromJson test, so gender is 3 and callbackUrl is 10; reordering this list without
     * renumbering the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "dateOfBirth", "gender", "emailAddress", "telephoneNumber", "noTelephoneNumber", "password", "passwordConfirm", "customerAddress", "callbackUrl")
    /**
     * One String adapter serves all seven text fields in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "dateOfBirth")
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "noTelephoneNumber")
    private val customerAddressAdapter: JsonAdapter<CustomerAddress> = moshi.adapter(CustomerAddress::class.java, emptySet(), "customerAddress")

    /**
     * This method never returns null: it either builds a complete RegisterRequest or throws. If a
     * key appears twice, the later value overwrites the earlier one, and keys not in the table are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): RegisterRequest? {
        reader.beginObject()
        // Each local stays null until its key is read, which is how the checks after endObject
        // detect a missing key.
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: Date? = null
        var gender: Gender? = null
        var emailAddress: String? = null
        var telephoneNumber: String? = null
        var noTelephoneNumber: Boolean? = null
        var password: String? = null
        var passwordConfirm: String? = null
        var customerAddress: CustomerAddress? = null
        var callbackUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before the value that belongs to it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at the key rather than treated as absent;
                    // the same guard follows every field below.
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                2 -> {
                    dateOfBirth = dateAdapter.fromJson(reader)
                    if (dateOfBirth == null) {
                        throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                    }
                }
                3 -> {
                    gender = genderAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }
                4 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                    }
                }
                5 -> {
                    telephoneNumber = stringAdapter.fromJson(reader)
                    if (telephoneNumber == null) {
                        throw Util.unexpectedNull("telephoneNumber", "telephoneNumber", reader)
                    }
                }
                6 -> {
                    noTelephoneNumber = booleanAdapter.fromJson(reader)
                    if (noTelephoneNumber == null) {
                        throw Util.unexpectedNull("noTelephoneNumber", "noTelephoneNumber", reader)
                    }
                }
                7 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                8 -> {
                    passwordConfirm = stringAdapter.fromJson(reader)
                    if (passwordConfirm == null) {
                        throw Util.unexpectedNull("passwordConfirm", "passwordConfirm", reader)
                    }
                }
                9 -> {
                    customerAddress = customerAddressAdapter.fromJson(reader)
                    if (customerAddress == null) {
                        throw Util.unexpectedNull("customerAddress", "customerAddress", reader)
                    }
                }
                10 -> {
                    callbackUrl = stringAdapter.fromJson(reader)
                    if (callbackUrl == null) {
                        throw Util.unexpectedNull("callbackUrl", "callbackUrl", reader)
                    }
                }
            }
        }
        // endObject runs before the missing-key checks, so the whole object has been consumed
        // before any missing property is reported.
        reader.endObject()
        // The checks run in constructor order and stop at the first gap: for {"firstName":"A"} the
        // error names lastName, even though nine other keys are also absent.
        if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
        if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
        if (dateOfBirth == null) throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader)
        if (gender == null) throw Util.missingProperty("gender", "gender", reader)
        if (emailAddress == null) throw Util.missingProperty("emailAddress", "emailAddress", reader)
        if (telephoneNumber == null) throw Util.missingProperty("telephoneNumber", "telephoneNumber", reader)
        if (noTelephoneNumber == null) throw Util.missingProperty("noTelephoneNumber", "noTelephoneNumber", reader)
        if (password == null) throw Util.missingProperty("password", "password", reader)
        if (passwordConfirm == null) throw Util.missingProperty("passwordConfirm", "passwordConfirm", reader)
        if (customerAddress == null) throw Util.missingProperty("customerAddress", "customerAddress", reader)
        if (callbackUrl == null) throw Util.missingProperty("callbackUrl", "callbackUrl", reader)
        // The checks above smart-cast every local to non-null, so no default is ever substituted.
        return RegisterRequest(firstName, lastName, dateOfBirth, gender, emailAddress, telephoneNumber, noTelephoneNumber, password, passwordConfirm, customerAddress, callbackUrl)
    }

    /**
     * A null value is rejected outright; wrapping this adapter with nullSafe() lets null be
     * written as JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven names in a fixed order, with no null checks because every property is
        // non-null by type; the reader accepts keys in any order.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("dateOfBirth")
        dateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("telephoneNumber")
        stringAdapter.toJson(writer, value.telephoneNumber)
        writer.name("noTelephoneNumber")
        booleanAdapter.toJson(writer, value.noTelephoneNumber)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("passwordConfirm")
        stringAdapter.toJson(writer, value.passwordConfirm)
        writer.name("customerAddress")
        customerAddressAdapter.toJson(writer, value.customerAddress)
        writer.name("callbackUrl")
        stringAdapter.toJson(writer, value.callbackUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 13 + 24 = 37 matches the text built here: 21 characters of prefix, 15 for
        // the class name and 1 for the closing parenthesis.
        return buildString(13 + 24) {
            append("GeneratedJsonAdapter(")
            append("RegisterRequest")
            append(')')
        }
    }
}
