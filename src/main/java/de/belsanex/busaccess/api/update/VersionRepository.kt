package de.belsanex.busaccess.api.update

/**
 * Current version on device
 */
interface VersionRepository {
    /**
     * Returns null when no version can be read.
     */
    fun version(): Long?
}
