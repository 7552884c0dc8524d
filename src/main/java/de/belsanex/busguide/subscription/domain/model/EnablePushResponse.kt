/*
 * Response to enabling push, holding the required integer id read from JSON.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnablePushResponse(
    val id: Int
)
