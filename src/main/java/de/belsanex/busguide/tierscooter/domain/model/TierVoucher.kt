/*
 * Wraps a single voucher code and, unlike the other models here, has no Moshi annotation.
 */
package de.belsanex.busguide.tierscooter.domain.model

data class TierVoucher(
        val code: String
)
