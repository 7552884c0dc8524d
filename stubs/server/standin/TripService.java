package standin;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Trips of the stand-in server (RouteApi): GET routes?originID=&destinationID=&date=&dateType=
 * gives the timetable's connections between the two stops, directly or with one change, that
 * leave at or after the time (dateType 0, or no date: now) or arrive by it (dateType 1). A stop
 * given only by originCoordinates/destinationCoordinates ("lon:lat:WGS84[DD.DDDDD]") is the
 * nearest stop.
 */
final class TripService implements StandInServer.Area {

    /** How many connections one answer lists, and the minutes a change takes at least. */
    private static final int COUNT = 5, CHANGE_MINUTES = 2;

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

    @Override
    public void register(StandInServer server) {
        Timetable timetable = server.timetable();
        server.get("api", "routes", request -> {
            Timetable.Stop origin = stop(timetable, request.query.get("originID"), request.query.get("originCoordinates"));
            Timetable.Stop destination = stop(timetable, request.query.get("destinationID"), request.query.get("destinationCoordinates"));
            ZonedDateTime time = Timetable.parse(request.query.get("date"), ZonedDateTime.now(Timetable.ZONE));
            boolean arriveBy = "1".equals(request.query.get("dateType"));
            List<Map<String, Object>> routes = new ArrayList<>();
            if (origin != null && destination != null && origin != destination) {
                List<List<Leg>> found = arriveBy
                        ? connections(timetable, origin, destination, time.minusHours(4), time)
                        : connections(timetable, origin, destination, time, time.plusHours(4));
                if (arriveBy) found.removeIf(c -> last(c).arrival().isAfter(time));
                List<List<Leg>> chosen = arriveBy
                        ? found.subList(Math.max(0, found.size() - COUNT), found.size())
                        : found.subList(0, Math.min(COUNT, found.size()));
                for (List<Leg> connection : chosen) routes.add(route(connection));
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("routes", routes);
            return response;
        });
    }

    private static Timetable.Stop stop(Timetable timetable, String id, String coordinates) {
        Timetable.Stop stop = id == null ? null : timetable.stops.get(id);
        if (stop != null || coordinates == null) return stop;
        String[] lonLat = coordinates.split(":");
        double lon = Double.parseDouble(lonLat[0]), lat = Double.parseDouble(lonLat[1]);
        return timetable.stops.values().stream()
                .min(Comparator.comparing(s -> StationService.metres(lat, lon, s.latitude, s.longitude)))
                .orElse(null);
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

    /** A connection as the app's Route JSON reads it (one partial route a leg). */
    static Map<String, Object> route(List<Leg> legs) {
        List<Map<String, Object>> partials = new ArrayList<>();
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
        ZonedDateTime departure = legs.get(0).board.time(), arrival = last(legs).arrival();
        long minutes = Duration.between(departure, arrival).toMinutes();
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("partialRoutes", partials);
        route.put("departureDate", Timetable.format(departure));
        route.put("arrivalDate", Timetable.format(arrival));
        route.put("changes", legs.size() - 1);
        route.put("duration", String.format("%02d:%02d", minutes / 60, minutes % 60));
        return route;
    }
}
