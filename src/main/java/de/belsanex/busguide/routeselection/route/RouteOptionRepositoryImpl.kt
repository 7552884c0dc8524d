/*
 * Turns stations, trip dates, scanned buses and the settings held by RideSettingController into
 * query maps for RouteApi. Each public builder fills its own keys into a fresh HashMap, then
 * passes it through addRideSettings, which appends the shared setting keys and returns a copy
 * without null values. Settings are read at every call, so each map reflects the settings at build
 * time.
 */
package de.belsanex.busguide.routeselection.route

import android.location.Location
import android.text.TextUtils

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.ticketingAction
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.setting.ride.RideSettingController
import de.belsanex.busguide.utils.germanyTimeZone
import de.belsanex.busguide.utils.now

import java.util.Date
import java.util.Locale

internal class RouteOptionRepositoryImpl(
    val rideSettingController: RideSettingController
) : RouteOptionRepository{

    /**
     * Writes the shared setting keys, overwriting same-named entries, and returns a new map
     * without nulls; the argument keeps its nulls, so callers must use the returned map. Values
     * become strings via toString, e.g. true gives "true".
     */
    private fun addRideSettings(map: HashMap<String, String?>): HashMap<String, String?> {
        // showWalkway and interchange are fixed values, independent of the settings.
        map["showWalkway"] = "true"
        map["interchange"] = "false"
        map["walkingSpeed"] = rideSettingController.getSettingWalkSpeed().toString()
        map["routeOptions"] = rideSettingController.getSettingRouteOption().toString()
        map["allowedTransportationMeans"] = rideSettingController.getSettingTransport().toString()
        map["userOptions"] = rideSettingController.getSettingLimited().toString()
        map["bikeAm"] = rideSettingController.isAvoidMainStreet().toString()
        map["bikePB"] = rideSettingController.isPreferBikeway().toString()
        map["noSolidStairs"] = rideSettingController.noSolidStairs().toString()
        map["noEscalators"] = rideSettingController.noEscalators().toString()
        map["noElevators"] = rideSettingController.noElevators().toString()
        map["lowPlatformVhcl"] = rideSettingController.lowPlatformVhcl().toString()
        map["wheelchair"] = rideSettingController.wheelchair().toString()
        map["useProxFootSearch"] = rideSettingController.useProxFootSearch().toString()
        // replaceWalkWithBike is only sent when bikeTakeAlong is true; otherwise the key is absent
        // rather than false.
        val bikeTakeAlong = rideSettingController.bikeTakeAlong()
        map["bikeTakeAlong"] = bikeTakeAlong.toString()
        if (bikeTakeAlong) {
            map["replaceWalkWithBike"] = rideSettingController.replaceWalkwayWithBike().toString()
        }
        map["maxChanges"] = (rideSettingController.maxChanges()).toString()
        // trITMOT is five times the setting, e.g. maxWalkingDuration 3 gives "15".
        map["trITMOT"] = (5 * rideSettingController.maxWalkingDuration()).toString()

        // mehrfahrten is only added if ticketingAction invokes the given lambda.
        ticketingAction({ map["mehrfahrten"] = "true" })

        initHafasIfNeeded(map)
        // Nulls from nullable inputs, such as a missing station name, are dropped here, so those
        // keys are left out of the request.
        return map.filterNullValues()
    }

    /**
     * Longitude comes before latitude, each with six decimals; Locale.ENGLISH keeps the dot
     * separator, so longitude 13.4 and latitude 52.5 give "13.400000:52.500000:WGS84[DD.DDDDD]".
     */
    private fun getCoordinateFormat(station: Station): String {
        return String.format(
            Locale.ENGLISH,
            "%f:%f:WGS84[DD.DDDDD]",
            station.longitude,
            station.latitude
        )
    }

    /**
     * A null tripDate and one flagged isNow both resolve to the current time; otherwise the trip's
     * own dateTime is converted.
     */
    private fun parseDate(tripDate: TripDate?): String {
        val dateTime = if (tripDate == null) {
            now()
        } else if (tripDate.isNow) {
            now()
        } else {
            tripDate.dateTime.toDate()
        }
        return parseDate(dateTime)
    }

    /**
     * Formats with the pattern yyyy-MM-dd'T'HH:mm:ss through the germanyTimeZone helper, with
     * Locale.US fixing the output regardless of device locale.
     */
    private fun parseDate(date: Date): String {
        val simpleDateFormat = germanyTimeZone("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        return simpleDateFormat.format(date)
    }

    /**
     * Latitude and longitude use Double.toString rather than the station coordinate format; any
     * null bus field is dropped by addRideSettings.
     */
    override fun getBusRideQueryMap(bus: Bus, location: Location): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map["destinationName"] = bus.getDestination()
        map["shortLineNumber"] = bus.shortLineNumber
        map["protocol"] = bus.protocolName
        map["destinationId"] = bus.destinationId
        map["originName"] = bus.nextStop
        map["latitude"] = location.latitude.toString()
        map["longitude"] = location.longitude.toString()
        return addRideSettings(map)
    }

    /**
     * Pages an earlier search: session, request and scroll tokens identify it, and isNext chooses
     * tripNext over tripPrev.
     */
    override fun getRouteCommandQueryMap(
        scrollB: String?,
        scrollF: String?,
        sessionId: String?,
        requestId: String?,
        isNext: Boolean,
        tripDate: TripDate?
    ): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map["sessionID"] = sessionId
        map["requestID"] = requestId
        map["scrollF"] = scrollF
        map["scrollB"] = scrollB
        map["command"] = if (isNext) "tripNext" else "tripPrev"
        // date is always sent, falling back to now, while dateType is dropped when tripDate is
        // null because its value is null.
        map["date"] = parseDate(tripDate)
        map["dateType"] = tripDate?.type?.value
        map["allowedTransportationMeans"] = rideSettingController.getSettingTransport().toString()
        return addRideSettings(map)
    }

    override fun getRouteQueryMap(
        startStation: Station?,
        intermediate: Station?,
        destinationStation: Station?,
        tripDate: TripDate?,
        dwellTime: Int?
    ): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        // stationId is shared by the origin, destination and via blocks; each block assigns it
        // before reading it.
        var stationId: String?
        if (startStation != null) {
            // isEmpty treats null like empty, so originType is omitted for either.
            if (!TextUtils.isEmpty(startStation.type)) {
                map["originType"] = startStation.type
            }
            stationId = startStation.id
            // Current locations and the Coordinate, Street, Custom and GHE_LOCATION types are sent
            // as coordinates, with the ID only when non-empty; this check comes first, so a
            // current location typed Stop still goes by coordinates.
            if (startStation.currentLocation ||
                StationType.Coordinate.value == startStation.type ||
                StationType.Street.value == startStation.type ||
                StationType.Custom.value == startStation.type ||
                StationType.GHE_LOCATION.value == startStation.type
            ) {
                map["originCoordinates"] = getCoordinateFormat(startStation)
                stationId = startStation.id
                if (!TextUtils.isEmpty(stationId)) {
                    map["originID"] = stationId
                }
            } else if (StationType.Stop.value == startStation.type) {
                if (startStation.locality != null) {
                    map["originLocaltiy"] = startStation.locality
                }
                map["originName"] = startStation.name
                map["originID"] = stationId
            } else if (StationType.Poi.value == startStation.type) {
                map["originID"] = startStation.id
                map["originName"] = startStation.name
                map["originCoordinates"] = getCoordinateFormat(startStation)
            } else {
                map["originID"] = stationId
            }
            // Independently of the branch above, Coordinate stations also send their name as
            // originCoordinatesName.
            if (StationType.Coordinate.value == startStation.type) {
                map["originCoordinatesName"] = startStation.name
            }
        }
        // The destination follows the origin rules key for key, under destination-prefixed names.
        if (destinationStation != null) {
            if (!TextUtils.isEmpty(destinationStation.type)) {
                map["destinationType"] = destinationStation.type
            }
            stationId = destinationStation.id
            if (destinationStation.currentLocation ||
                StationType.Coordinate.value == destinationStation.type ||
                StationType.Street.value == destinationStation.type ||
                StationType.Custom.value == destinationStation.type ||
                StationType.GHE_LOCATION.value == destinationStation.type
            ) {
                map["destinationCoordinates"] = getCoordinateFormat(destinationStation)
                if (!TextUtils.isEmpty(stationId)) {
                    map["destinationID"] = stationId
                }
            } else if (StationType.Stop.value == destinationStation.type) {
                if (destinationStation.locality != null) {
                    map["destinationLocaltiy"] = destinationStation.locality
                }
                map["destinationName"] = destinationStation.name
                map["destinationID"] = stationId
            } else if (StationType.Poi.value == destinationStation.type) {
                map["destinationID"] = destinationStation.id
                map["destinationName"] = destinationStation.name
                map["destinationCoordinates"] = getCoordinateFormat(destinationStation)
            } else {
                map["destinationID"] = stationId
            }
            if (StationType.Coordinate.value == destinationStation.type) {
                map["destinationCoordinatesName"] = destinationStation.name
            }
        }
        // The via station keeps the coordinate rule but has no POI branch, so a POI via sends only
        // viaID.
        if (intermediate != null) {
            if (!TextUtils.isEmpty(intermediate.type)) {
                map["viaType"] = intermediate.type
            }
            stationId = intermediate.id
            if (intermediate.currentLocation ||
                StationType.Coordinate.value == intermediate.type ||
                StationType.Street.value == intermediate.type ||
                StationType.Custom.value == intermediate.type ||
                StationType.GHE_LOCATION.value == intermediate.type
            ) {
                map["viaCoordinates"] = getCoordinateFormat(intermediate)
                if (!TextUtils.isEmpty(stationId)) {
                    map["viaID"] = stationId
                }
            } else {
                // A Stop via puts its locality even when null, relying on the final filter to drop
                // it.
                if (StationType.Stop.value == intermediate.type) {
                    map["viaLocaltiy"] = intermediate.locality
                    map["viaName"] = intermediate.name
                }
                map["viaID"] = stationId
            }
            if (StationType.Coordinate.value == intermediate.type) {
                map["viaCoordinatesName"] = intermediate.name
            }
        }
        // dateType is sent for any trip date but date only for a fixed time, so a now trip sends
        // no date, unlike getRouteCommandQueryMap.
        if (tripDate != null) {
            map["dateType"] = tripDate.type.value
            if (!tripDate.isNow) {
                map["date"] = parseDate(tripDate)
            }
        }
        // A dwell time of null or 0 leaves out viaDwellTime; 5 gives "5".
        if (dwellTime != null && dwellTime != 0) {
            map["viaDwellTime"] = dwellTime.toString()
        }
        return addRideSettings(map)
    }

    /**
     * Returns only the ride settings and allowedTransportationMeans, with no station, date or bus
     * keys.
     */
    override fun rideSettings(): HashMap<String, String?> {
        val res = HashMap<String, String?>()
        res.put("allowedTransportationMeans", rideSettingController.getSettingTransport().toString())
        return addRideSettings(res)
    }

    companion object {
        fun initHafasIfNeeded(options: HashMap<String, String?>) {
        }
    }
}
