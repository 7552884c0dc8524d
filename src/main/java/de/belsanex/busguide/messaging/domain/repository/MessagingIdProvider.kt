/*
 * Looks up and stores the device id kept for each tafId; saving may throw IOException.
 */
package de.belsanex.busguide.messaging.domain.repository

import solid.optional.Optional
import java.io.IOException

interface MessagingIdProvider {
    fun getDeviceId(tafId: String): Optional<String>

    @Throws(IOException::class)
    fun saveId(tafId: String, deviceId: String?)
}
