package de.torvero.ticketing.taf.di

import okhttp3.Credentials

/**
 * The server version string and the client credentials come from the caller and are stored
 * unchanged.
 */
class TafApiSetting(
    serverVersion: String,
    val clientId: String,
    val clientSecret: String
) {
    val baseUrl: String = System.getProperty("taf.api.url", "https://$serverVersion.ticketshop.example/restapi/")

    // The client credentials as HTTP basic authorization, sent with every token request.
    fun toBasicHeader(): Map<String, String> = mapOf("Authorization" to Credentials.basic(clientId, clientSecret))
}
