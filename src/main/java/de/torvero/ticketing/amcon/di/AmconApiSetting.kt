/*
 * Derives the web and API base URLs from the debug flag and version, and lets JVM system
 * properties override either URL.
 */
package de.torvero.ticketing.amcon.di

class AmconApiSetting(val debug: Boolean, val clientId: String, val version: String) {
    private val mode: String = if (debug) "dev" else "prod"
    private val webBase: String = "$mode.${if (debug) "stagehost" else "livehost"}"
    /**
     * Only this URL loses a trailing slash, even an overridden one; the API URL keeps its slash.
     */
    val webApiBaseUrl: String = System.getProperty("amcon.web.url", "https://webshop.$version.transit.$webBase.example").removeSuffix("/")
    val apiBaseUrl: String = System.getProperty("amcon.api.url", "https://transit.$webBase.example/api/v1/")
}
