package standin;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Departures of the stand-in server (DepartureApi): GET departuresinfo?stationID=&date= gives the
 * timetable's next departures at that stop from that time on (none for an unknown stop), each
 * late by its line's delay, with the stop's warnings; GET
 * departureroutes?originID=&destinationID=&shortLineName=&date= gives the ride of one of them to
 * its last stop (204 when there is no such departure).
 */
final class DepartureService implements StandInServer.Area {

    /** How many departures one answer lists. */
    private static final int COUNT = 20;

    @Override
    public void register(StandInServer server) {
        Timetable timetable = server.timetable();
        server.get("api", "departuresinfo", request -> {
            Timetable.Stop stop = timetable.stops.get(request.query.get("stationID"));
            ZonedDateTime from = Timetable.parse(request.query.get("date"), ZonedDateTime.now(Timetable.ZONE));
            List<Map<String, Object>> departures = new ArrayList<>();
            for (Timetable.Call call : stop == null ? List.<Timetable.Call>of() : timetable.departures(stop, from, from.plusDays(1))) {
                if (departures.size() == COUNT) break;
                Map<String, Object> departure = new LinkedHashMap<>();
                departure.put("canceled", false);
                departure.put("destinationID", call.pattern.last().id);
                departure.put("lineName", call.pattern.line.name);
                departure.put("shortName", call.pattern.line.shortName);
                departure.put("type", call.pattern.line.type);
                departure.put("destination", call.pattern.last().name);
                departure.put("departureDate", Timetable.format(call.time()));
                Integer delay = timetable.delays.get(call.pattern.line.id);
                if (delay != null) departure.put("expectedDepartureDate", Timetable.format(call.time().plusMinutes(delay)));
                departure.put("stopName", stop.name);
                departure.put("journeyRef", call.tripId());
                departures.add(departure);
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("departures", departures);
            List<Map<String, Object>> warnings = new ArrayList<>();
            for (String[] warning : timetable.warnings) {
                if (stop != null && warning[0].equals(stop.id)) warnings.add(Map.of("title", warning[1], "text", warning[2]));
            }
            response.put("warnings", warnings);
            return response;
        });
        server.get("api", "departureroutes", request -> {
            Timetable.Stop stop = timetable.stops.get(request.query.get("originID"));
            ZonedDateTime time = Timetable.parse(request.query.get("date"), null);
            if (stop == null || time == null) return StandInServer.Reply.status(204, "");
            // the app asks for the departure at its expected time (planned + its line's delay)
            for (Timetable.Call call : timetable.departures(stop, time.minusHours(1), time.plusMinutes(1))) {
                ZonedDateTime expected = call.time().plusMinutes(timetable.delays.getOrDefault(call.pattern.line.id, 0));
                if (!expected.isBefore(time) && expected.isBefore(time.plusMinutes(1))
                        && call.pattern.line.shortName.equals(request.query.get("shortLineName"))
                        && call.pattern.last().id.equals(request.query.get("destinationID"))) {
                    return TripService.route(List.of(new TripService.Leg(call, call.pattern.stops.size() - 1)));
                }
            }
            return StandInServer.Reply.status(204, "");
        });
    }
}
