/*
 * Declares the app configuration queries and the preferences key under which the stored version
 * flag lives.
 */
package de.belsanex.busguide.core.domain

interface ConfigRepository {

    fun tenant(): String
    fun bundleIdentifier(): String
    fun appVersion(): String

    fun alreadySet(): Boolean

    companion object {

        const val EVAG_VERSION = "EVAG_VERSION"

    }

}
