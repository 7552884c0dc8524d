package standin;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The traffic news, messaging lines and station devices of the stand-in server, read from
 * stubs/server/data/news.txt (next to the timetable the property standin.data names).
 */
final class News {

    final List<String[]> reports = new ArrayList<>();
    final List<String[]> infos = new ArrayList<>();
    final List<String[]> disruptions = new ArrayList<>();
    final List<String[]> subscriptionLines = new ArrayList<>();
    final List<String[]> messagingLines = new ArrayList<>();
    final List<String[]> messages = new ArrayList<>();
    final List<String[]> deviceGroups = new ArrayList<>();
    final List<String[]> devices = new ArrayList<>();
    final Map<String, String> defectTypes = new LinkedHashMap<>();

    private static News loaded;

    static synchronized News get() {
        if (loaded == null) {
            try {
                loaded = load(dataDir().resolve("news.txt"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return loaded;
    }

    /** The folder of the data files. */
    static Path dataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt")).toAbsolutePath().getParent();
    }

    private static News load(Path file) throws IOException {
        News news = new News();
        for (String row : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (row.isBlank() || row.startsWith("#")) continue;
            String[] f = row.split("\\|");
            switch (f[0]) {
                case "report": news.reports.add(f); break;
                case "info": news.infos.add(f); break;
                case "disruption": news.disruptions.add(f); break;
                case "subscriptionline": news.subscriptionLines.add(f); break;
                case "messagingline": news.messagingLines.add(f); break;
                case "message": news.messages.add(f); break;
                case "devicegroup": news.deviceGroups.add(f); break;
                case "device": news.devices.add(f); break;
                case "defecttype": news.defectTypes.put(f[1], f[2]); break;
                default: throw new IOException("unknown row: " + row);
            }
        }
        return news;
    }

    /** The date of a row as the app reads it (with offset). */
    static String date(String local) {
        return Timetable.format(Timetable.parse(local, null));
    }

    /** The defects of a stop as the app's Defect JSON reads them: one per device group. */
    List<Map<String, Object>> defects(String stopId) {
        List<Map<String, Object>> defects = new ArrayList<>();
        for (String[] group : deviceGroups) {
            if (!group[1].equals(stopId)) continue;
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] device : devices) {
                if (device[1].equals(stopId) && device[2].equals(group[2])) list.add(Map.of("id", device[3], "name", device[4]));
            }
            List<Map<String, Object>> types = new ArrayList<>();
            for (String id : group[3].split(",")) types.add(Map.of("id", id, "name", defectTypes.get(id)));
            Map<String, Object> defect = new LinkedHashMap<>();
            defect.put("name", group[2]);
            defect.put("list", list);
            defect.put("defectTypes", types);
            defects.add(defect);
        }
        return defects;
    }

    /** A JSON request body as maps, lists, strings, doubles and booleans. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> body(StandInServer.Request request) throws IOException {
        return (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(request.body);
    }
}
