/*
 * Converts ValidityDefinitionConstraint objects to and from JSON with Moshi, handling four
 * optional properties. The three nested adapters come from the given Moshi instance, and
 * selectionUnit and mustStartAtTheBeginningOf share the same time-unit adapter. fromJson fills
 * whatever known keys it finds, skips unknown ones and leaves the rest null. toJson writes all
 * four names in a fixed order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class ValidityDefinitionConstraintJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidityDefinitionConstraint>() {

  /**
   * Positions 0 to 3 are the indexes the when branches in fromJson expect; for example,
   * "selectionUnit" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("permittedPurchaseTimeFrame",
        "maxPurchaseDate", "selectionUnit", "mustStartAtTheBeginningOf")

  private val nullableListOfPurchaseTimeFrameAdapter:
        JsonAdapter<List<PurchaseTimeFrame>?> = moshi.adapter<List<PurchaseTimeFrame>?>(Types.newParameterizedType(List::class.java, PurchaseTimeFrame::class.java), emptySet(), "permittedPurchaseTimeFrame")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
        emptySet(), "maxPurchaseDate")

  /**
   * mustStartAtTheBeginningOf is read and written through this adapter as well.
   */
  private val nullableTimeUnitAdapter: JsonAdapter<TimeUnit?> = moshi.adapter<TimeUnit?>(TimeUnit::class.java, emptySet(), "selectionUnit")

  /**
   * A missing key leaves its property null, and a repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): ValidityDefinitionConstraint {
    var permittedPurchaseTimeFrame: List<PurchaseTimeFrame>? = null
    var maxPurchaseDate: Date? = null
    var selectionUnit: TimeUnit? = null
    var mustStartAtTheBeginningOf: TimeUnit? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> permittedPurchaseTimeFrame = nullableListOfPurchaseTimeFrameAdapter.fromJson(reader)
        1 -> maxPurchaseDate = nullableDateAdapter.fromJson(reader)
        2 -> selectionUnit = nullableTimeUnitAdapter.fromJson(reader)
        3 -> mustStartAtTheBeginningOf = nullableTimeUnitAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidityDefinitionConstraint(
          permittedPurchaseTimeFrame = permittedPurchaseTimeFrame,
          maxPurchaseDate = maxPurchaseDate,
          selectionUnit = selectionUnit,
          mustStartAtTheBeginningOf = mustStartAtTheBeginningOf
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidityDefinitionConstraint?) {
    // Null input throws instead of producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("permittedPurchaseTimeFrame")
    nullableListOfPurchaseTimeFrameAdapter.toJson(writer, value_.permittedPurchaseTimeFrame)
    writer.name("maxPurchaseDate")
    nullableDateAdapter.toJson(writer, value_.maxPurchaseDate)
    writer.name("selectionUnit")
    nullableTimeUnitAdapter.toJson(writer, value_.selectionUnit)
    writer.name("mustStartAtTheBeginningOf")
    nullableTimeUnitAdapter.toJson(writer, value_.mustStartAtTheBeginningOf)
    writer.endObject()
  }

  /**
   * The capacity of 50 is the label's exact length: 21 characters for the prefix with its opening
   * parenthesis, 28 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("ValidityDefinitionConstraint").append(')')
  }
}
