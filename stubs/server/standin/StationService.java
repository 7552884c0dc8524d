package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Station search of the stand-in server (StationApi): GET stations with name= (stops whose name
 * or "locality name" holds it, best matches first) or latitude=, longitude=, distance= (stops
 * within that many metres, nearest first).
 */
final class StationService implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        Timetable timetable = server.timetable();
        server.get("api", "stations", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String name = request.query.get("name");
            if (name != null) {
                String term = name.trim().toLowerCase(Locale.GERMAN);
                for (Timetable.Stop stop : timetable.stops.values()) {
                    String stopName = stop.name.toLowerCase(Locale.GERMAN);
                    String locality = stop.locality.toLowerCase(Locale.GERMAN);
                    if (!stopName.contains(term) && !(locality + " " + stopName).contains(term)
                            && !(locality + ", " + stopName).contains(term)) continue;
                    Map<String, Object> station = Timetable.station(stop);
                    station.put("matchQuality", stopName.startsWith(term) ? 1000 : stopName.contains(term) ? 500 : 100);
                    found.add(station);
                }
                found.sort(Comparator.comparing(s -> -(Integer) s.get("matchQuality")));
            } else if (request.query.containsKey("latitude") && request.query.containsKey("longitude")) {
                double lat = Double.parseDouble(request.query.get("latitude"));
                double lon = Double.parseDouble(request.query.get("longitude"));
                int radius = Integer.parseInt(request.query("distance", "1500"));
                for (Timetable.Stop stop : timetable.stops.values()) {
                    int metres = (int) Math.round(metres(lat, lon, stop.latitude, stop.longitude));
                    if (metres > radius) continue;
                    Map<String, Object> station = Timetable.station(stop);
                    station.put("distance", metres);
                    found.add(station);
                }
                found.sort(Comparator.comparing(s -> (Integer) s.get("distance")));
            }
            if ("true".equals(request.query.get("defects"))) {
                found.removeIf(station -> News.get().defects((String) station.get("id")).isEmpty());
                found.forEach(station -> station.put("defects", News.get().defects((String) station.get("id"))));
            }
            return found;
        });
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
