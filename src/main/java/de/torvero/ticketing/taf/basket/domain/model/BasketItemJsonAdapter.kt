/*
 * Converts BasketItem to and from JSON with Moshi, mapping eleven keys, including the German-named
 * configuration list and kaufHinweis, onto the item's properties. fromJson reads keys in any order
 * into locals and throws when a required key is null or absent. It also records in a bitmask which
 * defaulted properties appeared. When all of them appeared it calls the constructor directly;
 * otherwise it reflectively calls the defaults constructor, cached in constructorRef, so absent
 * properties get their declared defaults. toJson writes all eleven keys in a fixed order.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class BasketItemJsonAdapter(moshi: Moshi) : JsonAdapter<BasketItem>() {
    /**
     * Positions 0 to 10 select the when branches in fromJson, so reordering entries here without
     * changing the branches would route values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id",
        "basketItemProduct", "dateAdded", "price", "fullPrice",
        "quantityPunch", "basketItemProduktKonfigurations", "hint",
        "quantity", "description", "kaufHinweis"
    )
    /**
     * Non-null Int adapter shared by id and quantity.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val basketProductAdapter: JsonAdapter<BasketProduct> = moshi.adapter(
        BasketProduct::class.java,
        emptySet(),
        "product"
    )
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "dateAdded")
    /**
     * Shared by price, fullPrice, hint, description and kaufHinweis; the name argument reflects
     * only the first use.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "price"
    )
    /**
     * javaObjectType asks for a boxed Integer, so a JSON null can be read into quantityPunch.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "quantityPunch"
    )
    private val listOfBasketItemConfigAdapter: JsonAdapter<List<BasketItemConfig>> = moshi.adapter<List<BasketItemConfig>>(
        Types.newParameterizedType(List::class.java, BasketItemConfig::class.java),
        emptySet(),
        "configs"
    )

    /**
     * Filled lazily by the first decode that needs defaults; Volatile lets other threads see it,
     * and two racing lookups only repeat the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<BasketItem>? = null
    override fun fromJson(reader: JsonReader): BasketItem {
        var altId: Int? = null
        var product: BasketProduct? = null
        var dateAdded: Date? = null
        var price: String? = null
        var fullPrice: String? = null
        var quantityPunch: Int? = null
        var configs: List<BasketItemConfig>? = null
        var hint: String? = null
        // Starts at 0 rather than null so the reflective path can pass it into the primitive int
        // parameter when the key is absent; the still-set mask bit then makes the constructor use
        // its default.
        var quantity: Int? = 0
        var description: String? = null
        var kaufHinweis: String? = null
        // All 32 bits start set, and each optional branch clears the bit at its parameter index to
        // mark it as supplied: price 3, fullPrice 4, quantityPunch 5, hint 7, quantity 8,
        // description 9, kaufHinweis 10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    altId = intAdapter.fromJson(reader)
                    if (altId == null) {
                        // An explicit JSON null for a required key fails here with unexpectedNull,
                        // whereas an absent key fails later with missingProperty.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    product = basketProductAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull(
                            "product", "basketItemProduct",
                            reader
                        )
                    }
                }
                2 -> {
                    dateAdded = dateAdapter.fromJson(reader)
                    if (dateAdded == null) {
                        throw Util.unexpectedNull(
                            "dateAdded", "dateAdded", reader
                        )
                    }
                }
                3 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is a JSON null, so an explicit null
                    // overrides any default.
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    fullPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    quantityPunch = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    configs = listOfBasketItemConfigAdapter.fromJson(
                        reader
                    )
                    if (configs == null) {
                        throw Util.unexpectedNull(
                            "configs", "basketItemProduktKonfigurations", reader
                        )
                    }
                }
                7 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull(
                            "quantity", "quantity", reader
                        )
                    }
                    // Read with the non-null Int adapter, so unlike the other defaulted keys, a
                    // null value throws before the bit is cleared.
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
                10 -> {
                    kaufHinweis = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0000_0400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys are consumed whole so the loop continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing the seven optional bits from 0xFFFFFFFF leaves 0xFFFFF847, so this path runs
        // only when every defaulted key appeared. If only hint was missing, mask0 is 0xFFFFF8C7
        // and the reflective branch runs instead. quantity!! holds here because bit 8 is cleared
        // only after quantity was checked as non-null.
        return if (mask0 == 0xfffff847.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            BasketItem(
                id = altId ?: throw Util.missingProperty(
                    "id",
                    "id", reader
                ),
                product = product ?: throw Util.missingProperty(
                        "product",
                        "basketItemProduct", reader
                ),
                dateAdded = dateAdded ?: throw Util.missingProperty(
                        "dateAdded",
                        "dateAdded", reader
                ),
                price = price,
                fullPrice = fullPrice,
                quantityPunch = quantityPunch,
                configs = configs ?: throw Util.missingProperty(
                        "configs",
                        "basketItemProduktKonfigurations", reader
                ),
                hint = hint,
                quantity = quantity!!,
                description = description,
                purchaseNotice = kaufHinweis
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marked with DefaultConstructorMarker
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: BasketItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, BasketProduct::class.java, Date::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the defaults constructor, whose parameters are the eleven property types
                // followed by an int mask and the marker.
                this.constructorRef = it
            }
            // Arguments follow the declared parameter order. mask0 tells the constructor which
            // slots to replace with defaults, and the values passed in those slots are ignored.
            localConstructor.newInstance(
                altId ?: throw Util.missingProperty(
                    "id", "id", reader
                ),
                product ?: throw Util.missingProperty(
                    "product", "basketItemProduct", reader
                ),
                dateAdded ?: throw Util.missingProperty(
                    "dateAdded", "dateAdded", reader
                ),
                price,
                fullPrice,
                quantityPunch,
                configs ?: throw Util.missingProperty(
                    "configs", "basketItemProduktKonfigurations",
                    reader
                ),
                hint,
                quantity,
                description,
                kaufHinweis,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every key in the same order as options, mapping purchaseNotice back to the
     * kaufHinweis key so fromJson can read the output.
     */
    override fun toJson(writer: JsonWriter, value: BasketItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("basketItemProduct")
        basketProductAdapter.toJson(writer, value.product)
        writer.name("dateAdded")
        dateAdapter.toJson(writer, value.dateAdded)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("fullPrice")
        nullableStringAdapter.toJson(writer, value.fullPrice)
        writer.name("quantityPunch")
        nullableIntAdapter.toJson(writer, value.quantityPunch)
        writer.name("basketItemProduktKonfigurations")
        listOfBasketItemConfigAdapter.toJson(writer, value.configs)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value.hint)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("kaufHinweis")
        nullableStringAdapter.toJson(writer, value.purchaseNotice)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(32).append("GeneratedJsonAdapter(").append("BasketItem").append(')')
            .toString()
}
