/*
 * Converts Product objects to and from JSON with Moshi, matching JSON keys against a fixed options
 * table and passing each value to a Moshi adapter that is obtained once, at construction, for each
 * property type. fromJson collects the recognised keys into locals. It rejects an explicit null
 * for a required property as soon as it is read, but rejects a missing required property only when
 * the Product is built. Only isRefund and isRefunded are tracked in the bit mask mask0. When both
 * keys were present, Product's constructor is called directly; otherwise a reflective constructor
 * that takes default masks, cached in constructorRef, lets the absent ones fall back to Product's
 * defaults. toJson writes the same 29 names in the same order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.heag.sale.domain.model.CancellationState
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields below are initialised and is not stored, so the
 * adapter's only mutable state is the cached constructor in constructorRef.
 */
class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * are numbered by it, so inserting, removing or reordering a name shifts every later branch.
     * Indices 27 and 28 are also the bit positions cleared in mask0 for isRefund and isRefunded,
     * and the mask constants in fromJson depend on those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "receiptReferenceNumber", "cancellationState", "entitlements",
        "productId", "productClassId", "groupNameResourceId",
        "productNameResourceId", "specificProductNameResourceId",
        "productDetailResourceId", "productHintResourceId", "name", "price",
        "currency", "tarifId", "tarifInfo", "validityRules",
        "maxEntitlementCount", "buyingWithoutEntitlementActivationPossible",
        "doNotCreateTicketOnPurchase", "requestedCredentials", "referenceData",
        "relation", "productParameterSets", "requiredParameters",
        "productRequest", "additionalInfo", "pv", "isRefund", "isRefunded"
    )
    /**
     * Serves every optional String property; the last argument to moshi.adapter names only the
     * first property that uses this adapter, while the adapter itself is shared by all of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "receiptReferenceNumber")
    private val nullableCancellationStateAdapter: JsonAdapter<CancellationState?> =
        moshi.adapter(
            CancellationState::class.java, emptySet(),
            "cancellationState"
        )
    /**
     * Types.newParameterizedType builds the List<Entitlement> type, so Moshi returns a collection
     * adapter whose elements go through Entitlement's own adapter; the two other list adapters
     * below are built the same way.
     */
    private val nullableListOfEntitlementAdapter: JsonAdapter<List<Entitlement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Entitlement::class.java
            ), emptySet(), "entitlements"
        )
    /**
     * Shared by all required String properties; its fromJson can still yield null, which is why
     * fromJson checks the result after each read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * In Kotlin, Double::class.java is the primitive double class, the same type the
     * defaults-constructor lookup names for price.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "price")
    /**
     * Non-null object adapter; like requestedCredentialsAdapter and entitlementReferenceAdapter,
     * its result is checked for null after every read.
     */
    private val validityDefinitionConstraintAdapter: JsonAdapter<ValidityDefinitionConstraint> =
        moshi.adapter(
            ValidityDefinitionConstraint::class.java,
            emptySet(), "validityRules"
        )
    /**
     * Int::class.java is the primitive int class, matching the primitive int parameter named for
     * maxEntitlementCount in the constructor lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "maxEntitlementCount")
    /**
     * Primitive boolean adapter shared by buyingWithoutEntitlementActivationPossible and
     * doNotCreateTicketOnPurchase.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java, emptySet(),
            "buyingWithoutEntitlementActivationPossible"
        )
    private val requestedCredentialsAdapter: JsonAdapter<RequestedCredentials> =
        moshi.adapter(
            RequestedCredentials::class.java, emptySet(),
            "requestedCredentials"
        )
    private val entitlementReferenceAdapter: JsonAdapter<EntitlementReference> =
        moshi.adapter(
            EntitlementReference::class.java, emptySet(),
            "referenceData"
        )
    /**
     * Nullable adapter: a JSON null for relation is stored as null rather than raising an error.
     */
    private val nullableTariffRelationAdapter: JsonAdapter<TariffRelation?> =
        moshi.adapter(TariffRelation::class.java, emptySet(), "relation")
    /**
     * Like the entitlements adapter, it is built from a parameterized List type, so each element
     * uses the ProductParameterSet adapter.
     */
    private val nullableListOfProductParameterSetAdapter: JsonAdapter<List<ProductParameterSet>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductParameterSet::class.java
            ), emptySet(), "productParameterSets"
        )
    private val nullableListOfRequiredParametersAdapter: JsonAdapter<List<RequiredParameters>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RequiredParameters::class.java
            ), emptySet(), "requiredParameters"
        )
    private val nullableAdditionalInfoAdapter: JsonAdapter<AdditionalInfo?> =
        moshi.adapter(AdditionalInfo::class.java, emptySet(), "additionalInfo")
    /**
     * javaObjectType selects the boxed java.lang.Boolean, so this adapter can read and write null,
     * unlike booleanAdapter; both isRefund and isRefunded use it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "isRefund"
        )

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * Reads one JSON object in a single pass, then builds the Product in one of two ways chosen by
     * mask0. Errors surface as the exceptions built by Util.unexpectedNull and
     * Util.missingProperty, which are given the property name and the reader so the message can
     * point at the JSON path.
     */
    override fun fromJson(reader: JsonReader): Product {
        var price: Double? = null
        // A local that is still null after the loop means the key was absent or, for an optional
        // property, held JSON null; the two cases are told apart only for isRefund and isRefunded,
        // through mask0.
        var receiptReferenceNumber: String?
        var cancellationState: CancellationState?
        var entitlements: List<Entitlement>?
        var productId: String?
        var productClassId: String?
        var groupNameResourceId: String?
        var productNameResourceId: String?
        var specificProductNameResourceId: String?
        var productDetailResourceId: String?
        var productHintResourceId: String?
        var name: String?
        var currency: String?
        var tarifId: String?
        var tarifInfo: String?
        var validityRules: ValidityDefinitionConstraint?
        var maxEntitlementCount: Int? = null
        var buyingWithoutEntitlementActivationPossible: Boolean? = null
        var doNotCreateTicketOnPurchase: Boolean? = null
        var requestedCredentials: RequestedCredentials?
        var referenceData: EntitlementReference?
        var relation: TariffRelation?
        var productParameterSets: List<ProductParameterSet>?
        var requiredParameters: List<RequiredParameters>?
        var productRequest: String?
        var additionalInfo: AdditionalInfo?
        var pv: String?
        var isRefund: Boolean?
        var isRefunded: Boolean?
        reader.beginObject()
        // -1 has all 32 bits set, meaning "use the default" for constructor parameters 0 to 31.
        // Reading isRefund clears bit 27 and reading isRefunded clears bit 28; no other branch
        // touches the mask.
        var mask0 = -1
        receiptReferenceNumber = null
        cancellationState = null
        entitlements = null
        productId = null
        productClassId = null
        groupNameResourceId = null
        productNameResourceId = null
        specificProductNameResourceId = null
        productDetailResourceId = null
        productHintResourceId = null
        name = null
        currency = null
        tarifId = null
        tarifInfo = null
        validityRules = null
        requestedCredentials = null
        referenceData = null
        relation = null
        productParameterSets = null
        requiredParameters = null
        productRequest = null
        additionalInfo = null
        pv = null
        isRefund = null
        isRefunded = null
        // Keys may come in any order. A repeated key overwrites the earlier value, and the null
        // check for a required property runs on every occurrence.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // Optional properties go through nullable adapters, so a JSON null is kept as
                    // null without an error.
                    receiptReferenceNumber = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    cancellationState = nullableCancellationStateAdapter.fromJson(reader)
                }
                2 -> {
                    entitlements = nullableListOfEntitlementAdapter.fromJson(reader)
                }
                // An explicit JSON null for a required property fails here at once; an absent key
                // passes the loop and fails only when the Product is built.
                3 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull(
                            "productId", "productId",
                            reader
                        )
                    }
                }
                4 -> {
                    productClassId = stringAdapter.fromJson(reader)
                    if (productClassId == null) {
                        throw Util.unexpectedNull(
                            "productClassId", "productClassId",
                            reader
                        )
                    }
                }
                5 -> {
                    groupNameResourceId = stringAdapter.fromJson(reader)
                    if (groupNameResourceId == null) {
                        throw Util.unexpectedNull(
                            "groupNameResourceId", "groupNameResourceId",
                            reader
                        )
                    }
                }
                6 -> {
                    productNameResourceId = stringAdapter.fromJson(reader)
                    if (productNameResourceId == null) {
                        throw Util.unexpectedNull(
                            "productNameResourceId", "productNameResourceId",
                            reader
                        )
                    }
                }
                // Unlike the resource ids around it, this one uses the nullable adapter, so a JSON
                // null is accepted.
                7 -> {
                    specificProductNameResourceId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    productDetailResourceId = stringAdapter.fromJson(reader)
                    if (productDetailResourceId == null) {
                        throw Util.unexpectedNull(
                            "productDetailResourceId", "productDetailResourceId",
                            reader
                        )
                    }
                }
                9 -> {
                    productHintResourceId = stringAdapter.fromJson(reader)
                    if (productHintResourceId == null) {
                        throw Util.unexpectedNull(
                            "productHintResourceId", "productHintResourceId",
                            reader
                        )
                    }
                }
                10 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                // price is declared apart from the other locals, with its own initializer, but it
                // follows the same null rule as the other required properties.
                11 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                // currency is optional, even though it sits between required properties.
                12 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    tarifId = stringAdapter.fromJson(reader)
                    if (tarifId == null) {
                        throw Util.unexpectedNull("tarifId", "tarifId", reader)
                    }
                }
                14 -> {
                    tarifInfo = stringAdapter.fromJson(reader)
                    if (tarifInfo == null) {
                        throw Util.unexpectedNull("tarifInfo", "tarifInfo", reader)
                    }
                }
                // Nested objects are handed whole to their own adapter, which consumes all of the
                // value's tokens before the loop reads the next name.
                15 -> {
                    validityRules = validityDefinitionConstraintAdapter.fromJson(reader)
                    if (validityRules == null) {
                        throw Util.unexpectedNull(
                            "validityRules", "validityRules",
                            reader
                        )
                    }
                }
                16 -> {
                    maxEntitlementCount = intAdapter.fromJson(reader)
                    if (maxEntitlementCount == null) {
                        throw Util.unexpectedNull(
                            "maxEntitlementCount", "maxEntitlementCount",
                            reader
                        )
                    }
                }
                // Both required flags share booleanAdapter and are null-checked one by one.
                17 -> {
                    buyingWithoutEntitlementActivationPossible = booleanAdapter.fromJson(reader)
                    if (buyingWithoutEntitlementActivationPossible == null) {
                        throw Util.unexpectedNull(
                            "buyingWithoutEntitlementActivationPossible",
                            "buyingWithoutEntitlementActivationPossible", reader
                        )
                    }
                }
                18 -> {
                    doNotCreateTicketOnPurchase = booleanAdapter.fromJson(reader)
                    if (doNotCreateTicketOnPurchase == null) {
                        throw Util.unexpectedNull(
                            "doNotCreateTicketOnPurchase",
                            "doNotCreateTicketOnPurchase", reader
                        )
                    }
                }
                19 -> {
                    requestedCredentials = requestedCredentialsAdapter.fromJson(reader)
                    if (requestedCredentials == null) {
                        throw Util.unexpectedNull(
                            "requestedCredentials",
                            "requestedCredentials", reader
                        )
                    }
                }
                20 -> {
                    referenceData = entitlementReferenceAdapter.fromJson(reader)
                    if (referenceData == null) {
                        throw Util.unexpectedNull(
                            "referenceData", "referenceData",
                            reader
                        )
                    }
                }
                // Every property from relation to pv is optional, so none of these branches throws
                // on null.
                21 -> {
                    relation = nullableTariffRelationAdapter.fromJson(reader)
                }
                22 -> {
                    productParameterSets = nullableListOfProductParameterSetAdapter.fromJson(reader)
                }
                23 -> {
                    requiredParameters = nullableListOfRequiredParametersAdapter.fromJson(reader)
                }
                24 -> {
                    productRequest = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    additionalInfo = nullableAdditionalInfoAdapter.fromJson(reader)
                }
                26 -> {
                    pv = nullableStringAdapter.fromJson(reader)
                }
                // Bit 27 is cleared even when the value is JSON null, so an explicit null is
                // passed to the constructor instead of letting the defaults constructor apply
                // Product's default for isRefund.
                27 -> {
                    isRefund = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                // 0xefffffff is every bit except bit 28. Example: with both keys present, -1 and
                // 0xf7ffffff and 0xefffffff gives 0xe7ffffff.
                28 -> {
                    isRefunded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace; anything that follows the object is left to the
        // caller.
        reader.endObject()
        // 0xe7ffffff is -1 with bits 27 and 28 cleared, so this test holds only when both isRefund
        // and isRefunded were read and every argument can be passed directly. Any constructor
        // parameters not named here then take their declared defaults. Example: input with
        // isRefund but no isRefunded leaves mask0 at 0xf7ffffff, so the else branch runs and
        // isRefunded gets Product's default.
        return if (mask0 == 0xe7ffffff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Product(
                receiptReferenceNumber = receiptReferenceNumber,
                cancellationState = cancellationState,
                entitlements = entitlements,
                productId = productId ?: throw Util.missingProperty(
                    "productId", "productId", reader
                ),
                productClassId = productClassId ?: throw Util.missingProperty(
                    "productClassId", "productClassId", reader
                ),
                groupNameResourceId = groupNameResourceId
                    ?: throw Util.missingProperty(
                        "groupNameResourceId", "groupNameResourceId", reader
                    ),
                productNameResourceId = productNameResourceId
                    ?: throw Util.missingProperty(
                        "productNameResourceId", "productNameResourceId",
                        reader
                    ),
                specificProductNameResourceId = specificProductNameResourceId,
                productDetailResourceId = productDetailResourceId
                    ?: throw Util.missingProperty(
                        "productDetailResourceId", "productDetailResourceId",
                        reader
                    ),
                productHintResourceId = productHintResourceId
                    ?: throw Util.missingProperty(
                        "productHintResourceId", "productHintResourceId",
                        reader
                    ),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price
                    ?: throw Util.missingProperty("price", "price", reader),
                currency = currency,
                tarifId = tarifId
                    ?: throw Util.missingProperty("tarifId", "tarifId", reader),
                tarifInfo = tarifInfo
                    ?: throw Util.missingProperty("tarifInfo", "tarifInfo", reader),
                validityRules = validityRules
                    ?: throw Util.missingProperty(
                        "validityRules", "validityRules",
                        reader
                    ),
                maxEntitlementCount = maxEntitlementCount
                    ?: throw Util.missingProperty(
                        "maxEntitlementCount", "maxEntitlementCount",
                        reader
                    ),
                buyingWithoutEntitlementActivationPossible = buyingWithoutEntitlementActivationPossible
                    ?: throw Util.missingProperty(
                        "buyingWithoutEntitlementActivationPossible",
                        "buyingWithoutEntitlementActivationPossible", reader
                    ),
                doNotCreateTicketOnPurchase = doNotCreateTicketOnPurchase
                    ?: throw Util.missingProperty(
                        "doNotCreateTicketOnPurchase",
                        "doNotCreateTicketOnPurchase", reader
                    ),
                requestedCredentials = requestedCredentials
                    ?: throw Util.missingProperty(
                        "requestedCredentials", "requestedCredentials",
                        reader
                    ),
                referenceData = referenceData
                    ?: throw Util.missingProperty(
                        "referenceData", "referenceData",
                        reader
                    ),
                relation = relation,
                productParameterSets = productParameterSets,
                requiredParameters = requiredParameters,
                productRequest = productRequest,
                additionalInfo = additionalInfo,
                pv = pv,
                isRefund = isRefund,
                isRefunded = isRefunded
            )
        } else {
            // Some defaulted properties were not present: use the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Product> =
                this.constructorRef ?: Product::class.java.getDeclaredConstructor(
                    String::class.java, CancellationState::class.java,
                    List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Double::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, ValidityDefinitionConstraint::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, RequestedCredentials::class.java,
                    EntitlementReference::class.java, TariffRelation::class.java, List::class.java,
                    List::class.java, String::class.java, AdditionalInfo::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the 33 parameter types looked up above: the 29 read values at
            // indices 0 to 28, four nulls for the String parameters 29 to 32, mask0, -1 as the
            // second mask, and null for the marker. Bits 29 to 31 of mask0 and bit 0 of the second
            // mask stay set, so those four parameters take Product's defaults, as do isRefund or
            // isRefunded when absent, and the nulls passed for them are ignored. A missing
            // required property still throws here, after the constructor lookup.
            @Suppress("UNCHECKED_CAST")
            localConstructor.newInstance(
                receiptReferenceNumber, // 0
                cancellationState,
                entitlements,
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                productClassId ?: throw Util.missingProperty(
                    "productClassId", "productClassId",
                    reader
                ),
                groupNameResourceId
                    ?: throw Util.missingProperty(
                        "groupNameResourceId", "groupNameResourceId",
                        reader
                    ),
                productNameResourceId
                    ?: throw Util.missingProperty(
                        "productNameResourceId", "productNameResourceId",
                        reader
                    ),
                specificProductNameResourceId,
                productDetailResourceId
                    ?: throw Util.missingProperty(
                        "productDetailResourceId", "productDetailResourceId",
                        reader
                    ),
                productHintResourceId
                    ?: throw Util.missingProperty(
                        "productHintResourceId", "productHintResourceId",
                        reader
                    ),
                name ?: throw Util.missingProperty("name", "name", reader), // 10
                price
                    ?: throw Util.missingProperty("price", "price", reader),
                currency,
                tarifId
                    ?: throw Util.missingProperty("tarifId", "tarifId", reader),
                tarifInfo
                    ?: throw Util.missingProperty("tarifInfo", "tarifInfo", reader),
                validityRules
                    ?: throw Util.missingProperty(
                        "validityRules", "validityRules",
                        reader
                    ),
                maxEntitlementCount
                    ?: throw Util.missingProperty(
                        "maxEntitlementCount", "maxEntitlementCount",
                        reader
                    ),
                buyingWithoutEntitlementActivationPossible
                    ?: throw Util.missingProperty(
                        "buyingWithoutEntitlementActivationPossible",
                        "buyingWithoutEntitlementActivationPossible", reader
                    ),
                doNotCreateTicketOnPurchase
                    ?: throw Util.missingProperty(
                        "doNotCreateTicketOnPurchase",
                        "doNotCreateTicketOnPurchase", reader
                    ),
                requestedCredentials
                    ?: throw Util.missingProperty(
                        "requestedCredentials", "requestedCredentials",
                        reader
                    ),
                referenceData
                    ?: throw Util.missingProperty(
                        "referenceData", "referenceData",
                        reader
                    ),
                relation,
                productParameterSets,
                requiredParameters,
                productRequest,
                additionalInfo, // 25
                pv,
                isRefund,
                isRefunded,
                null,
                null,
                null,
                null, // 32
                mask0, // 33
                -1, // 34
                null // 35
            )
        }
    }

    /**
     * Writes the 29 names from options in the same order, so output read back through fromJson
     * maps each key to the same branch. Whether a null value appears in the output follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        // This adapter never writes a Product as JSON null; a null value_ stops before anything is
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiptReferenceNumber")
        nullableStringAdapter.toJson(writer, value_.receiptReferenceNumber)
        writer.name("cancellationState")
        nullableCancellationStateAdapter.toJson(writer, value_.cancellationState)
        writer.name("entitlements")
        nullableListOfEntitlementAdapter.toJson(writer, value_.entitlements)
        writer.name("productId")
        // Required properties are written through the non-null adapters, mirroring the adapters
        // used when reading.
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productClassId")
        stringAdapter.toJson(writer, value_.productClassId)
        writer.name("groupNameResourceId")
        stringAdapter.toJson(writer, value_.groupNameResourceId)
        writer.name("productNameResourceId")
        stringAdapter.toJson(writer, value_.productNameResourceId)
        writer.name("specificProductNameResourceId")
        nullableStringAdapter.toJson(writer, value_.specificProductNameResourceId)
        writer.name("productDetailResourceId")
        stringAdapter.toJson(writer, value_.productDetailResourceId)
        writer.name("productHintResourceId")
        stringAdapter.toJson(writer, value_.productHintResourceId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        // price goes through the primitive double adapter.
        doubleAdapter.toJson(writer, value_.price)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("tarifId")
        stringAdapter.toJson(writer, value_.tarifId)
        writer.name("tarifInfo")
        stringAdapter.toJson(writer, value_.tarifInfo)
        writer.name("validityRules")
        validityDefinitionConstraintAdapter.toJson(writer, value_.validityRules)
        writer.name("maxEntitlementCount")
        intAdapter.toJson(writer, value_.maxEntitlementCount)
        writer.name("buyingWithoutEntitlementActivationPossible")
        booleanAdapter.toJson(
            writer,
            value_.buyingWithoutEntitlementActivationPossible
        )
        writer.name("doNotCreateTicketOnPurchase")
        booleanAdapter.toJson(writer, value_.doNotCreateTicketOnPurchase)
        writer.name("requestedCredentials")
        requestedCredentialsAdapter.toJson(writer, value_.requestedCredentials)
        writer.name("referenceData")
        entitlementReferenceAdapter.toJson(writer, value_.referenceData)
        writer.name("relation")
        nullableTariffRelationAdapter.toJson(writer, value_.relation)
        writer.name("productParameterSets")
        nullableListOfProductParameterSetAdapter.toJson(writer, value_.productParameterSets)
        writer.name("requiredParameters")
        nullableListOfRequiredParametersAdapter.toJson(writer, value_.requiredParameters)
        writer.name("productRequest")
        nullableStringAdapter.toJson(writer, value_.productRequest)
        writer.name("additionalInfo")
        nullableAdditionalInfoAdapter.toJson(writer, value_.additionalInfo)
        writer.name("pv")
        nullableStringAdapter.toJson(writer, value_.pv)
        writer.name("isRefund")
        // When the writer drops nulls, a null isRefund is left out, and reading that JSON back
        // leaves bit 27 of mask0 set, so the result carries Product's default instead of null; the
        // same holds for isRefunded.
        nullableBooleanAdapter.toJson(writer, value_.isRefund)
        writer.name("isRefunded")
        nullableBooleanAdapter.toJson(writer, value_.isRefunded)
        writer.endObject()
    }

    /**
     * Returns a constant label naming Product; it reflects no adapter state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Product" + ")"
    }
}
