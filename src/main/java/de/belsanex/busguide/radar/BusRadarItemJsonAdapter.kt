/*
 * Moshi adapter that reads and writes BusRadarItem's three properties by name. fromJson records in
 * a bit mask which properties with defaults appeared, then either calls the constructor directly
 * or, when a default is needed, calls the synthetic defaults constructor by reflection and caches
 * it. toJson writes all three fields every time.
 */
package de.belsanex.busguide.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Route
import solid.optional.Optional
import java.lang.reflect.Constructor

class BusRadarItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusRadarItem>() {
    /**
     * Option indices 0, 1 and 2 match the branches in fromJson, so this order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bus", "select", "routeState")
    private val busAdapter: JsonAdapter<Bus> = moshi.adapter(Bus::class.java, emptySet(), "bus")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "select")
    private val optionalOfStateOfRouteAdapter: JsonAdapter<Optional<State<Route>>> =
            moshi.adapter(Types.newParameterizedType(Optional::class.java, Types.newParameterizedType(State::class.java, Route::class.java)), emptySet(), "routeState")

    /**
     * Volatile so a constructor found on one thread is seen by the others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BusRadarItem>? = null

    override fun fromJson(reader: JsonReader): BusRadarItem {
        // All bits start set; reading select clears bit 1 and reading routeState clears bit 2, and
        // a bit still set tells the defaults constructor to use that default. bus has no default,
        // so bit 0 is never cleared.
        var mask0 = -1
        var bus: Bus? = null
        var select: Boolean = false
        var routeState: Optional<State<Route>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name. Skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bus = busAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bus", "bus", reader)
                }
                1 -> {
                    select = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("select", "select", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    routeState = optionalOfStateOfRouteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeState", "routeState", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is all bits with bits 1 and 2 cleared, so both defaulted fields were read.
        // Example: JSON with only bus and select leaves 0xfffffffd, so the reflective path
        // supplies routeState's default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BusRadarItem(
                    bus = bus ?: throw Util.missingProperty("bus", "bus", reader),
                    select = select,
                    routeState = routeState as Optional<State<Route>>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BusRadarItem> = this.constructorRef ?:
                    BusRadarItem::class.java.getDeclaredConstructor(Bus::class.java, Boolean::class.javaPrimitiveType,
                            Optional::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // routeState may still be null here because its mask bit makes the constructor
            // substitute the default; the mask fills the int parameter and null fills the marker.
            return localConstructor.newInstance(
                    bus ?: throw Util.missingProperty("bus", "bus", reader),
                    select,
                    routeState,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BusRadarItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bus")
        busAdapter.toJson(writer, value.bus)
        writer.name("select")
        booleanAdapter.toJson(writer, value.select)
        writer.name("routeState")
        optionalOfStateOfRouteAdapter.toJson(writer, value.routeState)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
                .append("BusRadarItem")
                .append(')')
        }
    }
}
