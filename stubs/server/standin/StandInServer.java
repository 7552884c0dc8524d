package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backends (own API, SRS, smart routing, amcon, bus-access services): one
 * HTTP server on 127.0.0.1 at a free port, with one handler class per service area, answering
 * from the timetable in stubs/server/data. {@link #start()} also sets the system property of
 * each base URL, so the app built afterwards talks to this server.
 */
public final class StandInServer {

    /** A handler of one endpoint; it returns a {@link Reply} or a value written as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One service area (one file each): registers its endpoints. */
    public interface Area {
        void register(StandInServer server);
    }

    /** Mount name, system property of the base URL and its path on this server. */
    private static final String[][] MOUNTS = {
            {"api", "busguide.api.url", "/api/"},
            {"srs", "srs.url", "/srs/api/v1/"},
            {"routing", "smartrouting.url", "/routing/"},
            {"amcon", "amcon.api.url", "/amcon/api/v1/"},
            {"amconweb", "amcon.web.url", "/amcon/web/"},
            {"btsupport", "busaccess.request.url", "/btsupport/"},
            {"gateway", "busaccess.gateway.url", "/gateway/"},
            {"nextbike", "nextbike.url", "/nextbike/"},
            {"taf", "taf.api.url", "/taf/restapi/"},
            {"heag", "heag.api.url", "/"},
    };

    private static StandInServer running;

    private final HttpServer http;
    private final Timetable timetable;
    private final List<Route> routes = new ArrayList<>();

    /**
     * Starts the server once per class loader (later calls return it) and points every base URL
     * property at it. The data file is stubs/server/data/muenster.txt below the working
     * directory, or the file the property standin.data names.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt"));
            running = new StandInServer(Timetable.load(data));
            for (Area area : new Area[]{new StationService(), new DepartureService(), new TripService(), new AppService(), new AmconService(), new MapService(), new TrafficInfoService(), new MessagingService(), new ContentService(), new BusAccessService(), new MobilityService(), new TafService(), new HeagService()}) {
                area.register(running);
            }
            for (String[] mount : MOUNTS) {
                System.setProperty(mount[1], running.url(mount[0]));
            }
        }
        return running;
    }

    private StandInServer(Timetable timetable) throws IOException {
        this.timetable = timetable;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public Timetable timetable() {
        return timetable;
    }

    /** Base URL of a mount, ending in a slash, e.g. http://127.0.0.1:41234/api/. */
    public String url(String mount) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + mountPath(mount);
    }

    public void get(String mount, String path, Handler handler) {
        on("GET", mount, path, handler);
    }

    public void post(String mount, String path, Handler handler) {
        on("POST", mount, path, handler);
    }

    /** Path relative to the mount; a segment {name} matches any segment, given as a path value. */
    public void on(String method, String mount, String path, Handler handler) {
        routes.add(new Route(method, (mountPath(mount) + path).split("/"), handler));
    }

    private static String mountPath(String mount) {
        for (String[] m : MOUNTS) {
            if (m[0].equals(mount)) return m[2];
        }
        throw new IllegalArgumentException("unknown mount " + mount);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String[] segments = exchange.getRequestURI().getRawPath().split("/");
            reply = Reply.status(404, "no endpoint " + exchange.getRequestURI().getPath());
            for (Route route : routes) {
                Map<String, String> pathValues = route.match(exchange.getRequestMethod(), segments);
                if (pathValues != null) {
                    Object result = route.handler.handle(new Request(exchange, pathValues));
                    reply = result instanceof Reply ? (Reply) result : Reply.json(result);
                    break;
                }
            }
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }

        /** The path values, or null; a trailing slash of the request does not matter. */
        Map<String, String> match(String requestMethod, String[] request) {
            if (!method.equals(requestMethod) || request.length != segments.length) return null;
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String part = decode(request[i]);
                if (segments[i].startsWith("{")) {
                    values.put(segments[i].substring(1, segments[i].length() - 1), part);
                } else if (!segments[i].equals(part)) {
                    return null;
                }
            }
            return values;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The parts of a request that handlers read. */
    public static final class Request {
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> path;
        public final String body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, Map<String, String> path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public String query(String name, String fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** Status, content type and body of an answer (sent with its Content-Length). */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** The same answer with one more response header. */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** The same body under another status, e.g. a JSON error body. */
        public Reply withStatus(int status) {
            Reply reply = new Reply(status, contentType, body);
            reply.headers.putAll(headers);
            return reply;
        }

        /** 302 to the given location. */
        public static Reply redirect(String location) {
            return new Reply(302, "text/plain; charset=utf-8", new byte[0]).header("Location", location);
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int status, String message) {
            return new Reply(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
        }

        /** A file or other raw body with status 200. */
        public static Reply bytes(byte[] body, String contentType) {
            return new Reply(200, contentType, body);
        }
    }
}
