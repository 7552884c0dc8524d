/*
 * Serves the map endpoints from two sources: stops come from the server's timetable, and
 * everything else comes from pipe-separated rows of map.txt, which sits beside the timetable data
 * file, is read once in register and is picked by each row's first field. Every route goes through
 * get, which answers 503 for all of them while the static down switch is on. Distances use the
 * haversine formula on a 6371 km sphere, and line-plan PDFs and marker PNGs are built in memory on
 * each request.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The map of the stand-in server (MapObjectApi, MapFilterApi, MapLayerApi, TransportLinesApi,
 * LinePlanApi, marker images): stops come from the timetable, other objects, filters, layers and
 * line plans from stubs/server/data/map.txt.
 * GET mapobjects?latitude=&longitude=&distance=&name= lists the objects within distance metres of the
 * point whose type is in the comma-separated name ("STATION" = stops only);
 * GET mapobjects/available, mapLayer, osmlineplans/filter, lineplans/, lineplans/{id}, files?filename=.
 */
public final class MapService implements StandInServer.Area {

    private final List<String[]> rows = new ArrayList<>();

    private static volatile boolean down;

    /** While down (a test's switch), every map endpoint answers 503 with the backend's error body. */
    public static void down(boolean down) {
        MapService.down = down;
    }

    private static void get(StandInServer server, String path, StandInServer.Handler handler) {
        server.get("api", path, request -> down
                ? StandInServer.Reply.json(Map.of("errorCode", 0, "message", "map service down", "clientHttpStatus", 503)).withStatus(503)
                : handler.handle(request));
    }

    @Override
    public void register(StandInServer server) {
        Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt")).resolveSibling("map.txt");
        try {
            for (String row : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                if (!row.isEmpty() && !row.startsWith("#")) rows.add(row.split("\\|", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("no map data at " + data, e);
        }
        Timetable timetable = server.timetable();
        get(server, "mapobjects", request -> {
            double latitude = Double.parseDouble(request.query("latitude", "0"));
            double longitude = Double.parseDouble(request.query("longitude", "0"));
            double distance = Double.parseDouble(request.query("distance", "1000"));
            String name = request.query("name", "");
            Set<String> types = new LinkedHashSet<>(Arrays.asList(name.split(",")));
            boolean stations = types.remove("STATION") || types.contains("stop") || name.isEmpty();
            List<Map<String, Object>> objects = new ArrayList<>();
            if (stations) {
                for (Timetable.Stop stop : timetable.stops.values()) {
                    int metres = metres(latitude, longitude, stop.latitude, stop.longitude);
                    if (metres <= distance) objects.add(object("stop", stop.id, stop.name, stop.locality, stop.latitude, stop.longitude, metres, null, null));
                }
            }
            for (String[] row : kind("object")) {
                double lat = Double.parseDouble(row[5]), lon = Double.parseDouble(row[6]);
                int metres = metres(latitude, longitude, lat, lon);
                if ((types.contains(row[1]) || name.isEmpty()) && !name.equals("STATION") && metres <= distance) {
                    Map<String, Object> object = object(row[1], row[2], row[3], row[4], lat, lon, metres, Integer.parseInt(row[7]), row[8]);
                    if (row.length > 10) object.put("voucherCampaign", Map.of("title", row[9], "campaignDescription", row[10]));
                    objects.add(object);
                }
            }
            return objects;
        });
        get(server, "mapobjects/available", request -> {
            List<Map<String, Object>> filters = new ArrayList<>();
            for (String[] row : kind("filter")) {
                Map<String, Object> filter = new LinkedHashMap<>();
                filter.put("name", row[2]);
                filter.put("hasSubFilter", false);
                filter.put("service", row[1]);
                filter.put("checked", true);
                filter.put("type", row[1]);
                filter.put("image", row[1] + ".png");
                filters.add(filter);
            }
            return filters;
        });
        get(server, "mapLayer", request -> {
            List<Map<String, Object>> layers = new ArrayList<>();
            for (String[] row : kind("layer")) {
                Map<String, Object> layer = new LinkedHashMap<>();
                layer.put("name", row[1]);
                layer.put("url", row[2].replace("{files}", server.url("api") + "files/"));
                layer.put("imageUrl", row[3].isEmpty() ? "" : server.url("api") + "files?filename=" + row[3]);
                layer.put("copyright", row[4]);
                layers.add(layer);
            }
            return layers;
        });
        get(server, "osmlineplans/filter", request -> {
            Map<String, List<String>> byType = new LinkedHashMap<>();
            for (Timetable.Pattern pattern : timetable.patterns) {
                List<String> lines = byType.computeIfAbsent(pattern.line.name + "|" + pattern.line.type, k -> new ArrayList<>());
                if (!lines.contains(pattern.line.shortName)) lines.add(pattern.line.shortName);
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            byType.forEach((key, lines) -> {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("title", key.substring(0, key.indexOf('|')));
                group.put("type", Integer.parseInt(key.substring(key.indexOf('|') + 1)));
                group.put("objects", lines);
                groups.add(group);
            });
            return groups;
        });
        get(server, "lineplans", request -> {
            List<Map<String, Object>> plans = new ArrayList<>();
            for (String[] row : kind("lineplan")) {
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("id", row[1]);
                plan.put("title", row[2]);
                plan.put("date", Timetable.format(LocalDate.parse(row[3]).atStartOfDay(ZoneId.of("Europe/Berlin"))));
                plans.add(plan);
            }
            return plans;
        });
        get(server, "lineplans/{id}", request -> {
            for (String[] row : kind("lineplan")) {
                if (row[1].equals(request.path.get("id"))) return StandInServer.Reply.bytes(pdf(row[2]), "application/pdf");
            }
            return StandInServer.Reply.status(404, "no such line plan");
        });
        get(server, "files", request -> {
            StandInServer.Reply file = ContentService.file(request);
            return file != null ? file : StandInServer.Reply.bytes(square(request.query("filename", "")), "image/png");
        });
        get(server, "files/osm/{z}/{x}/{y}", request -> StandInServer.Reply.bytes(square("osm"), "image/png"));
    }

    private List<String[]> kind(String kind) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows) if (row[0].equals(kind)) found.add(row);
        return found;
    }

    private static Map<String, Object> object(String type, String id, String name, String locality, double latitude,
                                              double longitude, int distance, Integer available, String imageName) {
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("type", type);
        object.put("id", id);
        object.put("name", name);
        object.put("locality", locality);
        object.put("latitude", latitude);
        object.put("longitude", longitude);
        object.put("accessible", false);
        object.put("distance", distance);
        if (available != null) object.put("available", available);
        if (imageName != null) object.put("imageName", imageName);
        return object;
    }

    /** Great-circle distance in whole metres. */
    static int metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** A one-page PDF whose text is the plan's title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 40 760 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }

    /** A 32x32 PNG of one solid colour taken from the name (marker and layer images). */
    static byte[] square(String name) {
        int rgb = name.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 32; y++) {
            raw.write(0);
            for (int x = 0; x < 32; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[8192];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", Arrays.copyOf(buffer, length));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        int[] words = {data.length};
        for (int word : words) out.write(new byte[]{(byte) (word >> 24), (byte) (word >> 16), (byte) (word >> 8), (byte) word}, 0, 4);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        long value = crc.getValue();
        out.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value}, 0, 4);
    }
}
