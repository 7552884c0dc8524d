package standin;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Mobility of the stand-in server, answering from stubs/server/data/mobility.txt: rental bike
 * stations (GET rentalbikes/?latitude&longitude), car sharing (GET carsharing), e-scooters
 * (GET escooter?latitude&longitude&distance), the e-scooter voucher (GET voucher/campaign,
 * GET voucher/code?userId), bike booking (POST booking/nextbike/login | bikes | bookBike |
 * returnBike | bookings | bookings/all | parkbike | openlock; errors as the app's ErrorResponse with
 * the nextbike error codes) and the nextbike sign-up (mount nextbike, POST api/register.json).
 * A login checks the mobile number and PIN against the accounts of the data file.
 */
final class MobilityService implements StandInServer.Area {

    private static final int LOGIN_FAILED = 7000, SESSION_INVALID = 7001, VALIDATION_FAILED = 7002, ALREADY_RENTED = 7005;

    private final List<String[]> rows = new ArrayList<>();
    private final Map<String, String> pins = new LinkedHashMap<>();
    /** Bike number to the station id it stands at; a rented bike stands nowhere (null). */
    private final Map<String, String> bikeStation = new LinkedHashMap<>();
    private final Map<String, String[]> bikes = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final List<Map<String, Object>> bookings = new ArrayList<>();
    private final Map<Map<String, Object>, String> bookingUser = new LinkedHashMap<>();
    private final Map<String, String> vouchers = new LinkedHashMap<>();
    private final Random random = new Random();
    private int tariff;
    private int nextBooking = 1;

    @Override
    public void register(StandInServer server) {
        Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt")).resolveSibling("mobility.txt");
        try {
            for (String row : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                if (row.isEmpty() || row.startsWith("#")) continue;
                String[] f = row.split("\\|", -1);
                rows.add(f);
                if (f[0].equals("account")) pins.put(f[1], f[2]);
                if (f[0].equals("bike")) {
                    bikes.put(f[1], f);
                    bikeStation.put(f[1], f[2]);
                }
                if (f[0].equals("tariff")) tariff = Integer.parseInt(f[1]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("no mobility data at " + data, e);
        }
        server.get("api", "rentalbikes", this::rentalBikes);
        server.get("api", "carsharing", this::carSharing);
        server.get("api", "escooter", this::eScooters);
        server.get("api", "voucher/campaign", request -> {
            String[] campaign = kind("campaign").get(0);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", campaign[1]);
            answer.put("campaignDescription", campaign[2]);
            return answer;
        });
        server.get("api", "voucher/code", this::voucher);
        server.post("api", "booking/nextbike/login", request -> {
            Map<String, Object> body = body(request);
            String mobile = String.valueOf(body.get("mobile"));
            if (!String.valueOf(body.get("pin")).equals(pins.get(mobile))) {
                return error(401, LOGIN_FAILED, "Mobilnummer oder PIN ist falsch.");
            }
            return Map.of("loginkey", session(mobile));
        });
        server.post("api", "booking/nextbike/bikes", request -> withUser(request, (mobile, body) -> {
            String station = "metropolradruhr:" + body.get("stationID");
            List<Map<String, Object>> free = new ArrayList<>();
            for (String[] bike : bikes.values()) {
                if (!station.equals(bikeStation.get(bike[1]))) continue;
                Map<String, Object> available = new LinkedHashMap<>();
                available.put("number", bike[1]);
                available.put("active", true);
                available.put("state", "ok");
                available.put("bikeTypeGroupName", bike[3]);
                free.add(available);
            }
            return free;
        }));
        server.post("api", "booking/nextbike/bookBike", request -> withUser(request, (mobile, body) -> {
            String[] bike = bikes.get(String.valueOf(body.get("bikeNumber")));
            if (bike == null) return error(400, VALIDATION_FAILED, "Dieses Rad gibt es nicht.");
            if (bikeStation.get(bike[1]) == null) return error(409, ALREADY_RENTED, "Das Rad ist bereits ausgeliehen.");
            bikeStation.put(bike[1], null);
            Map<String, Object> booking = new LinkedHashMap<>();
            booking.put("id", nextBooking++);
            booking.put("bike", bike[1]);
            booking.put("code", 1000 + random.nextInt(9000));
            booking.put("price", null);
            booking.put("bikeTypeGroupName", bike[3]);
            booking.put("start", date(new Date()));
            booking.put("end", null);
            booking.put("onBreak", false);
            booking.put("electricLock", bike[4].equals("1"));
            bookings.add(booking);
            bookingUser.put(booking, mobile);
            return booking;
        }));
        server.post("api", "booking/nextbike/bookings", request -> withUser(request, (mobile, body) -> bookingsOf(mobile, true)));
        server.post("api", "booking/nextbike/bookings/all", request -> withUser(request, (mobile, body) -> bookingsOf(mobile, false)));
        server.post("api", "booking/nextbike/returnBike", request -> withUser(request, (mobile, body) -> {
            Map<String, Object> booking = openBooking(mobile, "bike", String.valueOf(body.get("bikeNumber")));
            String station = "metropolradruhr:" + body.get("placeID");
            if (booking == null) return error(400, VALIDATION_FAILED, "Sie haben dieses Rad nicht ausgeliehen.");
            if (kind("bikestation").stream().noneMatch(s -> s[1].equals(station))) {
                return error(400, VALIDATION_FAILED, "Diese Station gibt es nicht.");
            }
            Date end = new Date();
            long minutes = (end.getTime() - parse(String.valueOf(booking.get("start")))) / 60000;
            booking.put("end", date(end));
            booking.put("price", (double) ((minutes / 30 + 1) * tariff));
            booking.put("onBreak", false);
            bikeStation.put(String.valueOf(booking.get("bike")), station);
            return booking;
        }));
        server.post("api", "booking/nextbike/parkbike", request -> withUser(request, (mobile, body) -> lock(mobile, body, true)));
        server.post("api", "booking/nextbike/openlock", request -> withUser(request, (mobile, body) -> lock(mobile, body, false)));
        server.post("nextbike", "api/register.json", request -> {
            String mobile = request.query("mobile", "");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("server_time", System.currentTimeMillis() / 1000);
            if (mobile.isEmpty() || pins.containsKey(mobile)) {
                answer.put("user", null);
            } else {
                pins.put(mobile, String.valueOf(1000 + random.nextInt(9000)));
                answer.put("user", Map.of("loginkey", session(mobile)));
            }
            return answer;
        });
    }

    private interface UserHandler {
        Object handle(String mobile, Map<String, Object> body) throws Exception;
    }

    /** Runs the handler for the account of the request's loginkey, or answers SESSION_INVALID. */
    private Object withUser(StandInServer.Request request, UserHandler handler) throws Exception {
        Map<String, Object> body = body(request);
        String mobile = sessions.get(String.valueOf(body.get("loginkey")));
        if (mobile == null) return error(401, SESSION_INVALID, "Ihre Sitzung ist abgelaufen. Bitte melden Sie sich neu an.");
        return handler.handle(mobile, body);
    }

    private String session(String mobile) {
        String key = UUID.randomUUID().toString();
        sessions.put(key, mobile);
        return key;
    }

    private Object rentalBikes(StandInServer.Request request) {
        double latitude = Double.parseDouble(request.query("latitude", "0"));
        double longitude = Double.parseDouble(request.query("longitude", "0"));
        List<Map<String, Object>> stations = new ArrayList<>();
        for (String[] s : kind("bikestation")) {
            double lat = Double.parseDouble(s[3]), lon = Double.parseDouble(s[4]);
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("uid", s[1].substring(s[1].indexOf(':') + 1));
            station.put("id", s[1]);
            station.put("name", s[2]);
            station.put("imageName", s[5]);
            station.put("latitude", lat);
            station.put("longitude", lon);
            station.put("distance", MapService.metres(latitude, longitude, lat, lon));
            station.put("externalLink", s[6].isEmpty() ? null : s[6]);
            station.put("available", bikeStation.values().stream().filter(s[1]::equals).count());
            station.put("html", s[7].isEmpty() ? null : s[7]);
            stations.add(station);
        }
        return stations;
    }

    private Object carSharing(StandInServer.Request request) {
        boolean located = request.query.containsKey("latitude") && request.query.containsKey("longitude");
        double latitude = Double.parseDouble(request.query("latitude", "0"));
        double longitude = Double.parseDouble(request.query("longitude", "0"));
        List<Map<String, Object>> cars = new ArrayList<>();
        for (String[] c : kind("car")) {
            double lat = Double.parseDouble(c[4]), lon = Double.parseDouble(c[5]);
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("id", c[1]);
            car.put("name", c[2]);
            car.put("imageName", c[3]);
            car.put("latitude", lat);
            car.put("longitude", lon);
            car.put("distance", located ? (double) MapService.metres(latitude, longitude, lat, lon) : 0.0);
            car.put("html", c[6]);
            cars.add(car);
        }
        cars.sort(Comparator.comparingDouble(car -> (Double) car.get("distance")));
        return cars;
    }

    /** Scooters within distance metres of the point; without a point every scooter, at distance 0. */
    private Object eScooters(StandInServer.Request request) {
        boolean located = request.query.containsKey("latitude") && request.query.containsKey("longitude");
        double latitude = Double.parseDouble(request.query("latitude", "0"));
        double longitude = Double.parseDouble(request.query("longitude", "0"));
        int radius = Integer.parseInt(request.query("distance", "0"));
        List<Map<String, Object>> scooters = new ArrayList<>();
        for (String[] e : kind("escooter")) {
            double lat = Double.parseDouble(e[5]), lon = Double.parseDouble(e[6]);
            int metres = located ? MapService.metres(latitude, longitude, lat, lon) : 0;
            if (located && metres > radius) continue;
            Map<String, Object> scooter = new LinkedHashMap<>();
            scooter.put("id", e[1]);
            scooter.put("name", e[2]);
            scooter.put("headline", e[3]);
            scooter.put("subtitle", e[4]);
            scooter.put("imageName", null);
            scooter.put("latitude", lat);
            scooter.put("longitude", lon);
            scooter.put("distance", metres);
            scooter.put("html", e[8].isEmpty() ? null : e[8]);
            scooter.put("externalLink", e[7]);
            scooters.add(scooter);
        }
        return scooters;
    }

    /** Hands out the next unused code of the pool, once per user id; the same user gets it again. */
    private Object voucher(StandInServer.Request request) {
        String user = request.query("userId", "");
        if (user.isEmpty()) return StandInServer.Reply.status(400, "userId fehlt");
        String code = vouchers.get(user);
        if (code == null) {
            for (String[] row : kind("vouchercode")) {
                if (!vouchers.containsValue(row[1])) {
                    code = row[1];
                    break;
                }
            }
            if (code == null) return StandInServer.Reply.status(404, "Alle Gutscheine sind vergeben.");
            vouchers.put(user, code);
        }
        return Map.of("code", code);
    }

    private List<Map<String, Object>> bookingsOf(String mobile, boolean openOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> booking : bookings) {
            if (mobile.equals(bookingUser.get(booking)) && (!openOnly || booking.get("end") == null)) list.add(booking);
        }
        return list;
    }

    private Map<String, Object> openBooking(String mobile, String field, String value) {
        for (Map<String, Object> booking : bookingsOf(mobile, true)) {
            if (String.valueOf(booking.get(field)).equals(value)) return booking;
        }
        return null;
    }

    private Object lock(String mobile, Map<String, Object> body, boolean onBreak) {
        Map<String, Object> booking = openBooking(mobile, "id", String.valueOf(body.get("rentalNumber")));
        if (booking == null) return error(400, VALIDATION_FAILED, "Diese Ausleihe gibt es nicht.");
        if (!(Boolean) booking.get("electricLock")) return error(400, VALIDATION_FAILED, "Das Rad hat kein elektrisches Schloss.");
        booking.put("onBreak", onBreak);
        return "ok";
    }

    private List<String[]> kind(String kind) {
        List<String[]> list = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(kind)) list.add(row);
        }
        return list;
    }

    /** The app's ErrorResponse (errorCode, exception, message, clientHttpStatus) under the status. */
    private static StandInServer.Reply error(int status, int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errorCode", code);
        error.put("exception", null);
        error.put("message", message);
        error.put("clientHttpStatus", status);
        return StandInServer.Reply.json(error).withStatus(status);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(StandInServer.Request request) throws IOException {
        Map<String, Object> body = request.body.isEmpty() ? null : new Moshi.Builder().build().adapter(Map.class).fromJson(request.body);
        return body == null ? Map.of() : body;
    }

    /** The date format of the app's DateAdapter, in Berlin time. */
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format;
    }

    private static String date(Date date) {
        return format().format(date);
    }

    private static long parse(String date) throws java.text.ParseException {
        return format().parse(date).getTime();
    }
}
