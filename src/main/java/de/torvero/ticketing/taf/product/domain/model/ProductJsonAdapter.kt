/*
 * Converts Product objects to and from JSON objects through Moshi, mapping the wire keys in the
 * reader options onto Product's properties, several of which use German names on the wire.
 * Construction resolves one delegate adapter per property type from the supplied Moshi instance.
 * fromJson reads the object key by key into local variables and records in a bit mask which
 * defaultable properties were present. It then builds the Product either through its plain
 * constructor or through a reflectively cached defaults constructor. toJson writes the same keys
 * back in a fixed order, so its output uses the names that fromJson reads.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Each instance holds its delegate adapters and the cached constructor, so one instance can be
 * reused across many reads and writes.
 */
class ProductJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Product>() {
  /**
   * A key's position in this list is the index that selectName returns and that the when branches
   * in fromJson match on. Inserting or reordering a key therefore shifts every later branch; for
   * example, the index 9 branch handles zentraltarifgebiete only because that key is tenth here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "zusaetzlicherProduktName", "productType", "description", "relatedProducts",
      "produktOptionen", "tariffZones", "tariffRegionZones", "zentraltarifgebiete",
      "vorverkauf", "invisible", "contents", "anzahlMaximaleEntwertungen", "ticketPreview",
      "visibleRestriction", "bikeAndRideBoxDauers")

  /**
   * Serves id, name and description; fromJson treats a null result from it as an error through
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "subtitle")

  private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter<ProductType>(ProductType::class.java,
      emptySet(), "type")

  private val listOfRelatedProductAdapter: JsonAdapter<List<RelatedProduct>> =
      moshi.adapter<List<RelatedProduct>>(Types.newParameterizedType(List::class.java,
      RelatedProduct::class.java), emptySet(), "relatedProducts")

  private val listOfProductOptionAdapter: JsonAdapter<List<ProductOption>> =
      moshi.adapter<List<ProductOption>>(Types.newParameterizedType(List::class.java,
      ProductOption::class.java), emptySet(), "options")

  private val listOfZoneConfigAdapter: JsonAdapter<List<ZoneConfig>> =
      moshi.adapter<List<ZoneConfig>>(Types.newParameterizedType(List::class.java,
      ZoneConfig::class.java), emptySet(), "tariffZones")

  /**
   * Shared by tariffRegionZones and zentraltarifgebiete, which both hold lists of TariffRegion.
   */
  private val listOfTariffRegionAdapter: JsonAdapter<List<TariffRegion>> =
      moshi.adapter<List<TariffRegion>>(Types.newParameterizedType(List::class.java,
      TariffRegion::class.java), emptySet(), "tariffRegionZones")

  private val nullablePreSaleAdapter: JsonAdapter<PreSale?> = moshi.adapter<PreSale?>(PreSale::class.java,
      emptySet(), "preSale")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "invisible")

  private val nullableListOfContentAdapter: JsonAdapter<List<Content>?> =
      moshi.adapter<List<Content>?>(Types.newParameterizedType(List::class.java,
      Content::class.java), emptySet(), "contents")

  /**
   * javaObjectType requests the boxed Integer type, so the adapter can yield null for
   * maxDevalueCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "maxDevalueCount")

  private val nullableTicketPreviewAdapter: JsonAdapter<TicketPreview?> =
      moshi.adapter<TicketPreview?>(TicketPreview::class.java, emptySet(), "ticketPreview")

  private val nullableVisibleRestrictionAdapter: JsonAdapter<VisibleRestriction?> =
      moshi.adapter<VisibleRestriction?>(VisibleRestriction::class.java, emptySet(),
      "restriction")

  private val nullableListOfBikeBoxPeriodAdapter: JsonAdapter<List<BikeBoxPeriod>?> =
      moshi.adapter<List<BikeBoxPeriod>?>(Types.newParameterizedType(List::class.java,
      BikeBoxPeriod::class.java), emptySet(), "bikeBoxPeriods")

  /**
   * Caches the Product constructor that takes the defaults mask, found on the first fromJson call
   * that needs it. Volatile makes a stored value visible to other threads, though two threads can
   * both run the lookup before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<Product>? = null

  override fun fromJson(reader: JsonReader): Product {
    var id: String? = null
    var name: String? = null
    var subtitle: String? = null
    var type: ProductType? = null
    var description: String? = null
    var relatedProducts: List<RelatedProduct>? = null
    var options_: List<ProductOption>? = null
    var tariffZones: List<ZoneConfig>? = null
    var tariffRegionZones: List<TariffRegion>? = null
    var zentraltarifgebiete: List<TariffRegion>? = null
    var preSale: PreSale? = null
    var invisible: Boolean? = null
    var contents: List<Content>? = null
    var maxDevalueCount: Int? = null
    var ticketPreview: TicketPreview? = null
    var restriction: VisibleRestriction? = null
    var bikeBoxPeriods: List<BikeBoxPeriod>? = null
    // Starts with all 32 bits set. Reading a defaultable property clears the bit at that
    // property's constructor position: subtitle is bit 2, relatedProducts bit 5, up to
    // bikeBoxPeriods at bit 16. A bit still set tells Kotlin's defaults constructor to use that
    // parameter's default. The required properties and ticketPreview never clear a bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's index in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        // Required non-null property: an explicit JSON null throws here, while an absent key is
        // caught later by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null yields
          // subtitle = null rather than the constructor default; only a missing key leaves the bit
          // set.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> type = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "productType", reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        5 -> {
          relatedProducts = listOfRelatedProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedProducts", "relatedProducts", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          options_ = listOfProductOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "produktOptionen", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          tariffZones = listOfZoneConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffZones", "tariffZones", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          tariffRegionZones = listOfTariffRegionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffRegionZones", "tariffRegionZones", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          zentraltarifgebiete = listOfTariffRegionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zentraltarifgebiete", "zentraltarifgebiete", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          preSale = nullablePreSaleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        // invisible is required and clears no bit, so a JSON null or a missing key both throw.
        11 -> invisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invisible", "invisible", reader)
        12 -> {
          contents = nullableListOfContentAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          maxDevalueCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        // ticketPreview clears no bit, so its value is passed as read, and it is null when the key
        // is absent.
        14 -> ticketPreview = nullableTicketPreviewAdapter.fromJson(reader)
        15 -> {
          restriction = nullableVisibleRestrictionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          bikeBoxPeriods = nullableListOfBikeBoxPeriodAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to leave the reader positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe481b is the mask with exactly the eleven defaultable bits cleared, meaning every
    // defaultable key appeared. In that case the plain constructor is used, and the list casts
    // hold because each of those lists was read and checked non-null. If, for example, only
    // contents is absent, bit 12 stays set, mask0 is 0xfffe581b, and the else branch runs.
    if (mask0 == 0xfffe481b.toInt()) {
      return Product(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          subtitle = subtitle,
          type = type ?: throw Util.missingProperty("type", "productType", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          relatedProducts = relatedProducts as List<RelatedProduct>,
          options = options_ as List<ProductOption>,
          tariffZones = tariffZones as List<ZoneConfig>,
          tariffRegionZones = tariffRegionZones as List<TariffRegion>,
          zentraltarifgebiete = zentraltarifgebiete as List<TariffRegion>,
          preSale = preSale,
          invisible = invisible ?: throw Util.missingProperty("invisible", "invisible", reader),
          contents = contents,
          maxDevalueCount = maxDevalueCount,
          ticketPreview = ticketPreview,
          restriction = restriction,
          bikeBoxPeriods = bikeBoxPeriods
      )
    } else {
      // The parameter list mirrors Kotlin's defaults constructor. It takes the 17 properties in
      // order, with invisible as a primitive boolean and maxDevalueCount as a boxed Integer,
      // followed by an Int mask and the marker type. The lookup is stored in constructorRef and
      // reused by later calls.
      @Suppress("UNCHECKED_CAST")
      val constructor: Constructor<Product> = this.constructorRef ?:
          Product::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, ProductType::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java, PreSale::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Integer::class.java,
          TicketPreview::class.java, VisibleRestriction::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Absent defaultable properties arrive here as null, but their set mask bits make the
      // constructor substitute their defaults. The final null fills the marker parameter. Required
      // properties still throw missingProperty before the call is made.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          subtitle,
          type ?: throw Util.missingProperty("type", "productType", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          relatedProducts,
          options_,
          tariffZones,
          tariffRegionZones,
          zentraltarifgebiete,
          preSale,
          invisible ?: throw Util.missingProperty("invisible", "invisible", reader),
          contents,
          maxDevalueCount,
          ticketPreview,
          restriction,
          bikeBoxPeriods,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null Product instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes all 17 keys in a fixed order, including the nullable ones. Whether a null value
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("zusaetzlicherProduktName")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("productType")
    productTypeAdapter.toJson(writer, value_.type)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("relatedProducts")
    listOfRelatedProductAdapter.toJson(writer, value_.relatedProducts)
    writer.name("produktOptionen")
    listOfProductOptionAdapter.toJson(writer, value_.options)
    writer.name("tariffZones")
    listOfZoneConfigAdapter.toJson(writer, value_.tariffZones)
    writer.name("tariffRegionZones")
    listOfTariffRegionAdapter.toJson(writer, value_.tariffRegionZones)
    writer.name("zentraltarifgebiete")
    listOfTariffRegionAdapter.toJson(writer, value_.zentraltarifgebiete)
    writer.name("vorverkauf")
    nullablePreSaleAdapter.toJson(writer, value_.preSale)
    writer.name("invisible")
    booleanAdapter.toJson(writer, value_.invisible)
    writer.name("contents")
    nullableListOfContentAdapter.toJson(writer, value_.contents)
    writer.name("anzahlMaximaleEntwertungen")
    nullableIntAdapter.toJson(writer, value_.maxDevalueCount)
    writer.name("ticketPreview")
    nullableTicketPreviewAdapter.toJson(writer, value_.ticketPreview)
    writer.name("visibleRestriction")
    nullableVisibleRestrictionAdapter.toJson(writer, value_.restriction)
    writer.name("bikeAndRideBoxDauers")
    nullableListOfBikeBoxPeriodAdapter.toJson(writer, value_.bikeBoxPeriods)
    writer.endObject()
  }

  /**
   * Identifies this adapter by the Product type when it is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(${"Product"})"
  }
}
