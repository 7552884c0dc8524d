/*
 * Converts GroupViewModel to and from JSON objects with the keys title, type, list and selected,
 * using Moshi. fromJson reads the keys in any order into local nullable slots and rejects explicit
 * JSON nulls. It then builds the object with the plain constructor when list was present, or with
 * a cached reflective constructor that supplies list's default when it was absent. toJson writes
 * the four keys back in a fixed order, and both directions share the per-type adapters obtained
 * from the Moshi instance passed in.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import de.belsanex.busguide.core.models.TransportType

import java.lang.reflect.Constructor

internal class GroupViewModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupViewModel>() {
    /**
     * selectName returns the position of a name in this list, so the numbered branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "type", "list", "selected")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val transportTypeAdapter: JsonAdapter<TransportType> =
            moshi.adapter(TransportType::class.java, emptySet(), "type")

    /**
     * Built from the parameterized type List<LineViewModel>, so that each element is read and
     * written as a LineViewModel.
     */
    private val listOfLineViewModelAdapter: JsonAdapter<List<LineViewModel>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, LineViewModel::class.java),
                    emptySet(), "list"
            )

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<GroupViewModel>? =
            null

    /**
     * The capacity 36 is the exact result length: a 21-character prefix, the 14-character class
     * name and one closing parenthesis.
     */
    override fun toString(): String =
            buildString(36) {
                append("GeneratedJsonAdapter(").append("GroupViewModel").append(')')
            }

    /**
     * A key whose value is JSON null throws unexpectedNull as soon as it is read. A key that never
     * appears throws missingProperty only after the object ends. A repeated key overwrites the
     * earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): GroupViewModel {
        var title: String? = null
        var type: TransportType? = null
        var list: List<LineViewModel>? = null
        var selected: Boolean? = null
        // Every bit starts set, and bit 2 stands for the list parameter still needing its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title",
                        reader)
                1 -> type = transportTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                        "type", reader)
                2 -> {
                    list = listOfLineViewModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "list", "list",
                            reader)
                    // Clearing bit 2 turns -1 into -5, which is 0xfffffffb, the value compared
                    // after the loop.
                    mask0 = mask0 and 4.inv()
                }
                3 -> selected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("selected",
                        "selected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only list changes the mask, so it equals -5 exactly when list was read, which is why the
        // cast below holds.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GroupViewModel(
                    title = title ?: throw missingProperty("title", "title", reader),
                    type = type ?: throw missingProperty("type", "type", reader),
                    list = list as List<LineViewModel>,
                    selected = selected ?: throw missingProperty("selected", "selected", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default primitive values)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupViewModel> = this.constructorRef ?:
                    GroupViewModel::class.java.getDeclaredConstructor(String::class.java,
                            TransportType::class.java, List::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                            DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // With list absent, mask0 is still -1; its set bit 2 asks this constructor to use
            // list's default in place of the null passed for it.
            localConstructor.newInstance(
                    title ?: throw missingProperty("title", "title", reader),
                    type ?: throw missingProperty("type", "type", reader),
                    list,
                    selected ?: throw missingProperty("selected", "selected", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Null input throws instead of writing JSON null, so nullable values need the adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GroupViewModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        transportTypeAdapter.toJson(writer, value_.type)
        writer.name("list")
        listOfLineViewModelAdapter.toJson(writer, value_.list)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
