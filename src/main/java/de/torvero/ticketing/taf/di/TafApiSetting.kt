package de.torvero.ticketing.taf.di

/**
 * The server version string and the client credentials come from the caller and are stored
 * unchanged.
 */
class TafApiSetting(
    serverVersion: String,
    val clientId: String,
    val clientSecret: String
) {
    val baseUrl = "https://$serverVersion.ticketshop.example/restapi/"
}
