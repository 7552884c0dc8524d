/*
 * Server version for the default routing URL plus app details sent per request.
 */
package de.torvero.ticketing.core.di

data class SmartRoutingSetting(
    val serverVersion: String,
    val bundleIdentifier: String,
    val appVersion: String
    )
