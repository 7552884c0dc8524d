package de.belsanex.busguide.utils

import d.l.a.g_2
import d.l.a.h_2
import d.l.a.j_2
import d.l.a.m_2
import d.l.a.s
import d.l.a.v
import d.l.a.y

import java.io.IOException
import java.lang.reflect.Type
import java.util.LinkedHashMap

/** A JsonAdapter for enums that uses int Ids. */
class IntegerEnumJsonAdapter<T : Enum<*>>
private constructor(
    private val nameToConstant: Map<Int, T>,
    private val constantToName: Map<T, Int>
) : h_2<T>() {
  companion object {
    val FACTORY: h_2.e_2 = object : h_2.e_2 {
      override fun create(type: Type, annotations: Set<out Annotation>, moshi: v): h_2<*>? {
        val rawType = y.h(type)
        if (!rawType.isEnum) {
          return null
        }

        // Built in declaration order, so error messages list ids in that order.
        val enumConstants = rawType.enumConstants as Array<Enum<*>>

        val nameToConstant: MutableMap<Int, Enum<*>> = LinkedHashMap(enumConstants.size)
        val constantToName: MutableMap<Enum<*>, Int> = LinkedHashMap(enumConstants.size)
        for (constant in enumConstants) {
          var name = constant.name
          try {
            // A g_2 annotation's name overrides the constant name as the id source.
            val annotation = rawType.getField(name).getAnnotation(g_2::class.java)
            if (annotation != null) {
              name = annotation.name
            }
          } catch (e: NoSuchFieldException) {
            throw IllegalStateException("Missing field in " + rawType.name, e)
          }
          try {
            // If any id is not an integer, this adapter is skipped and the next factory in moshi
            // handles the type.
            val id = name.toInt()
            // A duplicate id keeps the later constant for reading, while both constants still
            // write that id.
            nameToConstant[id] = constant
            constantToName[constant] = id
          } catch (e: NumberFormatException) {
            return moshi.i<Any>(this, type, annotations)
          }
        }
        // nullSafe lets JSON null pass through without reaching fromJson or toJson.
        return IntegerEnumJsonAdapter<Enum<*>>(nameToConstant, constantToName).nullSafe()
      }
    }
  }

  @Throws(IOException::class)
  override fun fromJson(reader: m_2): T? {
    // Reads an int. An unknown id throws with the reader's path.
    val i = reader.I()
    val constant = nameToConstant[i]
    if (constant != null) return constant
    throw j_2("Expected one of ${nameToConstant.keys} but was $i at path ${reader.k0()}")
  }

  @Throws(IOException::class)
  override fun toJson(writer: s, value: T?) {
    // A value without an id passes null here.
    writer.D0(constantToName[value])
  }
}
