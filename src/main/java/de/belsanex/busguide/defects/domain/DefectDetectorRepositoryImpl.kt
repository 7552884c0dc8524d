/*
 * Holds the user's current defect-report choices (station, device, station device, defect types
 * and image) in behavior relays and turns them into network calls. The select and showImage
 * methods push values into the relays. The selected and image methods expose each relay as a
 * Flowable that keeps only the latest value under backpressure. post() takes one snapshot of every
 * relay, compresses the image if one is set, and sends the fields with or without a multipart
 * file. search() and stationsAround() query the station API; these two and post() emit a loading
 * state first, then an idle or error state.
 */
package de.belsanex.busguide.defects.domain

import android.content.Context
import android.net.Uri
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.StationApi
import de.belsanex.busguide.utils.now
import app.location.LocationSource
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import solid.optional.Optional
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.io.extension

class DefectDetectorRepositoryImpl(
    private val context: Context,
    private val stationApi: StationApi,
    private val defectApi: DefectApi,
    private val locationRepository: LocationSource,
    private val schedulerProvider: SchedulerProvider
) : DefectDetectorRepository {

    /**
     * These three relays start empty, so post() stays at its loading state until each of them has
     * received a value.
     */
    private val selectStationAction: BehaviorRelay<Station> =
        BehaviorRelay.create()

    private val selectDeviceAction: BehaviorRelay<Defect> =
        BehaviorRelay.create()

    private val selectStationDeviceAction: BehaviorRelay<StationDevice> =
        BehaviorRelay.create()

    /**
     * Starts as an empty list; if post() runs while it is still empty, the comma join throws and
     * post() emits an error state.
     */
    private val selectDefectTypeAction: BehaviorRelay<List<DefectType>> =
        BehaviorRelay.createDefault(listOf())

    /**
     * Starts with an empty Optional so image() emits at once and compressedImage() can go ahead
     * without a picture.
     */
    private val showImageAction: BehaviorRelay<Optional<Uri>> =
        BehaviorRelay.createDefault(Optional.empty())

    /**
     * Reads only the current image value; a null path from FileChooser.getPath becomes an empty
     * string. runBlocking holds the calling thread until Compressor finishes, scaling to at most
     * 1024 by 1024 at quality 75.
     */
    private fun compressedImage(): Flowable<Optional<File>> {
        return image()
            .take(1)
            .flatMap { uri ->
                if (uri.isPresent) {
                    Flowable.fromCallable {
                        runBlocking {
                            Compressor.compress(
                                context,
                                File(
                                    FileChooser.getPath(
                                        context,
                                        uri.get()
                                    ).orEmpty()
                                )
                            ) { default(width = 1024, height = 1024, quality = 75) }
                        }
                    }
                        .map { file -> Optional.of(file) }
                } else {
                    Flowable.just(Optional.empty())
                }
            }
    }

    /**
     * Each call returns a new map, so search() and stationsAround() can add their own keys without
     * touching the other's parameters.
     */
    private fun header(): HashMap<String, String> {
        val header = HashMap<String, String>()
        header["onlyStations"] = "true"
        header["onlyKnown"] = "true"
        header["defects"] = "true"
        return header
    }

    override fun clear() {
        selectDefectTypeAction.accept(listOf())
        showImageAction.accept(Optional.empty())
    }

    override fun image(): Flowable<Optional<Uri>> {
        return showImageAction.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Every input is cut to one item, so combineLatest fires once with a single snapshot. In the
     * lambda, type is the selected Defect and device is the StationDevice. A successful send
     * completes, is mapped to an idle state and is delayed by two seconds. Any error, including
     * one from the combiner, becomes State.error before schedulers are applied.
     */
    override fun post(): Flowable<State<Unit>> {
        return Flowable.combineLatest(
            selectedStation().take(1),
            selectedDefectTypes().take(1),
            compressedImage(),
            selectedDevice().take(1),
            selectedStationDevice().take(1)
        ) { station, types, image, type, device ->
            val params = HashMap<String, String>()
            params["name"] = device.name
            params["id"] = device.id
            params["stationName"] = station.fullName
            params["stationId"] = station.id
            params["type"] = type.name
            // Joins the type names with commas, so [A, B, C] becomes "A,B,C"; reduce throws on an
            // empty list.
            params["defectType"] = types.map { it.name }.reduce { acc, s -> "$acc,$s" }
            Pair(params, image)
        }
            .flatMap { pair ->
                val observable = if (pair.second.isPresent) {
                    val file = pair.second.get()
                    val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    // The name stamps the current time to the millisecond and keeps the compressed
                    // file's extension.
                    val fileName = "maengelmelder_${
                        SimpleDateFormat(
                            "yyyyMMdd_HHmmss_SSS",
                            Locale.ENGLISH
                        ).format(now())
                    }.${file.extension}"
                    val file2 = MultipartBody.Part.createFormData("file", fileName, requestBody)

                    defectApi.sendDefect(pair.first, file2)

                } else {
                    defectApi.sendDefect(pair.first)
                }

                observable
                    .toSingleDefault(
                    State.idle(Unit)
                    )
                    .delay(2, TimeUnit.SECONDS)
                    .toFlowable()
            }
            .onErrorReturn {
                State.error(it)
            }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    /**
     * A query shorter than three characters, such as "ab", yields an empty list and makes no
     * request. Otherwise the results are sorted by matchQuality, highest first, so qualities 2 and
     * 5 come back as 5 and 2.
     */
    override fun search(query: String): Flowable<State<List<Station>>> {
        return Single.just(query)
            .flatMap { text ->
                if (text.length < 3) {
                    return@flatMap Single.just(listOf<Station>())
                }

                val params = header()
                params["name"] = text
                stationApi
                    .searchStations(params)
                    .flatMap { stations ->
                        Flowable.fromIterable(stations)
                            .sorted { station1, station2 ->
                                station2.matchQuality - station1.matchQuality
                            }
                            .toList()
                    }
            }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
    }

    override fun selectDefect(defect: Defect) {
        selectDeviceAction.accept(defect)
    }

    /**
     * Toggles the type. The insertion-ordered set keeps order and prevents duplicates: from [A,
     * B], selecting A gives [B], and selecting A again gives [B, A].
     */
    override fun selectDefectType(type: DefectType) {
        val set = selectDefectTypeAction.value.orEmpty().toMutableSet()
        if (set.contains(type)) {
            set.remove(type)
        } else {
            set.add(type)
        }
        selectDefectTypeAction.accept(set.toList())
    }

    override fun selectStation(station: Station) {
        selectStationAction.accept(station)
    }

    override fun selectStationDevice(device: StationDevice) {
        selectStationDeviceAction.accept(device)
    }

    override fun selectedDefectTypes(): Flowable<List<DefectType>> {
        return selectDefectTypeAction.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun selectedDevice(): Flowable<Defect> {
        return selectDeviceAction.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun selectedStation(): Flowable<Station> {
        return selectStationAction.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun selectedStationDevice(): Flowable<StationDevice> {
        return selectStationDeviceAction.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun showImage(uri: Uri?) {
        showImageAction.accept(
            Optional.of(
                uri
            )
        )
    }

    /**
     * If the location source completes without a value, switchIfEmpty supplies an empty Optional
     * and the result is an empty list with no request. Unlike search(), the results keep the API's
     * order.
     */
    override fun stationsAround(): Flowable<State<List<Station>>> {
        return locationRepository.currentLocation()
            .map { Optional.of(it) }
            .switchIfEmpty(Flowable.just(Optional.empty()))
            .flatMap { location ->
                if (location.isPresent) {
                    val params = header()
                    params["latitude"] = location.get().latitude.toString()
                    params["longitude"] = location.get().longitude.toString()
                    params["distance"] = "5000"
                    stationApi.searchStations(params).toFlowable()
                } else {
                    Flowable.just(emptyList())
                }
            }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

}
