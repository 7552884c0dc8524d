package de.belsanex.busguide.messaging.domain.model

/**
 * A line whose messages can be subscribed to; subscribed is the screen's own toggle state and is
 * neither read from nor sent to the server.
 */
data class Line(
    val id: String,
    val name: String,
    @Transient val subscribed: Boolean = false
)
