/*
 * Request body carrying an optional push token, read from and written to JSON through Moshi.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnablePushRequest(val token: String? = null)
