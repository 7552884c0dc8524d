package de.torvero.ticketing.amcon.payment.domain.model

import d.l.a.JsonAdapter
import d.l.a.JsonReader
import d.l.a.JsonWriter
import d.l.a.Moshi
import d.l.a.a0.Util

@Suppress("unused")
class DebitCardDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DebitCardDetail>() {

  /**
   * Index order here must match the when branches: holder 0, iban 1, bic 2, bank 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("holder","iban","bic","bank")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "holder")
  override fun toString(): String {
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("DebitCardDetail").append(')')
    }
  }
  override fun fromJson(reader: JsonReader): DebitCardDetail {
    var holder: String? = null
    var iban: String? = null
    var bic: String? = null
    var bank: String? = null

    reader.f()

    while (reader.r()) {
      when (reader.r0(options)) {
        // A JSON null for any field throws immediately instead of being stored.
        0 -> holder = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("holder", "holder", reader)
        1 -> iban = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("iban", "iban", reader)
        2 -> bic = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bic", "bic", reader)
        3 -> bank = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bank", "bank", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.F0()
          reader.G0()
        }
      }
    }

    reader.l()
    // Each field must have appeared in the object; otherwise missingProperty is thrown for the
    // first absent one in declaration order.
    return DebitCardDetail(
        holder = holder ?: throw Util.missingProperty("holder", "holder", reader),
        iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
        bic = bic ?: throw Util.missingProperty("bic", "bic", reader),
        bank = bank ?: throw Util.missingProperty("bank", "bank", reader)
    )
  }
  override fun toJson(writer: JsonWriter, value_: DebitCardDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.f()
    writer.D("holder")
    stringAdapter.toJson(writer, value_.holder)
    writer.D("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.D("bic")
    stringAdapter.toJson(writer, value_.bic)
    writer.D("bank")
    stringAdapter.toJson(writer, value_.bank)
    writer.q()
  }
}
