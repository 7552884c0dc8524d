package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Service content of the stand-in API: feedback, defect reports for station devices, the legal
 * pages of stubs/server/data/files (ticket/content/{name} as JSON, files?filename= as the file
 * itself through MapService's files handler, the ticket shop's embedded terms and privacy pages).
 */
public final class ContentService implements StandInServer.Area {

    /** Feedback received, as the app's FeedbackRequest JSON. */
    public static final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Defect reports received: their query values, plus "photoBytes" when a photo came along. */
    public static final List<Map<String, String>> defects = new ArrayList<>();

    private static final List<String> FEEDBACK_FIELDS =
            Arrays.asList("bundleIdentifier", "category", "topic", "email", "feedback", "name", "app", "os");

    @Override
    public void register(StandInServer server) {
        News news = News.get();
        server.post("api", "feedback", request -> {
            Map<String, Object> body = News.body(request);
            for (String field : FEEDBACK_FIELDS) {
                if (!(body.get(field) instanceof String)) return StandInServer.Reply.status(400, "missing " + field);
            }
            if (((String) body.get("feedback")).isBlank()) return StandInServer.Reply.status(400, "empty feedback");
            synchronized (feedback) {
                feedback.add(body);
            }
            return StandInServer.Reply.status(200, "");
        });
        server.post("api", "defects/publish", request -> {
            Map<String, String> report = new LinkedHashMap<>(request.query);
            String[] device = null;
            for (String[] d : news.devices) {
                if (d[3].equals(report.get("id")) && d[1].equals(report.get("stationId"))) device = d;
            }
            if (device == null) return StandInServer.Reply.status(400, "unknown device");
            String types = report.getOrDefault("defectType", "");
            for (String type : types.split(",")) {
                if (!news.defectTypes.containsValue(type)) return StandInServer.Reply.status(400, "unknown defect type " + type);
            }
            String contentType = request.header("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")) {
                report.put("photoBytes", String.valueOf(request.body.length()));
            }
            synchronized (defects) {
                defects.add(report);
            }
            return StandInServer.Reply.status(200, "");
        });
        server.get("api", "ticket/content/{name}", request -> {
            Path page = file(request.path.get("name") + ".html");
            return page == null ? StandInServer.Reply.status(404, "no page")
                    : Map.of("content", Files.readString(page));
        });
        server.get("amconweb", "terms/embedded", request -> page("agb.html"));
        server.get("amconweb", "privacyPolicy/embedded", request -> page("datenschutz.html"));
    }

    /** The answer to files?filename= for a file of stubs/server/data/files, or null (MapService answers the rest). */
    static StandInServer.Reply file(StandInServer.Request request) throws IOException {
        Path file = file(request.query("filename", ""));
        return file == null ? null : StandInServer.Reply.bytes(Files.readAllBytes(file), contentType(file));
    }

    /** A file of stubs/server/data/files, or null. */
    private static Path file(String name) {
        Path file = News.dataDir().resolve("files").resolve(name);
        return Files.isRegularFile(file) ? file : null;
    }

    private static StandInServer.Reply page(String name) throws IOException {
        return StandInServer.Reply.bytes(Files.readAllBytes(file(name)), "text/html; charset=utf-8");
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        return name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
    }
}
