package standin;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Trips of the stand-in server (RouteApi, A2bApi). GET routes?originID=&destinationID=&date=
 * &dateType= gives the timetable's connections between the two stops, directly or with one
 * change, that leave at or after the time (dateType 0, or no date: now) or arrive by it
 * (dateType 1), the next (or last) ones within a day. An end given as
 * originCoordinates/destinationCoordinates ("lon:lat:WGS84[DD.DDDDD]") is reached on foot from
 * or to its nearest stop (a walkway leg).
 * GET routesCommand?requestID=&command=tripNext|tripPrev&scrollF=&scrollB= pages to the next
 * later or earlier connections of that search. GET a2b_google?from_lat=&from_lon=&to_lat=&to_lon=
 * gives the straight walking track between two points as an encoded polyline. Each connection
 * carries the fares of the data file.
 */
final class TripService implements StandInServer.Area {

    /** How many connections one answer lists, the minutes a change takes at least, walking speed. */
    private static final int COUNT = 5, CHANGE_MINUTES = 2, METRES_PER_MINUTE = 80;
    private static final int WALKWAY = 14;

    /** The searches answered so far, by requestID, for routesCommand. */
    private final Map<String, Map<String, String>> searches = new ConcurrentHashMap<>();
    private final AtomicInteger requestIds = new AtomicInteger();

    /** A ride on one trip from its call to the stop with index alight. */
    static final class Leg {
        final Timetable.Call board;
        final int alight;

        Leg(Timetable.Call board, int alight) {
            this.board = board;
            this.alight = alight;
        }

        ZonedDateTime arrival() {
            return board.timeAt(alight);
        }
    }

    /** One end of a search: a stop, or a point with the walk to or from its nearest stop. */
    static final class End {
        final Timetable.Stop stop;
        final Map<String, Object> point;
        final int metres, walkMinutes;

        End(Timetable.Stop stop, Map<String, Object> point, int metres) {
            this.stop = stop;
            this.point = point;
            this.metres = metres;
            this.walkMinutes = point == null ? 0 : Math.max(1, (metres + METRES_PER_MINUTE - 1) / METRES_PER_MINUTE);
        }
    }

    @Override
    public void register(StandInServer server) {
        Timetable timetable = server.timetable();
        server.get("api", "routes", request -> {
            String id = String.valueOf(requestIds.incrementAndGet());
            searches.put(id, request.query);
            ZonedDateTime time = Timetable.parse(request.query.get("date"), ZonedDateTime.now(Timetable.ZONE));
            return answer(timetable, id, request.query, time, "1".equals(request.query.get("dateType")), false);
        });
        server.get("api", "routesCommand", request -> {
            Map<String, String> search = searches.get(request.query.get("requestID"));
            if (search == null) return StandInServer.Reply.status(404, "unknown requestID");
            boolean next = "tripNext".equals(request.query.get("command"));
            ZonedDateTime time = Timetable.parse(request.query.get(next ? "scrollF" : "scrollB"), null);
            return answer(timetable, request.query.get("requestID"), search, next ? time.plusMinutes(1) : time, false, !next);
        });
        server.get("api", "a2b_google", request -> {
            double fromLat = Double.parseDouble(request.query.get("from_lat"));
            double fromLon = Double.parseDouble(request.query.get("from_lon"));
            double toLat = Double.parseDouble(request.query.get("to_lat"));
            double toLon = Double.parseDouble(request.query.get("to_lon"));
            int steps = Math.max(1, (int) (StationService.metres(fromLat, fromLon, toLat, toLon) / 50));
            List<double[]> track = new ArrayList<>();
            for (int i = 0; i <= steps; i++) {
                track.add(new double[]{fromLat + (toLat - fromLat) * i / steps, fromLon + (toLon - fromLon) * i / steps});
            }
            return Map.of("points", polyline(track));
        });
    }

    /**
     * The connections of a search that leave at or after time, or arrive by it (arriveBy), or the
     * last ones leaving before it (earlier); the answer carries the paging values of routesCommand.
     */
    private static Map<String, Object> answer(Timetable timetable, String requestId, Map<String, String> search,
                                              ZonedDateTime time, boolean arriveBy, boolean earlier) {
        End origin = end(timetable, search.get("originID"), search.get("originCoordinates"), search.get("originCoordinatesName"));
        End destination = end(timetable, search.get("destinationID"), search.get("destinationCoordinates"),
                search.get("destinationCoordinatesName"));
        List<Map<String, Object>> routes = new ArrayList<>();
        if (origin != null && destination != null && origin.stop != destination.stop) {
            List<List<Leg>> found;
            if (arriveBy || earlier) {
                ZonedDateTime until = arriveBy ? time.minusMinutes(destination.walkMinutes) : time.plusMinutes(origin.walkMinutes);
                found = connections(timetable, origin.stop, destination.stop, until.minusDays(1), until);
                if (arriveBy) found.removeIf(c -> last(c).arrival().isAfter(until));
                found = found.subList(Math.max(0, found.size() - COUNT), found.size());
            } else {
                ZonedDateTime from = time.plusMinutes(origin.walkMinutes);
                found = connections(timetable, origin.stop, destination.stop, from, from.plusDays(1));
                found = found.subList(0, Math.min(COUNT, found.size()));
            }
            for (List<Leg> connection : found) {
                Map<String, Object> route = route(connection, origin, destination);
                fares(timetable, route, origin.stop, destination.stop);
                routes.add(route);
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("routes", routes);
        response.put("requestID", requestId);
        response.put("sessionID", requestId);
        if (!routes.isEmpty()) {
            response.put("scrollB", routes.get(0).get("departureDate"));
            response.put("scrollF", routes.get(routes.size() - 1).get("departureDate"));
        }
        return response;
    }

    /** The data's fares between the two stops, and their price level as the route's unit. */
    private static void fares(Timetable timetable, Map<String, Object> route, Timetable.Stop from, Timetable.Stop to) {
        List<Map<String, Object>> fares = new ArrayList<>();
        for (String[] f : timetable.fares) {
            Map<String, Object> fare = new LinkedHashMap<>();
            fare.put("ticketCode", f[0]);
            fare.put("name", f[1]);
            fare.put("priceLevel", f[2]);
            fare.put("unitsAdult", f[2]);
            fare.put("priceLevelExternalRef", f[3]);
            fare.put("relationKeyId", f[4]);
            fare.put("net", f[5]);
            fare.put("externalStartId", from.id);
            fare.put("externalEndId", to.id);
            fare.put("fareAdult", Double.parseDouble(f[6]));
            fare.put("fareChild", Double.parseDouble(f[7]));
            fares.add(fare);
        }
        if (fares.isEmpty()) return;
        route.put("unit", fares.get(0).get("priceLevel"));
        route.put("fares", fares);
    }

    private static End end(Timetable timetable, String id, String coordinates, String name) {
        Timetable.Stop stop = id == null ? null : timetable.stops.get(id);
        if (stop != null) return new End(stop, null, 0);
        if (coordinates == null) return null;
        String[] lonLat = coordinates.split(":");
        double lon = Double.parseDouble(lonLat[0]), lat = Double.parseDouble(lonLat[1]);
        Timetable.Stop nearest = timetable.stops.values().stream()
                .min(Comparator.comparing(s -> StationService.metres(lat, lon, s.latitude, s.longitude)))
                .orElse(null);
        if (nearest == null) return null;
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("id", id == null ? "" : id);
        point.put("type", "coord");
        point.put("name", name);
        point.put("latitude", lat);
        point.put("longitude", lon);
        return new End(nearest, point, (int) Math.round(StationService.metres(lat, lon, nearest.latitude, nearest.longitude)));
    }

    /**
     * For each trip leaving the origin in [from, to), the earliest arrival at the destination on it
     * or after one change; of connections arriving at the same time only the latest leaving stays.
     * Ordered by departure.
     */
    static List<List<Leg>> connections(Timetable timetable, Timetable.Stop origin, Timetable.Stop destination,
                                       ZonedDateTime from, ZonedDateTime to) {
        Map<ZonedDateTime, List<Leg>> byArrival = new TreeMap<>();
        for (Timetable.Call first : timetable.departures(origin, from, to)) {
            List<Leg> best = null;
            int direct = indexAfter(first, destination);
            if (direct >= 0) best = List.of(new Leg(first, direct));
            for (int k = first.index + 1; k < first.pattern.stops.size(); k++) {
                ZonedDateTime atChange = first.timeAt(k);
                if (best != null && !atChange.isBefore(last(best).arrival())) break;
                ZonedDateTime ready = atChange.plusMinutes(CHANGE_MINUTES);
                for (Timetable.Call second : timetable.departures(first.pattern.stops.get(k), ready, ready.plusHours(2))) {
                    if (second.pattern.line == first.pattern.line) continue;
                    int end = indexAfter(second, destination);
                    if (end >= 0 && (best == null || second.timeAt(end).isBefore(last(best).arrival()))) {
                        best = List.of(new Leg(first, k), new Leg(second, end));
                    }
                }
            }
            if (best != null) byArrival.put(last(best).arrival(), best);
        }
        List<List<Leg>> result = new ArrayList<>(byArrival.values());
        result.sort(Comparator.comparing(c -> c.get(0).board.time()));
        return result;
    }

    private static int indexAfter(Timetable.Call call, Timetable.Stop stop) {
        for (int i = call.index + 1; i < call.pattern.stops.size(); i++) {
            if (call.pattern.stops.get(i) == stop) return i;
        }
        return -1;
    }

    private static Leg last(List<Leg> connection) {
        return connection.get(connection.size() - 1);
    }

    /** A ride as the app's Route JSON reads it (one partial route a leg). */
    static Map<String, Object> route(List<Leg> legs) {
        return route(legs, null, null);
    }

    /** A connection as Route JSON, with the walkway legs from a starting point and to an end point. */
    private static Map<String, Object> route(List<Leg> legs, End origin, End destination) {
        List<Map<String, Object>> partials = new ArrayList<>();
        ZonedDateTime departure = legs.get(0).board.time(), arrival = last(legs).arrival();
        if (origin != null && origin.point != null) {
            departure = departure.minusMinutes(origin.walkMinutes);
            partials.add(walkway(origin.point, departure, Timetable.station(legs.get(0).board.stop()), legs.get(0).board.time(), origin));
        }
        for (Leg leg : legs) {
            List<Map<String, Object>> stations = new ArrayList<>();
            for (int i = leg.board.index; i <= leg.alight; i++) {
                Map<String, Object> station = Timetable.station(leg.board.pattern.stops.get(i));
                station.put("date", Timetable.format(leg.board.timeAt(i)));
                stations.add(station);
            }
            Map<String, Object> partial = new LinkedHashMap<>();
            partial.put("lineName", leg.board.pattern.line.name);
            partial.put("shortName", leg.board.pattern.line.shortName);
            partial.put("lineDirection", leg.board.pattern.last().name);
            partial.put("stations", stations);
            partial.put("type", leg.board.pattern.line.type);
            partial.put("destinationID", leg.board.pattern.last().id);
            partials.add(partial);
        }
        if (destination != null && destination.point != null) {
            Leg end = last(legs);
            ZonedDateTime there = arrival.plusMinutes(destination.walkMinutes);
            partials.add(walkway(Timetable.station(end.board.pattern.stops.get(end.alight)), arrival, destination.point, there, destination));
            arrival = there;
        }
        long minutes = Duration.between(departure, arrival).toMinutes();
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("partialRoutes", partials);
        route.put("departureDate", Timetable.format(departure));
        route.put("arrivalDate", Timetable.format(arrival));
        route.put("changes", legs.size() - 1);
        route.put("duration", String.format("%02d:%02d", minutes / 60, minutes % 60));
        return route;
    }

    private static Map<String, Object> walkway(Map<String, Object> from, ZonedDateTime leave,
                                               Map<String, Object> to, ZonedDateTime reach, End end) {
        Map<String, Object> start = new LinkedHashMap<>(from), goal = new LinkedHashMap<>(to);
        start.put("date", Timetable.format(leave));
        goal.put("date", Timetable.format(reach));
        Map<String, Object> partial = new LinkedHashMap<>();
        partial.put("clazz", "walkway");
        partial.put("stations", List.of(start, goal));
        partial.put("type", WALKWAY);
        partial.put("distance", end.metres);
        partial.put("walkDuration", end.walkMinutes);
        return partial;
    }

    /** Google's encoded polyline (1e5 degrees), as utils/PolylineDecoder reads it. */
    private static String polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lon = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lon - lastLon}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }
}
