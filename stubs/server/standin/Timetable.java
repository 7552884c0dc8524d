package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: stops, lines and the trips of each stop pattern, read from the data
 * file (format in its comment lines), and the calls of those trips at a stop.
 */
public final class Timetable {

    public static final ZoneId ZONE = ZoneId.of("Europe/Berlin");
    /** The app's date format (DateAdapter, parseToString): 2024-05-02T14:05:00+0200. */
    private static final DateTimeFormatter WITH_OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static final class Stop {
        public final String id, name, locality;
        public final double latitude, longitude;

        Stop(String id, String name, String locality, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.locality = locality;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static final class Line {
        public final String id, name, shortName;
        public final int type;

        Line(String id, int type, String name, String shortName) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.shortName = shortName;
        }
    }

    /** The stops of one direction of a line, with their minutes after the start, and the starts. */
    public static final class Pattern {
        public final Line line;
        public final List<Stop> stops = new ArrayList<>();
        final List<Integer> offsets = new ArrayList<>();
        final List<Integer> starts = new ArrayList<>();

        Pattern(Line line) {
            this.line = line;
        }

        public Stop last() {
            return stops.get(stops.size() - 1);
        }
    }

    /** One trip of a pattern on one day, seen at the stop with the given index. */
    public static final class Call {
        public final Pattern pattern;
        public final int index;
        final LocalDate day;
        final int start;

        Call(Pattern pattern, LocalDate day, int start, int index) {
            this.pattern = pattern;
            this.day = day;
            this.start = start;
            this.index = index;
        }

        public Stop stop() {
            return pattern.stops.get(index);
        }

        public ZonedDateTime time() {
            return timeAt(index);
        }

        public ZonedDateTime timeAt(int i) {
            return day.atStartOfDay(ZONE).plusMinutes(start + pattern.offsets.get(i));
        }

        /** The same trip at another of its stops. */
        public Call at(int i) {
            return new Call(pattern, day, start, i);
        }

        /** Identifies the trip, e.g. 1-20240502-0510-de:05515:41060. */
        public String tripId() {
            return pattern.line.id + "-" + day.toString().replace("-", "") + "-"
                    + String.format("%02d%02d", start / 60, start % 60) + "-" + pattern.last().id;
        }
    }

    public final Map<String, Stop> stops = new LinkedHashMap<>();
    public final List<Pattern> patterns = new ArrayList<>();
    /** The fare rows: ticket code, name, price level, its ref, relation, network, adult and child price. */
    public final List<String[]> fares = new ArrayList<>();
    /** Minutes each trip of a line runs late, by line id. */
    public final Map<String, Integer> delays = new LinkedHashMap<>();
    /** Notices at stops: stop id, title, text. */
    public final List<String[]> warnings = new ArrayList<>();

    public static Timetable load(Path file) throws IOException {
        Timetable t = new Timetable();
        Map<String, Line> lines = new LinkedHashMap<>();
        for (String row : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (row.isBlank() || row.startsWith("#")) continue;
            String[] f = row.split("\\|");
            switch (f[0]) {
                case "stop":
                    t.stops.put(f[1], new Stop(f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5])));
                    break;
                case "line":
                    lines.put(f[1], new Line(f[1], Integer.parseInt(f[2]), f[3], f[4]));
                    break;
                case "trips":
                    Pattern p = new Pattern(lines.get(f[1]));
                    for (String call : f[2].split(",")) {
                        String[] c = call.split("@");
                        p.stops.add(t.stops.get(c[0]));
                        p.offsets.add(Integer.parseInt(c[1]));
                    }
                    int every = Integer.parseInt(f[5]);
                    for (int s = minutes(f[3]); s <= minutes(f[4]); s += every) p.starts.add(s);
                    t.patterns.add(p);
                    break;
                case "fare":
                    t.fares.add(Arrays.copyOfRange(f, 1, f.length));
                    break;
                case "delay":
                    t.delays.put(f[1], Integer.parseInt(f[2]));
                    break;
                case "warning":
                    t.warnings.add(Arrays.copyOfRange(f, 1, f.length));
                    break;
                default:
                    throw new IOException("unknown row: " + row);
            }
        }
        return t;
    }

    private static int minutes(String hhmm) {
        LocalTime time = LocalTime.parse(hhmm);
        return time.getHour() * 60 + time.getMinute();
    }

    /**
     * The trips that leave the stop (its last stop excluded) at or after from and before to,
     * earliest first.
     */
    public List<Call> departures(Stop stop, ZonedDateTime from, ZonedDateTime to) {
        List<Call> calls = new ArrayList<>();
        for (LocalDate day = from.toLocalDate().minusDays(1); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
            for (Pattern p : patterns) {
                for (int i = 0; i < p.stops.size() - 1; i++) {
                    if (p.stops.get(i) != stop) continue;
                    for (int start : p.starts) {
                        Call call = new Call(p, day, start, i);
                        ZonedDateTime time = call.time();
                        if (!time.isBefore(from) && time.isBefore(to)) calls.add(call);
                    }
                }
            }
        }
        calls.sort(Comparator.comparing(Call::time));
        return calls;
    }

    /** Reads the app's date forms (with or without offset; without: local time); else fallback. */
    public static ZonedDateTime parse(String date, ZonedDateTime fallback) {
        if (date == null || date.isEmpty()) return fallback;
        try {
            return ZonedDateTime.parse(date, WITH_OFFSET).withZoneSameInstant(ZONE);
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(date, LOCAL).atZone(ZONE);
        }
    }

    public static String format(ZonedDateTime time) {
        return time.withZoneSameInstant(ZONE).format(WITH_OFFSET);
    }

    /** A stop as the app's Station JSON reads it. */
    public static Map<String, Object> station(Stop stop) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", stop.id);
        json.put("type", "stop");
        json.put("name", stop.name);
        json.put("locality", stop.locality);
        json.put("latitude", stop.latitude);
        json.put("longitude", stop.longitude);
        return json;
    }
}
