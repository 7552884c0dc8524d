/*
 * A nullable model whose Moshi JSON adapter is generated at compile time because of the
 * annotation. title and description are transient, with null defaults, so Java serialization
 * leaves them out and the generated adapter neither reads nor writes them.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class TripDateParameter(
    val timeValidityUnit: TimeUnit?,
    val purchaseInAdvanceAllowed: Boolean?,
    val purchaseInAdvanceRestrictions: List<PurchaseInAdvanceRestrictions>?,
    val purchaseInAdvanceTimeWindow: Int?,
    val selectedDate: Date?,
    val tripDateNowSelected: Boolean?,
    val type: RequiredParameters?,
    val titleResourceId: String?,
    val descriptionResourceId: String?,
    @Transient val title: String? = null,
    @Transient val description: String? = null
) : Serializable
