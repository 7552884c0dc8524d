/*
 * Converts MyBike to and from JSON with Moshi's streaming reader and writer. fromJson reads
 * members in any order into nullable locals, using the index from a fixed name table to pick the
 * branch, then builds MyBike and fails if a required field never appeared. toJson writes all nine
 * fields in one fixed order. Each field type goes through a delegate adapter taken from the Moshi
 * instance at construction.
 */
package de.belsanex.busguide.mrr.mybike

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MyBikeJsonAdapter(moshi: Moshi) : JsonAdapter<MyBike>() {
  /**
   * The order of names here fixes the indexes 0 to 8 that selectName returns in fromJson, so
   * reordering it would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bike", "code", "price", "bikeTypeGroupName", "start", "end", "onBreak", "electricLock")
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "id")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bike")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bikeTypeGroupName")
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "start")
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "end")
  /**
   * Serves both onBreak and electricLock.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "onBreak")

  override fun fromJson(reader: JsonReader): MyBike {
    reader.beginObject()
    var id: Int? = null
    var bike: String? = null
    var code: Int? = null
    var price: Double? = null
    var bikeTypeGroupName: String? = null
    var start: Date? = null
    var end: Date? = null
    var onBreak: Boolean? = null
    var electricLock: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once, naming the field and reader path,
        // instead of waiting for the missing check after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> bike = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bike", "bike", reader)
        2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // Optional fields stay null both when the value is JSON null and when the key is absent.
        3 -> price = nullableDoubleAdapter.fromJson(reader)
        4 -> bikeTypeGroupName = nullableStringAdapter.fromJson(reader)
        5 -> start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        6 -> end = nullableDateAdapter.fromJson(reader)
        7 -> onBreak = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onBreak", "onBreak", reader)
        8 -> electricLock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("electricLock", "electricLock", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields never seen raise missingProperty; for example, a body without "code" fails
    // here even though every other key parsed.
    return MyBike(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        bike = bike ?: throw Util.missingProperty("bike", "bike", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        price = price,
        bikeTypeGroupName = bikeTypeGroupName,
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end,
        onBreak = onBreak ?: throw Util.missingProperty("onBreak", "onBreak", reader),
        electricLock = electricLock ?: throw Util.missingProperty("electricLock", "electricLock", reader))
  }

  override fun toJson(writer: JsonWriter, value_: MyBike?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Nullable fields are written too, and whether a null price, bikeTypeGroupName or end appears
    // as an explicit null depends on the writer's serializeNulls setting.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("bike")
    stringAdapter.toJson(writer, value_.bike)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("bikeTypeGroupName")
    nullableStringAdapter.toJson(writer, value_.bikeTypeGroupName)
    writer.name("start")
    dateAdapter.toJson(writer, value_.start)
    writer.name("end")
    nullableDateAdapter.toJson(writer, value_.end)
    writer.name("onBreak")
    booleanAdapter.toJson(writer, value_.onBreak)
    writer.name("electricLock")
    booleanAdapter.toJson(writer, value_.electricLock)
    writer.endObject()
  }

  /**
   * Capacity 28 equals the length of the fixed text "GeneratedJsonAdapter(MyBike)": 21 plus 6 plus
   * 1.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("MyBike").append(')')
  }
}
