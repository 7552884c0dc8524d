package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZonedDateTime;
import java.util.Map;

/**
 * App start of the stand-in API, from stubs/server/data/app.txt: GET motd (MessageOfTheDayApi)
 * answers {"url": page} to an app whose lastUpdated is before the message was published, else 304;
 * GET serverInfo (ValidationApi) answers 200, or errorCode 3000 (deprecated) to an appVersion below
 * the minimum version. Tests may switch both with {@link #publish} and {@link #minimumVersion}.
 */
public final class AppService implements StandInServer.Area {

    private static volatile ZonedDateTime published;
    private static volatile String page;
    private static volatile String minimumVersion;

    /** Publishes a message of the day (a page of data/files) at the given time. */
    public static void publish(ZonedDateTime at, String pageFile) {
        published = at;
        page = pageFile;
    }

    /** Apps older than this version are told they are deprecated. */
    public static void minimumVersion(String version) {
        minimumVersion = version;
    }

    @Override
    public void register(StandInServer server) {
        try {
            for (String row : Files.readAllLines(News.dataDir().resolve("app.txt"), StandardCharsets.UTF_8)) {
                String[] f = row.split("\\|");
                if (f[0].equals("motd")) publish(Timetable.parse(f[1], null), f[2]);
                if (f[0].equals("minimumVersion")) minimumVersion(f[1]);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.get("api", "motd", request -> {
            ZonedDateTime lastUpdated = Timetable.parse(request.query.get("lastUpdated"), null);
            if (page == null || lastUpdated != null && !lastUpdated.isBefore(published)) {
                return StandInServer.Reply.status(304, "");
            }
            return Map.of("url", server.url("api") + "files?filename=" + page);
        });
        server.get("api", "serverInfo", request -> {
            String appVersion = request.query("appVersion", "");
            String version = appVersion.substring(appVersion.lastIndexOf('-') + 1);
            if (compare(version, minimumVersion) >= 0) return StandInServer.Reply.status(200, "");
            return StandInServer.Reply.json(Map.of("errorCode", 3000, "message",
                    "Diese Version wird nicht mehr unterstützt. Bitte aktualisieren Sie die App.",
                    "clientHttpStatus", 426)).withStatus(426);
        });
    }

    /** Compares dotted versions number by number, so 3.10 is newer than 3.5. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
