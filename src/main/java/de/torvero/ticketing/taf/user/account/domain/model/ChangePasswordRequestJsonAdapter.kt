/*
 * Converts ChangePasswordRequest to and from a JSON object with three string fields. fromJson
 * matches each key against a prebuilt options table and reads every value through one shared
 * String adapter. It skips unknown keys and builds the object only after the closing brace,
 * failing on null or absent fields.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated JsonAdapter for [ChangePasswordRequest]
 */
public class ChangePasswordRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangePasswordRequest>() {
  /**
   * The order of names here sets the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("currentPassword", "newPassword", "newPasswordConfirm")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "currentPassword")

  public override fun fromJson(reader: JsonReader): ChangePasswordRequest {
    // These start as null so that a field absent from the JSON can be detected after the loop.
    var currentPassword: String? = null
    var newPassword: String? = null
    var newPasswordConfirm: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
    	when (reader.selectName(options)) {
    	  // An explicit JSON null is rejected at once, before the object is built.
    	  0 -> currentPassword = stringAdapter.fromJson(reader) ?: throw
    	      unexpectedNull("currentPassword", "currentPassword", reader)
    	  1 -> newPassword = stringAdapter.fromJson(reader) ?: throw unexpectedNull("newPassword",
    	      "newPassword", reader)
    	  2 -> newPasswordConfirm = stringAdapter.fromJson(reader) ?: throw
    	      unexpectedNull("newPasswordConfirm", "newPasswordConfirm", reader)
    	  -1 -> {
    	    // Unknown name, skip it.
    	    reader.skipName()
    	    // Both the unmatched name and its whole value, including any nested object, are
    	    // consumed so the reader stays aligned on the next key.
    	    reader.skipValue()
    	  }
    	}
    }
    reader.endObject()
    // A required field still null here never appeared, which raises a missing-property error; a
    // repeated key keeps its last value.
    return ChangePasswordRequest(
        currentPassword = currentPassword ?: throw missingProperty("currentPassword",
            "currentPassword", reader),
        newPassword = newPassword ?: throw missingProperty("newPassword", "newPassword", reader),
        newPasswordConfirm = newPasswordConfirm ?: throw
            missingProperty("newPasswordConfirm", "newPasswordConfirm", reader)
    )
  }

  /**
   * Writes all three fields in a fixed order; a null request is refused instead of being written
   * as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPassword")
    stringAdapter.toJson(writer, value_.currentPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("newPasswordConfirm")
    stringAdapter.toJson(writer, value_.newPasswordConfirm)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')') }
}
