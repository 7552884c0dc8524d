/*
 * Gives the map 512-pixel tiles from a line-plan tile server. Each tile URL carries the tile
 * coordinates, the app identity from ConfigRepository, the visible lines joined by ";;", and
 * optionally a selected line with its type value. getTileUrl returns null, which means no tile,
 * when there are no lines or when the URL cannot be built.
 */
package de.belsanex.busguide.map.vehicleroutes

import android.net.Uri
import com.google.android.gms.maps.model.UrlTileProvider
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.map.livevehicles.VehicleType
import de.belsanex.busguide.map.livevehicles.value
import java.net.MalformedURLException
import java.net.URL

class WebTileProvider(
    private val configRepository: ConfigRepository,
    private val lines: List<String> = emptyList(),
    private val selectedLine: String?,
    private val selectedLineType: VehicleType?
) : UrlTileProvider(TILE_SIZE, TILE_SIZE) {

    companion object {
        private const val TILE_SIZE = 512
    }

    private fun buildUrl(
        x: Int,
        y: Int,
        zoom: Int,
        lines: String,
        selectedLine: String?,
        selectedType: Int?
    ): String = Uri
        .parse("https://tiles.example/osmlineplans/tiles")
        .buildUpon()
        .appendQueryParameter("x", x.toString())
        .appendQueryParameter("y", y.toString())
        .appendQueryParameter("zoom", zoom.toString())
        .appendQueryParameter("bundleIdentifier", configRepository.bundleIdentifier())
        .appendQueryParameter("appVersion", configRepository.appVersion())
        .also {
            // appendQueryParameter percent-encodes the joined line string, so the ";;" separators
            // reach the server encoded.
            it.appendQueryParameter("lines", lines)

            // The type is sent only together with a selected line. If the line is set but the type
            // is null, the parameter carries the text "null".
            if (selectedLine != null) {
                it.appendQueryParameter("selectedLine", selectedLine)
                    .appendQueryParameter(
                        "selectedType",
                        selectedType.toString()
                    )
            }

        }
        .build()
        .toString()

    override fun getTileUrl(
        x: Int,
        y: Int,
        zoom: Int
    ): URL? = if (lines.isEmpty()) null else try {
        // For example, lines ["1", "2", "3"] become "1;;2;;3". The empty check above keeps reduce
        // from throwing.
        val line = lines.reduce { acc, s -> "$acc;;$s" }
        URL(
            buildUrl(
                x, y, zoom, line, selectedLine, selectedLineType?.value()
            )
        )
    } catch (e: MalformedURLException) {
        e.printStackTrace()
        null
    }
}
