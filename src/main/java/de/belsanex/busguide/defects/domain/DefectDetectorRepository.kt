package de.belsanex.busguide.defects.domain

import android.net.Uri
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station
import i.b.e0.b.g_2
import q.b.a

interface DefectDetectorRepository {

    fun search(query: String): g_2<State<List<Station>>>

    fun stationsAround(): g_2<State<List<Station>>>

    fun selectStation(station: Station)

    fun selectedStation(): g_2<Station>

    fun selectDefectType(defectType: DefectType)

    fun selectedDefectTypes(): g_2<List<DefectType>>

    fun selectDefect(defect: Defect)

    /**
     * Despite the name, this emits the selected Defect, not a single StationDevice.
     */
    fun selectedDevice(): g_2<Defect>

    /**
     * Stores the device that selectedStationDevice later emits.
     */
    fun selectStationDevice(device: StationDevice)

    fun selectedStationDevice(): g_2<StationDevice>

    fun showImage(uri: Uri)

    fun image(): g_2<a<Uri>>

    /**
     * Sends the current selections and reports progress and outcome as State values.
     */
    fun post(): g_2<State<Unit>>

    fun clear()
}
