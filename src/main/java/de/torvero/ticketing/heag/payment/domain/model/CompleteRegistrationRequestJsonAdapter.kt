/*
 * Converts CompleteRegistrationRequest objects to and from a JSON object holding a list of payment
 * types and a string-to-string parameter map. Both field adapters are fetched from the Moshi
 * instance once, at construction, and reused on every call. Reading walks the object's keys and
 * routes each one to an adapter chosen by its index in options. The request is built only after
 * endObject. Writing emits both keys in a fixed order.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *   "paymethodTypeChoice": PaymentType[],
 *   "paymentProviderSpecificParameters" : Map<String, String>
 * }
 * ```
 */
class CompleteRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompleteRegistrationRequest>() {

    /**
     * The index order here fixes the selectName results: 0 means paymethodTypeChoice and 1 means
     * paymentProviderSpecificParameters, so the when branches in fromJson must change along with
     * it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("paymethodTypeChoice", "paymentProviderSpecificParameters")

    /**
     * Built as a parameterized List<PaymentType> type so that Moshi resolves an element adapter
     * for PaymentType; the last argument only names the field in Moshi's error messages.
     */
    private val listOfPaymentTypeAdapter: JsonAdapter<List<PaymentType>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, PaymentType::class.java),
            emptySet(),
            "paymethodTypeChoice")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
            Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(),
            "paymentProviderSpecificParameters")

    override fun fromJson(reader: JsonReader): CompleteRegistrationRequest {
        reader.beginObject() // beginObject
        // Both start null, so a value still null after the loop means its key never appeared; a
        // repeated key simply overwrites the earlier value.
        var paymentTypes: List<PaymentType>? = null
        var paymentSpecificParams: Map<String, String>? = null

        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other key;
            // for example, {"x":1,"paymethodTypeChoice":[]} takes -1 and then 0.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here with unexpectedNull rather than left
                    // for the missing-key check, so a null value and an absent key produce
                    // different errors.
                    paymentTypes = listOfPaymentTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paymethodTypeChoice", "paymethodTypeChoice", reader)
                }
                1 -> {
                    paymentSpecificParams = mapOfStringStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paymentProviderSpecificParameters",
                                    "paymentProviderSpecificParameters",
                                    reader)
                }
            }
        }
        // endObject runs before construction so that the reader has consumed the whole object when
        // the caller gets the result.
        reader.endObject()
        // Any local still null here was absent from the input and missingProperty throws, so both
        // keys are required even though the list or map may be empty.
        return CompleteRegistrationRequest(
                paymethodTypeChoice = paymentTypes ?: throw Util.missingProperty(
                        "paymethodTypeChoice",
                        "paymethodTypeChoice",
                        reader),
                paymentProviderSpecificParameters = paymentSpecificParams ?: throw Util.missingProperty(
                        "paymentProviderSpecificParameters",
                        "paymentProviderSpecificParameters",
                        reader))
    }

    override fun toJson(
            writer: JsonWriter,
            value_: CompleteRegistrationRequest?) {
        // A null value is refused; callers that must write null need to wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymethodTypeChoice")
        listOfPaymentTypeAdapter.toJson(writer, value_.paymethodTypeChoice)
        writer.name("paymentProviderSpecificParameters")
        mapOfStringStringAdapter.toJson(writer, value_.paymentProviderSpecificParameters)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"CompleteRegistrationRequest"})"
    }
}
