/*
 * Contract for the defect reporting flow. It covers finding stations by query or location, holding
 * the chosen station, defect types, Defect, device and image, posting the report and clearing
 * state. Selections are written with plain calls and read back as Flowables.
 */
package de.belsanex.busguide.defects.domain

import android.net.Uri
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface DefectDetectorRepository {

    fun search(query: String): Flowable<State<List<Station>>>

    fun stationsAround(): Flowable<State<List<Station>>>

    fun selectStation(station: Station)

    fun selectedStation(): Flowable<Station>

    fun selectDefectType(defectType: DefectType)

    fun selectedDefectTypes(): Flowable<List<DefectType>>

    fun selectDefect(defect: Defect)

    fun selectedDevice(): Flowable<Defect>

    fun selectStationDevice(device: StationDevice)

    fun selectedStationDevice(): Flowable<StationDevice>

    fun showImage(uri: Uri?)

    /**
     * Optional lets the stream report that there is no image, since RxJava streams cannot emit
     * null.
     */
    fun image(): Flowable<Optional<Uri>>

    fun post(): Flowable<State<Unit>>

    fun clear()
}
