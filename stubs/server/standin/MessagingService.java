package standin;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Operator-passenger messaging of the stand-in SRS: the lines one can follow, the push
 * registration of each device, the thread of each user (the operator's messages on the lines
 * plus the user's own messages) and sending a message.
 */
public final class MessagingService implements StandInServer.Area {

    /** Registered devices: device id to its PushSetting JSON. */
    public static final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    /** Messages users sent: user (sender) to their messages, as the app's Message JSON. */
    public static final Map<String, List<Map<String, Object>>> sent = new LinkedHashMap<>();

    private static final AtomicInteger ids = new AtomicInteger();

    @Override
    public void register(StandInServer server) {
        News news = News.get();
        server.get("srs", "messaging/filter", request -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (String[] l : news.messagingLines) lines.add(Map.of("id", l[1], "name", l[2]));
            return lines;
        });
        server.post("srs", "messaging/device", request -> {
            Map<String, Object> setting = News.body(request);
            if (setting.get("email") == null) return StandInServer.Reply.status(400, "no user");
            String id = "device-" + ids.incrementAndGet();
            setting.put("id", id);
            synchronized (devices) {
                devices.put(id, setting);
            }
            return setting;
        });
        server.get("srs", "messaging/device/{userId}", request -> {
            synchronized (devices) {
                Map<String, Object> setting = devices.get(request.path.get("userId"));
                return setting == null ? StandInServer.Reply.status(404, "unknown device") : setting;
            }
        });
        server.on("PUT", "srs", "messaging/device/{userId}", request -> {
            Map<String, Object> update = News.body(request);
            synchronized (devices) {
                Map<String, Object> setting = devices.get(request.path.get("userId"));
                if (setting == null) return StandInServer.Reply.status(404, "unknown device");
                setting.put("token", update.get("token"));
                setting.put("lines", update.get("lines"));
                return setting;
            }
        });
        server.post("srs", "messaging/device/{userId}", request -> {
            Object token = News.body(request).get("token");
            synchronized (devices) {
                Map<String, Object> setting = devices.get(request.path.get("userId"));
                if (setting == null) return StandInServer.Reply.status(404, "unknown device");
                setting.put("token", token);
                return setting;
            }
        });
        server.post("srs", "messaging/send", request -> {
            Map<String, Object> message = News.body(request);
            String sender = (String) message.get("sender");
            String body = (String) message.get("body");
            if (sender == null || body == null || body.isBlank()) return StandInServer.Reply.status(400, "empty message");
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("body", body);
            json.put("topic", message.get("replyTo"));
            json.put("created", Timetable.format(ZonedDateTime.now(Timetable.ZONE)));
            json.put("user", true);
            json.put("broadcast", false);
            synchronized (sent) {
                sent.computeIfAbsent(sender, k -> new ArrayList<>()).add(json);
            }
            return StandInServer.Reply.status(200, "");
        });
        server.get("srs", "messaging/messages/{tafId}", request -> {
            List<Map<String, Object>> thread = new ArrayList<>();
            for (String[] m : news.messages) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("body", m[3]);
                json.put("topic", lineName(news, m[1]));
                json.put("created", News.date(m[2]));
                json.put("user", false);
                json.put("broadcast", true);
                thread.add(json);
            }
            synchronized (sent) {
                thread.addAll(sent.getOrDefault(request.path.get("tafId"), List.of()));
            }
            thread.sort((a, b) -> Timetable.parse((String) a.get("created"), null)
                    .compareTo(Timetable.parse((String) b.get("created"), null)));
            return thread;
        });
    }

    private static String lineName(News news, String id) {
        for (String[] l : news.messagingLines) {
            if (l[1].equals(id)) return l[2];
        }
        return id;
    }
}
