package de.belsanex.busguide.core.config

/**
 * Server endpoints and the names of the query parameters added to every HTTP request.
 */
object UrlConfig {
    /**
     * The system property busguide.api.url points the app at another backend (tests: the stand-in
     * server).
     */
    val BASE_URL_RETROFIT: String = System.getProperty("busguide.api.url", "https://api.example/")
    const val TAXI_URL = "https://api.example/cabnumber"
    const val FILES_URL = "https://api.example/files"
    const val TILES_URL = "https://api.example/osmlineplans/tiles"
    const val SERVICE_INFO_URL = "https://www.transit-operator.example/index.php?id=1823"
    const val SERVER_URL = "https://api.example"
    const val ROUTING_SERVER_URL = "https://routing.example"
    /**
     * These are query parameter names, not values; the interceptor in DomainModule fills them from
     * ConfigRepository.
     */
    const val BUNDLE_IDENTIFIER = "bundleIdentifier"
    const val APP_VERSION = "appVersion"
}
