package de.belsanex.busguide.messaging.domain.model

import com.squareup.moshi.JsonClass

/**
 * The messaging push registration of this device: its token and the lines it follows.
 */
@JsonClass(generateAdapter = true)
data class PushSetting(
    val id: String? = null,
    val token: String? = null,
    val deviceType: String = "android",
    val email: String,
    val lines: List<Line> = emptyList()
)
