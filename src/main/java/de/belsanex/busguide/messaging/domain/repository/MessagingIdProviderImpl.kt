/*
 * Keeps tafId-to-deviceId mappings in a file read and written through SerializableUtil. Every
 * lookup and every save reads the whole list from the file again, and a save writes the extended
 * list back.
 */
package de.belsanex.busguide.messaging.domain.repository

import android.content.Context
import de.belsanex.busguide.utils.SerializableUtil
import solid.optional.Optional
import java.io.IOException

class MessagingIdProviderImpl(private val context: Context) : MessagingIdProvider {

    /**
     * Anything other than a List read from the file gives an empty list.
     */
    private val savedIds: List<IdMapping>
        get() {
            val ids = SerializableUtil.deserialization(context, FILE_NAME)
            return if (ids is List<*>) {
                ids as List<IdMapping>
            } else emptyList<IdMapping>()

        }

    override fun getDeviceId(tafId: String): Optional<String> {
        val ids = savedIds.toHashSet()
        val mapping = ids.firstOrNull { it.tafId == tafId }
        return Optional.of(mapping?.deviceId)
    }

    @Throws(IOException::class)
    override fun saveId(tafId: String, deviceId: String?) {
        val ids = savedIds.toMutableList()
        ids.add(IdMapping(tafId, deviceId))
        // Because IdMapping is a data class, the HashSet drops mappings equal in both tafId and
        // deviceId before writing.
        SerializableUtil.serialization(context, FILE_NAME, ids.toHashSet().toList())
    }

    companion object {
        private const val FILE_NAME = "SWK_IDS"
    }
}
