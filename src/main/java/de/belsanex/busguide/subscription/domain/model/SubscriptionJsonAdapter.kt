/*
 * Converts Subscription to and from a JSON object with "id", "lines" and "rules". fromJson matches
 * names by index, skips unknown ones, and clears one bit of mask0 for each property it reads. When
 * all three appeared, it calls the constructor directly. Otherwise it passes the mask to a cached
 * defaulting constructor, so absent properties take their Kotlin defaults. toJson writes the three
 * names in a fixed order.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
  /**
   * The name order fixes the indices that selectName returns: 0 for id, 1 for lines, 2 for rules,
   * and -1 for an unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lines", "rules")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val listOfSubscriptionLineAdapter: JsonAdapter<List<SubscriptionLine>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionLine::class.java),
      emptySet(), "lines")

  private val listOfSubscriptionRuleAdapter: JsonAdapter<List<SubscriptionRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionRule::class.java),
      emptySet(), "rules")

  /**
   * Defaulting constructor, looked up once by reflection and then reused; volatile so the stored
   * value is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<Subscription>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Subscription").append(')')
  }

  override fun fromJson(reader: JsonReader): Subscription {
    var id: Int? = null
    var lines: List<SubscriptionLine>? = null
    var rules: List<SubscriptionRule>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // lines and rules may be absent but not null: an explicit null throws instead of falling
          // back to the default.
          lines = listOfSubscriptionLineAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lines", "lines", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rules = listOfSubscriptionRuleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rules", "rules", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. For example, {"id":5,"lines":[]} gives
    // 0xfffffffc, so bit 2 is still set and rules gets its default through the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // These casts hold because each list's bit is cleared only after that list was assigned a
      // non-null value.
      return Subscription(
        id = id,
        lines = lines as List<SubscriptionLine>,
        rules = rules as List<SubscriptionRule>
      )
    }
    val localConstructor: Constructor<Subscription> = this.constructorRef ?:
        Subscription::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      id,
      lines,
      rules,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Subscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("lines")
    listOfSubscriptionLineAdapter.toJson(writer, value_.lines)
    writer.name("rules")
    listOfSubscriptionRuleAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }
}
