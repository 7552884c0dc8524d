package standin;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bus access (app/zalvenia, de/belsanex/busaccess): the lookup-data update (GET bluetooth/updates,
 * GET bluetooth?filename=), the check-line service (GET bluetooth/checkLine) and the route match
 * (POST bluetooth/matchRoute) on the API, and the stop, service and door-signal requests (POST
 * stopRequest | serviceRequest | doorsignalRequest) on the request service and the on-bus gateway.
 * Data: stubs/server/data/busaccess (lookup.sql with
 * the database files built from it, buses.txt).
 */
public final class BusAccessService implements StandInServer.Area {

    /** Requests the request service and the gateway received: "mount type btMac". */
    private static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    /** Database file name -> data date, from the version table of each section of lookup.sql. */
    private final Map<String, Long> versions = new LinkedHashMap<>();
    private final List<String> busAddresses = new ArrayList<>();
    private Path folder;

    public static List<String> received() {
        return new ArrayList<>(received);
    }

    public static Path folder() {
        return Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt"))
                .toAbsolutePath().getParent().resolve("busaccess");
    }

    @Override
    public void register(StandInServer server) {
        folder = folder();
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException("bus-access data in " + folder, e);
        }
        server.get("api", "bluetooth/updates", request -> {
            String lastUpdated = request.query("lastUpdated", null);
            long since = lastUpdated == null ? Long.MIN_VALUE
                    : LocalDateTime.parse(lastUpdated).atZone(ZoneId.systemDefault()).toEpochSecond();
            List<Map<String, Object>> updates = new ArrayList<>();
            versions.forEach((name, version) -> {
                Map<String, Object> update = new LinkedHashMap<>();
                update.put("name", name);
                update.put("needUpdate", version > since);
                updates.add(update);
            });
            return updates;
        });
        server.get("api", "bluetooth", request -> {
            String name = request.query("filename", "");
            if (!versions.containsKey(name)) {
                return StandInServer.Reply.status(404, "no database " + name);
            }
            return StandInServer.Reply.bytes(Files.readAllBytes(folder.resolve(name)), "application/octet-stream");
        });
        server.get("api", "bluetooth/checkLine", request -> {
            // The watched line and destination (EFA) must be the ones the bus shows (IBIS).
            boolean sameLine = request.query("ibisLineName", "").equalsIgnoreCase(request.query("efaLineName", "-"));
            boolean sameDestination = request.query("ibisDestinationName", "").equalsIgnoreCase(request.query("efaDestinationName", "-"))
                    || request.query("ibisDestinationId", "").equals(request.query("efaDestinationId", "-"));
            return Map.of("success", sameLine && sameDestination);
        });
        server.post("api", "bluetooth/matchRoute", request -> {
            // The IBIS texts a bus of the route's lines shows before each of its stops: line, line
            // direction and the stop's name, with the stop's EFA id.
            Map<?, ?> route = (Map<?, ?>) new Moshi.Builder().build().adapter(Map.class).fromJson(request.body).get("route");
            List<Map<String, Object>> matches = new ArrayList<>();
            for (Object leg : (List<?>) route.get("partialRoutes")) {
                Map<?, ?> partialRoute = (Map<?, ?>) leg;
                for (Object stop : partialRoute.get("shortName") == null ? List.of() : (List<?>) partialRoute.get("stations")) {
                    Map<String, Object> match = new LinkedHashMap<>();
                    match.put("ibislineText", partialRoute.get("shortName"));
                    match.put("ibisDestinationText", partialRoute.get("lineDirection"));
                    match.put("ibisNextStopText", ((Map<?, ?>) stop).get("name"));
                    match.put("efaId", ((Map<?, ?>) stop).get("id"));
                    match.put("efaShortName", partialRoute.get("shortName"));
                    matches.add(match);
                }
            }
            return matches;
        });
        for (String mount : new String[]{"btsupport", "gateway"}) {
            for (String type : new String[]{"stopRequest", "serviceRequest", "doorsignalRequest"}) {
                server.post(mount, type, request -> {
                    Matcher mac = Pattern.compile("\"btMac\"\\s*:\\s*\"([^\"]*)\"").matcher(request.body);
                    if (!mac.find()) {
                        return StandInServer.Reply.status(400, "no btMac");
                    }
                    received.add(mount + " " + type + " " + mac.group(1));
                    // A request reaches a bus only when it is one of the buses in the data.
                    return Map.of("status", busAddresses.contains(mac.group(1).toUpperCase()));
                });
            }
        }
    }

    private void load() throws IOException {
        String name = null;
        Pattern version = Pattern.compile("INSERT INTO version VALUES \\((\\d+)\\)");
        for (String line : Files.readAllLines(folder.resolve("lookup.sql"), StandardCharsets.UTF_8)) {
            if (line.startsWith("-- @")) {
                name = line.substring(4).trim();
            }
            Matcher m = version.matcher(line);
            if (name != null && m.find()) {
                versions.put(name, Long.parseLong(m.group(1)));
            }
        }
        for (String line : Files.readAllLines(folder.resolve("buses.txt"), StandardCharsets.UTF_8)) {
            if (line.startsWith("bus|")) {
                busAddresses.add(line.split("\\|")[1].toUpperCase());
            }
        }
    }
}
