/*
 * Fetches availability for map objects through the API and applies it to a map object's attached
 * stations. getAttachedStations calls getAvailability for each station in order, and every request
 * runs on the provider's schedulers.
 */
package de.belsanex.busguide.map.availability

import android.text.TextUtils
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.map.mapobjects.MapObject
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class AvailabilityRepositoryImpl(
    private val api: AvailabilityApi,
    private val schedulerProvider: SchedulerProvider
) : AvailabilityRepository {

    override fun getAvailability(mapObject: MapObject): Maybe<AvailabilityResponse> {
        // Null or empty info URLs are filtered out, so the Maybe completes empty without a
        // request, which keeps the non-null assertion below from failing.
        return Single.just(mapObject)
            .filter { !TextUtils.isEmpty(it.additionalInfoUrl) }
            .flatMapSingle { api.getData(it.additionalInfoUrl!!) }
            .compose(schedulerProvider.applySchedulers())
    }

    override fun getAttachedStations(mapObject: MapObject): Flowable<List<MapObject>> {
        // Stations without availability keep their values; one failed request ends the stream with
        // that error after the initial list.
        val attachedStations = mapObject.attachedStations
        return if (attachedStations == null) {
            // A null list completes without emitting anything.
            Flowable.empty()
        } else {
            // Emits the stations as they are first, then again with their availability filled in
            Flowable.fromIterable(attachedStations)
                .concatMap { station ->
                    getAvailability(station)
                        .map { response -> station.copy(available = response.availability) }
                        .switchIfEmpty(Single.just(station))
                        .toFlowable()
                }
                .toList()
                .toFlowable()
                .startWith(Flowable.just(attachedStations))
        }
    }

}
