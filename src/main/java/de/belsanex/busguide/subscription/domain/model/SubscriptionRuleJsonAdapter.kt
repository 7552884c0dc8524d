/*
 * Reads and writes SubscriptionRule as a JSON object with only a "days" field, so weekdays is
 * never read or written. While reading, fromJson tracks in a bit mask whether days was present. If
 * days was present, the plain constructor is called. If not, the constructor that takes this mask
 * is found by reflection, so both Kotlin defaults apply. That constructor is looked up once and
 * kept in a volatile field.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class SubscriptionRuleJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SubscriptionRule>() {
	private val options: JsonReader.Options = JsonReader.Options.of("days")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
			emptySet(), "days")

	/**
	 * Volatile so other threads see the stored constructor; two threads racing may each look it up
	 * once.
	 */
	@Volatile
	private var constructorRef: Constructor<SubscriptionRule>? = null

	override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("SubscriptionRule").append(')') }

	override fun fromJson(reader: JsonReader): SubscriptionRule {
		var days: Int = 0
		// Each set bit marks a parameter that takes its default: bit 0 is days, bit 1 is weekdays.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
							reader)
					// Clears bit 0, so -1 becomes -2 (0xfffffffe), which means days came from
					// JSON.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Only weekdays is still defaulted here, and the direct call already covers that.
		if (mask0 == 0xfffffffe.toInt()) {
			return SubscriptionRule(
					days = days
					)
		} else {
			val localConstructor: Constructor<SubscriptionRule> = this.constructorRef
							?: SubscriptionRule::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
							List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
							this.constructorRef = it }

			// With mask -1 both bits are set, so days becomes 0 and weekdays the empty list, and
			// the null passed for weekdays is ignored.
			return localConstructor.newInstance(
					days,
					/* weekdays = */null,
					mask0,
					/* DefaultConstructorMarker = */null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: SubscriptionRule?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("days")
		intAdapter.toJson(writer, value_.days)
		writer.endObject()
	}
}
