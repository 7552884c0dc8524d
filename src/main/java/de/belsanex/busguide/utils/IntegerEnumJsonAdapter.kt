/*
 * A Moshi factory and adapter that write enums as integers. Each constant's id is its Json
 * annotation name, or else its own name, parsed as an Int. If any id is not numeric, the factory
 * hands the whole enum to the next adapter, so such enums keep Moshi's default handling. Two
 * lookup maps are built once per enum type, and the adapter is wrapped nullSafe so a JSON null
 * maps to null.
 */
package de.belsanex.busguide.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException
import java.lang.reflect.Type
import java.util.LinkedHashMap

/** A JsonAdapter for enums that uses int Ids. */
class IntegerEnumJsonAdapter<T : Enum<*>>
private constructor(
    private val nameToConstant: Map<Int, T>,
    private val constantToName: Map<T, Int>
) : JsonAdapter<T>() {
  companion object {
    val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
      override fun create(type: Type, annotations: Set<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // Returning null lets Moshi try other factories for non-enum types.
        if (!rawType.isEnum) {
          return null
        }

        val enumConstants = rawType.enumConstants as Array<Enum<*>>

        val nameToConstant: MutableMap<Int, Enum<*>> = LinkedHashMap(enumConstants.size)
        val constantToName: MutableMap<Enum<*>, Int> = LinkedHashMap(enumConstants.size)
        for (constant in enumConstants) {
          var name = constant.name
          try {
            // A Json annotation's name overrides the constant name as the id source.
            val annotation = rawType.getField(name).getAnnotation(Json::class.java)
            if (annotation != null) {
              name = annotation.name
            }
          } catch (e: NoSuchFieldException) {
            throw IllegalStateException("Missing field in " + rawType.name, e)
          }
          try {
            val id = name.toInt()
            // When two constants share an id, the later one wins on read, while both still write
            // that id.
            nameToConstant[id] = constant
            constantToName[constant] = id
          } catch (e: NumberFormatException) {
            // An enum with a plain constant such as RED and no numeric annotation ends up here.
            return moshi.nextAdapter<Any>(this, type, annotations)
          }
        }
        return IntegerEnumJsonAdapter<Enum<*>>(nameToConstant, constantToName).nullSafe()
      }
    }
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): T? {
    // nextInt throws if the token is not an integer.
    val i = reader.nextInt()
    val constant = nameToConstant[i]
    if (constant != null) return constant
    // With ids 1 and 2 and an input of 5, the message reads "Expected one of [1, 2] but was 5 at
    // path …".
    throw JsonDataException("Expected one of ${nameToConstant.keys} but was $i at path ${reader.path}")
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: T?) {
    // A null value never reaches here because the factory wraps this adapter with nullSafe.
    writer.value(constantToName[value])
  }
}
