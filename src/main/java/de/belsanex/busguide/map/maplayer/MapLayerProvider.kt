package de.belsanex.busguide.map.maplayer

class MapLayerProvider(private val mapLayerRepository: MapLayerRepository, private val mapLayerRepositoryV1: MapLayerRepositoryV1) {

    // The selection relay always holds a value, so this returns immediately.
    fun layerUrl(): String {
        // blockingFirst runs on the calling thread; an empty selection yields an empty string.
        return mapLayerRepository.selectedLayerUrl().blockingFirst()
    }
}
