/*
 * Models one basket entry read from JSON, mapping the keys basketItemProduct,
 * basketItemProduktKonfigurations and kaufHinweis to product, configs and purchaseNotice. Absent
 * optional keys take the defaults, so quantity becomes 1.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * dateAdded needs a Date adapter registered on Moshi, which has none built in.
 */
@JsonClass(generateAdapter = true)
data class BasketItem(
    val id: Int,
    @Json(name = "basketItemProduct")
    val product: BasketProduct,
    val dateAdded: Date,
    val price: String? = null,
    val fullPrice: String? = null,
    val quantityPunch: Int? = null,
    @Json(name = "basketItemProduktKonfigurations")
    val configs: List<BasketItemConfig>,
    val hint: String? = null,
    val quantity: Int = 1,
    val description: String? = null,
    @Json(name = "kaufHinweis")
    val purchaseNotice: String? = null
)
