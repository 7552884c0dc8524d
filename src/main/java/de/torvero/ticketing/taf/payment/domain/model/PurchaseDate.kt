/*
 * A Moshi qualifier that routes Date values through PurchaseDateAdapter's text format.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PurchaseDate
