/*
 * Has the same fields as TierCampaign but is a plain class, so equality is by identity.
 */
package de.belsanex.busguide.tierscooter.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class VoucherCampaign(
        val title: String,
        val campaignDescription: String?
) : Serializable
