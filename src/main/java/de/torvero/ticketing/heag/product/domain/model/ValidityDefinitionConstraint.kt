package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * The generated adapter reads and writes these four names verbatim; all are nullable, so absent
 * keys become null.
 */
@JsonClass(generateAdapter = true)
data class ValidityDefinitionConstraint(
    /**
     * Time frames in which purchasing is permitted.
     */
    val permittedPurchaseTimeFrame: List<PurchaseTimeFrame>?,
    /**
     * The latest possible purchase date.
     */
    val maxPurchaseDate: Date?,
    /**
     * Unit of selection range for validity date.
     */
    val selectionUnit: TimeUnit?,
    /**
     * Time unit at whose beginning the validity period has to start.
     */
    val mustStartAtTheBeginningOf: TimeUnit?
) : Serializable
