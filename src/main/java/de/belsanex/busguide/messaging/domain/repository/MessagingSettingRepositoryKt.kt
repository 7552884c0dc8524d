/*
 * Hashes a string with SHA-1 and returns the digest as upper-case hexadecimal.
 */
package de.belsanex.busguide.messaging.domain.repository

import java.security.MessageDigest

private fun String.hashString(): String {
    val bytes  = MessageDigest.getInstance("SHA-1").digest(this.toByteArray())
    val hexString= StringBuilder(2 * bytes.size)

    for (i in bytes.indices) {
        // Writes the high nibble and then the low one, so 20 bytes give 40 characters.
        hexString.append("0123456789ABCDEF"[(bytes[i].toInt() shr 4) and 0xF])
        hexString.append("0123456789ABCDEF"[bytes[i].toInt() and 0xF])
    }
    return hexString.toString()
}
