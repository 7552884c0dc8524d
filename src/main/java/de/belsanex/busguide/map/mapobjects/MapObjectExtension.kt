/*
 * Tracks which marker currently shows each MapObject, keyed by the data class's value equality. It
 * tags each marker with its object so a tapped marker can be resolved back, and it lets the
 * renderer re-render every tracked marker for a new zoom.
 */
package de.belsanex.busguide.map.mapobjects

import com.google.android.gms.maps.model.Marker

class MapObjectExtension(private val markerRenderer: MarkerRenderer) {
    private val mapObjectMap: MutableMap<MapObject, Marker> = HashMap()

    fun addMarkerToMap(mapObject: MapObject, marker: Marker?) {
        marker ?: return
        marker.tag = mapObject

        // An equal object already present means an old marker is being replaced; its open info
        // window is reopened on the new marker.
        val prevMarker: Marker? = mapObjectMap[mapObject]
        mapObjectMap[mapObject] = marker

        // carry the state of the replaced marker over to the new one
        var wasVisible = false
        if (prevMarker != null) {
            wasVisible = prevMarker.isInfoWindowShown
            prevMarker.remove()
        }
        if (wasVisible) {
            marker.showInfoWindow()
        }
    }

    fun addMarkers(zoom: Float) {
        for ((mapObject, marker) in mapObjectMap) {
            val updatedMarker = markerRenderer.updateMapObjectMarker(marker, mapObject, zoom)
            // Only the value of an existing key is replaced, so iterating the HashMap stays valid.
            mapObjectMap[mapObject] = updatedMarker
        }
    }

    fun destroy() {
        mapObjectMap.clear()
    }

    fun getMapObject(marker: Marker): MapObject? {
        return marker.tag as? MapObject
    }

    fun remove(mapObject: MapObject): Marker? {
        // Only drops the mapping; the returned marker stays on the map unless the caller removes
        // it.
        return mapObjectMap.remove(mapObject)
    }
}
