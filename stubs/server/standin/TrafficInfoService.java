package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Traffic information of the stand-in SRS: traffic reports (infos), disruptions (stoerungen),
 * current information per category, the devices that subscribe to line disruptions with their
 * subscriptions, and the traffic push settings (push/android).
 */
public final class TrafficInfoService implements StandInServer.Area {

    /** Registered devices: id to its token (null while push is off). */
    public static final Map<Integer, String> devices = new LinkedHashMap<>();
    /** Subscriptions of each device: device id to subscription id to the subscription JSON. */
    public static final Map<Integer, Map<Integer, Map<String, Object>>> subscriptions = new LinkedHashMap<>();
    /** The last push settings sent for each token (the PushRequest JSON). */
    public static final Map<String, Map<String, Object>> pushSettings = new LinkedHashMap<>();

    private static final AtomicInteger ids = new AtomicInteger();
    private static final String[] OLD_CATEGORIES = {"SHORT_TERM", "PLANNED", "ACCESSIBLE", "SPECIAL"};

    @Override
    public void register(StandInServer server) {
        News news = News.get();
        server.get("srs", "infos", request -> reports(news));
        server.get("srs", "stoerungen", request -> {
            String alternative = request.query("alternative", "0");
            List<Map<String, Object>> list = new ArrayList<>();
            if ("0".equals(alternative)) {
                for (String[] d : news.disruptions) {
                    list.add(Map.of("title", d[2], "description", d[3], "pubDate", News.date(d[1])));
                }
                return list;
            }
            int old = Integer.parseInt(alternative);
            return old < OLD_CATEGORIES.length ? infos(news, OLD_CATEGORIES[old]) : list;
        });
        server.get("srs", "trafficInfo/infos/{category}", request -> infos(news, request.path.get("category")));
        server.get("srs", "trafficInfo/lines", request -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (String[] l : news.subscriptionLines) lines.add(line(l));
            return lines;
        });
        server.post("srs", "trafficInfo/devices", request -> {
            int id = ids.incrementAndGet();
            synchronized (devices) {
                devices.put(id, (String) News.body(request).get("token"));
            }
            return Map.of("id", id);
        });
        server.on("PUT", "srs", "trafficInfo/devices/{deviceId}", request -> {
            int id = Integer.parseInt(request.path.get("deviceId"));
            synchronized (devices) {
                if (!devices.containsKey(id)) return StandInServer.Reply.status(404, "unknown device");
                devices.put(id, (String) News.body(request).get("token"));
            }
            return StandInServer.Reply.status(200, "");
        });
        server.get("srs", "trafficInfo/devices/{deviceId}/abos", request -> {
            int id = Integer.parseInt(request.path.get("deviceId"));
            synchronized (devices) {
                if (!devices.containsKey(id)) return StandInServer.Reply.status(404, "unknown device");
                return new ArrayList<>(subscriptions.getOrDefault(id, Map.of()).values());
            }
        });
        server.post("srs", "trafficInfo/devices/{deviceId}/abos", request -> {
            int id = Integer.parseInt(request.path.get("deviceId"));
            Map<String, Object> subscription = News.body(request);
            synchronized (devices) {
                if (!devices.containsKey(id)) return StandInServer.Reply.status(404, "unknown device");
                List<?> lines = (List<?>) subscription.get("lines");
                if (lines == null || lines.isEmpty()) return StandInServer.Reply.status(400, "no lines");
                Object given = subscription.get("id");
                int subscriptionId = given == null ? ids.incrementAndGet() : ((Number) given).intValue();
                subscription.put("id", subscriptionId);
                subscriptions.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(subscriptionId, subscription);
            }
            return StandInServer.Reply.status(200, "");
        });
        server.on("DELETE", "srs", "trafficInfo/devices/{deviceId}/abos/{aboId}", request -> {
            int id = Integer.parseInt(request.path.get("deviceId"));
            synchronized (devices) {
                Map<Integer, Map<String, Object>> own = subscriptions.get(id);
                if (own == null || own.remove(Integer.parseInt(request.path.get("aboId"))) == null) {
                    return StandInServer.Reply.status(404, "unknown subscription");
                }
            }
            return StandInServer.Reply.status(200, "");
        });
        server.post("srs", "push/android", request -> {
            Map<String, Object> setting = News.body(request);
            String token = (String) setting.get("androidToken");
            if (token == null || token.isEmpty()) return StandInServer.Reply.status(400, "no token");
            synchronized (pushSettings) {
                pushSettings.put(token, setting);
            }
            return StandInServer.Reply.status(200, "");
        });
    }

    /** One report per line: its warnings counted and joined. */
    private static List<Map<String, Object>> reports(News news) {
        Map<String, Map<String, Object>> byLine = new LinkedHashMap<>();
        for (String[] r : news.reports) {
            Map<String, Object> report = byLine.computeIfAbsent(r[1], name -> {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("lineName", name);
                json.put("warningsCount", 0);
                json.put("allWarnings", "");
                json.put("type", Integer.parseInt(r[2]));
                return json;
            });
            report.put("warningsCount", (Integer) report.get("warningsCount") + 1);
            report.put("allWarnings", report.get("allWarnings") + r[3]);
        }
        return new ArrayList<>(byLine.values());
    }

    private static List<Map<String, Object>> infos(News news, String category) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] i : news.infos) {
            if (!i[1].equals(category)) continue;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("title", i[3]);
            info.put("description", i[4]);
            info.put("category", i[1]);
            info.put("pubDate", News.date(i[2]));
            list.add(info);
        }
        return list;
    }

    private static Map<String, Object> line(String[] l) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", Integer.parseInt(l[1]));
        json.put("name", l[2]);
        json.put("type", l[3]);
        json.put("agency", l[4]);
        json.put("transportationType", Integer.parseInt(l[5]));
        return json;
    }
}
