/*
 * Serializable pair linking a tafId to an optional stored deviceId.
 */
package de.belsanex.busguide.messaging.domain.repository

import java.io.Serializable

data class IdMapping(val tafId: String, val deviceId: String?) : Serializable
