/*
 * Turns incoming intents into pending deep-link state, held in three Optional properties that
 * callers read and later reset with clear. saveDate branches on the intent scheme. A navigation
 * scheme yields a Maybe<Station>. An https path selects a ViewType or route parameters. The custom
 * scheme's host selects either a destination or a full start-and-destination route. Navigation
 * either builds a coordinate station directly or geocodes the query on the io scheduler and takes
 * the first matching StationRepository search result. Small helpers turn query strings into
 * numbers and dates, returning null instead of throwing.
 */
package de.belsanex.busguide.routeselection.deeplink

import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.search.StationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import solid.optional.Optional
import java.util.Locale
import java.util.regex.Pattern

class DeepLinkRepositoryImpl(private val context: Context, private val stationRepository: StationRepository) : DeepLinkRepository {
    /**
     * Each of these stays set until clear. saveDate overwrites only the property its branch
     * touches, so a value from an earlier intent can remain next to one from a newer intent.
     */
    override var viewType: Optional<ViewType> = Optional.empty()
    override var navigation: Optional<Maybe<Station>> = Optional.empty()
    override var deepLinkParams: Optional<DeepLinkParams> = Optional.empty()

    /**
     * Saves navigation, viewType or deepLinkParams from intent.
     */
    override fun saveDate(intent: Intent?) {
        if (null == intent) {
            return
        }
        // An intent without a data URI is ignored and leaves the earlier state intact.
        val data = intent.data ?: return
        Timber.d("Deep link title %s", data)
        val scheme = intent.scheme
        Timber.d("scheme %s", scheme)
        if (scheme == "google.navigation") {

            Timber.d("navigation: %s", data)
            // For a geocoded query only the resolution chain is stored, and no lookup runs until a
            // caller subscribes to it.
            navigation = Optional.of(handleNavigationUri(data))

        } else if (scheme == "https") {

            val path = data.path
            Timber.d("path %s", path)
            // Every slash is removed, so "/departures" becomes "departures". A null path gives an
            // empty string, and because it matches no case below, nothing is set.
            val viewTypeString = if (path != null) path.replace("/", "") else ""

            // The URI fragment carries the station id or sku, so a departures link with fragment
            // 123 gives stationID "123". Paths not listed here leave all state unchanged.
            when (path) {
                "/departures" -> viewType = Optional.of(ViewType(viewTypeString, stationID = data.fragment))
                "/tickets" -> viewType = Optional.of(ViewType(viewTypeString, sku = data.fragment))
                "/verkehrshinweise" ->

                    if ("de.torvero.muenster".startsWith("de.torvero.evag")) {
                        viewType = Optional.of(ViewType("currentInfo", position = getInteger(data.fragment)))
                    } else if ("de.torvero.muenster".startsWith("de.torvero.bogestra")) {
                        viewType = Optional.of(ViewType("verkehrshinweise"))
                    }

                "/map",
                "/bikeStations" -> viewType = Optional.of(ViewType(viewTypeString))

                "/startDestination" -> {
                    // Absent or non-numeric coordinates become null instead of rejecting the link.
                    // tripDate is only non-null when a parsable date query parameter is present.
                    deepLinkParams = Optional.of(
                            DeepLinkParams(
                                    startTitle = data.getQueryParameter("startTitle"),
                                    startLatitude = getDouble(data.getQueryParameter("startLatitude")),
                                    startLongitude = getDouble(data.getQueryParameter("startLongitude")),
                                    destinationTitle = data.getQueryParameter("destinationTitle"),
                                    destinationLatitude = getDouble(data.getQueryParameter("destinationLatitude")),
                                    destinationLongitude = getDouble(data.getQueryParameter("destinationLongitude")),
                                    tripDate = parseDate(data)))
                    Timber.d("deepLinkParams %s", deepLinkParams)
                }
            }
            Timber.d("view type %s", viewType)

        } else if (scheme == "heagmobilo") {

            val host = data.host
            // For this scheme the host names the action, so "route" in the authority position
            // selects the second case. Any other host sets nothing.
            when (host) {
                "select-destination" -> {
                    // Only the destination fields are passed here, read from the plain title,
                    // latitude and longitude parameters.
                    deepLinkParams = Optional.of(
                            DeepLinkParams(
                                    destinationTitle = data.getQueryParameter("title"),
                                    destinationLatitude = getDouble(data.getQueryParameter("latitude")),
                                    destinationLongitude = getDouble(data.getQueryParameter("longitude"))))
                    Timber.d("deepLinkParams %s", deepLinkParams)
                }
                "route" -> {
                    deepLinkParams = Optional.of(
                            DeepLinkParams(
                                    startTitle = data.getQueryParameter("startTitle"),
                                    startLatitude = getDouble(data.getQueryParameter("startLatitude")),
                                    startLongitude = getDouble(data.getQueryParameter("startLongitude")),
                                    destinationTitle = data.getQueryParameter("destinationTitle"),
                                    destinationLatitude = getDouble(data.getQueryParameter("destinationLatitude")),
                                    destinationLongitude = getDouble(data.getQueryParameter("destinationLongitude")),
                                    tripDate = parseDate(data)))
                    Timber.d("deepLinkParams %s", deepLinkParams)
                }
            }
        }
    }

    /**
     * Resolves a navigation URI to a station, either from "lat,lon" coordinates or by geocoding the query.
     */
    private fun handleNavigationUri(uri: Uri): Maybe<Station> {
        // The scheme-specific part is everything after the scheme colon. For example,
        // "q=52.1,7.6&mode=w" splits into pairs on "&". Pieces without "=" are dropped, and
        // because the first group is greedy, "a=b=c" gives key "a=b" with value "c".
        val params = uri.schemeSpecificPart
        val rawParam = params.split("&".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val paramPattern = Pattern.compile("(.*)=(.*)")
        val paramsMap = HashMap<String, String>()
        for (rp in rawParam) {
            val matcher = paramPattern.matcher(rp)
            if (matcher.matches()) {
                val g1 = matcher.group(1) ?: ""
                val g2 = matcher.group(2) ?: ""
                paramsMap[g1] = g2
            }
        }

        Timber.d("navigation params %s ", paramsMap)
        // "ll" takes precedence over "q", so a link carrying both uses ll for the position.
        val ll = paramsMap["ll"] ?: paramsMap["q"]

        if (ll != null) {
            // This accepts "lat,lon" with an optional sign and optional decimals, such as
            // "52.1,-7.6" or "52.,7". Anything else, including text with spaces, is treated as a
            // place name to geocode.
            if (ll.matches("^[+-]{0,1}\\d+(|\\.\\d*),[+-]{0,1}\\d+(|\\.\\d*)$".toRegex())) {
                val parts = ll.split(",".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                try {
                    if (parts.size == 2) {
                        val lat = getDouble(parts[0])
                        val lon = getDouble(parts[1])
                        // The name prefers a non-empty q and otherwise falls back to the raw
                        // coordinate text. For example, ll=52.1,7.6 without q names the station
                        // "52.1,7.6".
                        val title = if (paramsMap["q"].isNullOrEmpty()) ll else paramsMap["q"]
                        return Maybe.just(Station(name = title,
                                latitude = lat ?: 0.0,
                                longitude = lon ?: 0.0,
                                type = StationType.Coordinate.value))
                    } else return Maybe.just(Station(type = StationType.Stop.value))

                } catch (e: NumberFormatException) {
                    return Maybe.error(Exception())
                }
            } else {
                Timber.d("getFromLocationName $ll")
                // The geocoded address text is fed into the station search. If geocoding finds
                // nothing or the search never yields a usable result, the Maybe completes without
                // a value.
                return Single.just(ll)
                        .map { s ->
                            val geoCoder = Geocoder(context, Locale.getDefault())
                            // Geocoder lookup runs inside map, on the io scheduler;
                            // an empty result completes the Maybe without a value through the
                            // filter below.
                            geoCoder.getFromLocationName(s, 1)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter {
                            it.isNotEmpty()
                        }
                        .map {
                            // Only the first line of the first geocoded address is used as the
                            // search text.
                            val a = it[0]
                            a.getAddressLine(0)
                        }
                        .flatMapPublisher {
                            // The search emits a stream of states. States that are still loading
                            // or carry no stations are skipped, and firstElement stops after the
                            // first station of the first usable state.
                            stationRepository.search(it)
                        }
                        .filter { it.isIdle && it.data.isPresent() && it.data.get().isNotEmpty() }
                        .map { it.data.get()[0] }
                        .firstElement()
            }
        } else {
            // Without an ll or q parameter there is nothing to resolve, so the Maybe fails.
            return Maybe.error(Exception())
        }

    }

    /**
     * Returns null for null or non-integer text, so "3" gives 3 but "3.0" gives null.
     */
    private fun getInteger(value: String?): Int? {
        if (value == null) return null
        return try {
            value.toInt()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns null for null or unparsable text, so "7.6" gives 7.6 and "abc" gives null.
     */
    private fun getDouble(value: String?): Double? {
        if (value == null) return null
        return try {
            value.toDouble()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The date must be in ISO form without milliseconds and include an offset. Any value of
     * dateType, whatever its text, selects Arrival. A malformed date is logged and yields null.
     */
    private fun parseDate(data: Uri): TripDate? {
        val dateString = data.getQueryParameter("date") ?: return null
        var date: TripDate? = null
        try {
            // Going through java.util.Date keeps the instant but gives the new DateTime the
            // default time zone instead of the parsed offset.
            date = TripDate(DateTime(ISODateTimeFormat.dateTimeNoMillis().parseDateTime(dateString).toDate()),
                    if (data.getQueryParameter("dateType") == null) TripDate.Type.Departure else TripDate.Type.Arrival)
        } catch (e: Throwable) {
            Timber.e(e)
        }
        return date
    }

    /**
     * Navigation is reset here too, so a handled navigation is not resolved again.
     */
    override fun clear() {
        viewType = Optional.empty()
        navigation = Optional.empty()
        deepLinkParams = Optional.empty()
    }
}
