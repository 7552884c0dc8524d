/*
 * A plain value type for one messaging-thread entry, plus a one-line accessor.
 */
package de.belsanex.busguide.messaging.domain.model

import java.util.Date

/**
 * One message of the messaging thread; user marks the messages this user sent, broadcast the ones
 * the operator sent to everyone.
 */
data class Message(
    val body: String,
    val topic: String?,
    val created: Date?,
    val user: Boolean = false,
    val broadcast: Boolean = false
)

/**
 * Reads only the broadcast flag; user and broadcast are independent and can both be true.
 */
fun Message.isBroadcast(): Boolean = broadcast
