package standin;

import com.squareup.moshi.Moshi;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The TAF ticket shop of the stand-in server (mount taf), answering from stubs/server/data/taf.txt:
 * OAuth tokens (customers and anonymous customers), the customer account, configuration and
 * payment methods, the catalogue and product lookups, the basket, orders with their payment and
 * the issued tickets, the legal texts and the bike box places. Payment is a billing stand-in:
 * orders stay unpaid (payment needed) unless a test calls {@link #setPaid(boolean)}; a paid order
 * issues its tickets.
 */
public final class TafService implements StandInServer.Area {

    private static volatile boolean paid;

    /** Lets a test's own call decide whether the payment provider accepts payments. */
    public static void setPaid(boolean accepted) {
        paid = accepted;
    }

    private final Map<String, String[]> customers = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<String[]> payments = new ArrayList<>();
    private final List<String[]> countries = new ArrayList<>();
    private final List<String[]> categories = new ArrayList<>();
    private final Map<String, String[]> products = new LinkedHashMap<>();
    private final Map<String, List<String[]>> options = new LinkedHashMap<>();
    private final Map<String, List<String[]>> boxPeriods = new LinkedHashMap<>();
    private final Map<String, String> legal = new LinkedHashMap<>();
    private final List<String[]> parkings = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> baskets = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, String> orderOwners = new LinkedHashMap<>();
    private StandInServer server;
    private int next = 1;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        try {
            load(Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt")).resolveSibling("taf.txt"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        on("POST", "oauth/token", this::token);
        on("POST", "customer/v1/anonymous", this::registerAnonymous);
        on("POST", "customer/v1", this::register);
        on("GET", "customer/v1", request -> withCustomer(request, this::customer));
        on("PUT", "customer/v1", request -> withCustomer(request, email -> {
            Map<String, Object> body = body(request);
            String[] c = customers.get(email);
            c[3] = String.valueOf(body.get("firstName"));
            c[4] = String.valueOf(body.get("lastName"));
            return Map.of();
        }));
        on("POST", "customer/v1/password/reset", request -> customers.containsKey(String.valueOf(body(request).get("emailAddress")))
                ? Map.of() : error(400, "Zu dieser E-Mail-Adresse gibt es kein Kundenkonto."));
        on("POST", "customer/v1/activation", request -> StandInServer.Reply.status(204, ""));
        on("PUT", "customer/v1/password", request -> withCustomer(request, email -> {
            Map<String, Object> body = body(request);
            if (!String.valueOf(body.get("currentPassword")).equals(passwords.get(email))) {
                return error(400, "Das aktuelle Passwort ist falsch.");
            }
            passwords.put(email, String.valueOf(body.get("newPassword")));
            return Map.of();
        }));
        on("GET", "configuration/v1", request -> configuration());
        on("GET", "configuration/v1/payment", request -> paymentConfiguration());
        on("GET", "product/v1/catalog", request -> catalogue());
        on("GET", "product/v1/catalog/resource", request -> Map.of("resources", List.of()));
        on("GET", "product/v1", this::findProducts);
        on("GET", "basket/v1", request -> withCustomer(request, this::basket));
        on("PUT", "basket/v1", request -> withCustomer(request, email -> addToBasket(email, body(request))));
        on("DELETE", "basket/v1", request -> withCustomer(request, email -> {
            String id = request.query.get("basketId");
            baskets.computeIfAbsent(email, e -> new ArrayList<>()).removeIf(item -> id == null || String.valueOf(item.get("id")).equals(id));
            return basket(email);
        }));
        on("PUT", "order/v1", request -> withCustomer(request, email -> order(email, body(request), false)));
        on("POST", "order/v1", request -> withCustomer(request, email -> order(email, body(request), true)));
        on("GET", "order/v1", request -> withCustomer(request, email -> tickets(email, request)));
        on("GET", "order/v1/{orderId}", request -> withOrder(request, order -> order));
        on("GET", "order/v1/{orderId}/payment", request -> withOrder(request, this::paymentRequest));
        on("POST", "order/v1/{orderId}/cancel", request -> withOrder(request, order -> {
            boolean open = status(order).equals("WAITING_FOR_PAYMENT");
            if (open) setStatus(order, "ABORTED", "Die Bestellung wurde abgebrochen.");
            return Map.of("success", open);
        }));
        on("GET", "payment/{orderId}", request -> withOrder(request, this::pay));
        on("GET", "content/v1/legalinformation", request -> {
            Map<String, Object> info = new LinkedHashMap<>(legal);
            info.put("additionalConditions", Map.of());
            return info;
        });
        on("GET", "parking/v1/search", request -> Map.of("places", places(request.query.get("placeId"))));
        on("POST", "order/v1/{orderId}/logindata", request -> withOrder(request, order ->
                Map.of("pin", String.format(Locale.ROOT, "%04d", Math.abs(order.get("id").hashCode()) % 10000), "checksum", "7")));
    }

    // The server answers on several threads at once; the shop's data changes one request at a time.
    private void on(String method, String path, StandInServer.Handler handler) {
        server.on(method, "taf", path, request -> {
            synchronized (this) {
                return handler.handle(request);
            }
        });
    }

    private void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "customer":
                    customers.put(f[1], new String[]{f[1], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11]});
                    passwords.put(f[1], f[2]);
                    break;
                case "payment": payments.add(f); break;
                case "country": countries.add(f); break;
                case "category": categories.add(f); break;
                case "product": products.put(f[1], f); break;
                case "option": options.computeIfAbsent(f[1], p -> new ArrayList<>()).add(f); break;
                case "boxperiod": boxPeriods.computeIfAbsent(f[1], p -> new ArrayList<>()).add(f); break;
                case "legal": legal.put(f[1], f[2]); break;
                case "parking": parkings.add(f); break;
                default: throw new IOException("unknown line " + line);
            }
        }
    }

    // --- sign-in ---

    private Object token(StandInServer.Request request) {
        Map<String, String> form = form(request.body);
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("client_credentials")) return tokenFor("client");
        String email = form.getOrDefault("username", "");
        if (grant.equals("password") && passwords.containsKey(email) && passwords.get(email).equals(form.get("password"))) {
            return tokenFor(email);
        }
        return error(400, "E-Mail-Adresse oder Passwort ist falsch.");
    }

    private Map<String, Object> tokenFor(String subject) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, subject);
        return Map.of("access_token", token, "token_type", "Bearer");
    }

    private Object registerAnonymous(StandInServer.Request request) throws IOException {
        if (!"client".equals(subject(request))) return error(401, "Nicht angemeldet.");
        String email = "anonym-" + UUID.randomUUID() + "@anonymous.example";
        passwords.put(email, String.valueOf(body(request).get("password")));
        return Map.of("emailAddress", email);
    }

    private Object register(StandInServer.Request request) throws IOException {
        Map<String, Object> body = body(request);
        String email = String.valueOf(body.get("emailAddress"));
        if (customers.containsKey(email)) return error(400, "Zu dieser E-Mail-Adresse gibt es bereits ein Kundenkonto.");
        @SuppressWarnings("unchecked")
        Map<String, Object> address = body.get("customerAddress") instanceof Map ? (Map<String, Object>) body.get("customerAddress") : Map.of();
        customers.put(email, new String[]{email, String.valueOf(100 + customers.size() + 1), String.valueOf(body.get("firstName")),
                String.valueOf(body.get("lastName")), String.valueOf(body.get("dateOfBirth")).substring(0, 10), String.valueOf(body.get("gender")),
                String.valueOf(body.getOrDefault("telephoneNumber", "")), String.valueOf(address.get("streetAddress")),
                String.valueOf(address.get("postCode")), String.valueOf(address.get("city"))});
        passwords.put(email, String.valueOf(body.get("password")));
        return Map.of();
    }

    private String subject(StandInServer.Request request) {
        String header = request.header("Authorization");
        return header == null ? null : tokens.get(header.replaceFirst("(?i)^bearer ", ""));
    }

    private interface CustomerHandler {
        Object handle(String email) throws Exception;
    }

    private Object withCustomer(StandInServer.Request request, CustomerHandler handler) throws Exception {
        String email = subject(request);
        return email == null || email.equals("client") ? error(401, "Nicht angemeldet.") : handler.handle(email);
    }

    private interface OrderHandler {
        Object handle(Map<String, Object> order) throws Exception;
    }

    private Object withOrder(StandInServer.Request request, OrderHandler handler) throws Exception {
        return withCustomer(request, email -> {
            String id = request.path.get("orderId");
            return email.equals(orderOwners.get(id)) ? handler.handle(orders.get(id)) : error(404, "Die Bestellung gibt es nicht.");
        });
    }

    private Map<String, Object> customer(String email) {
        String[] c = customers.get(email);
        if (c == null) return Map.of();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", Long.parseLong(c[1]));
        user.put("firstName", c[2]);
        user.put("lastName", c[3]);
        user.put("dateOfBirth", c[4] + "T00:00:00");
        user.put("emailAddress", c[0]);
        user.put("gender", c[5]);
        user.put("telephoneNumber", c[6]);
        user.put("customerAddress", Map.of("streetAddress", c[7], "postCode", c[8], "city", c[9]));
        return user;
    }

    // --- configuration and catalogue ---

    private Map<String, Object> configuration() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : countries) list.add(Map.of("id", c[1], "name", c[2], "telephoneAreaCode", c[3]));
        return Map.of("paymentConfiguration", paymentConfiguration(), "countries", list);
    }

    private Map<String, Object> paymentConfiguration() {
        List<Map<String, Object>> list = new ArrayList<>();
        int hue = 0;
        for (String[] p : payments) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("name", p[2]);
            config.put("paymentModuleCode", p[1]);
            config.put("icon", icon(new Color(Color.HSBtoRGB(hue++ * 0.3f, 0.6f, 0.8f))));
            config.put("description", p[4]);
            list.add(config);
        }
        return Map.of("overallPaymentLimit", 300, "paymentConfigurations", list);
    }

    // A payment method's logo: a plain square in the method's colour (Base64 PNG).
    private static String icon(Color color) {
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private Map<String, Object> catalogue() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : categories) {
            List<Map<String, Object>> inCategory = new ArrayList<>();
            for (String[] p : products.values()) if (p[3].equals(c[1])) inCategory.add(product(p));
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("name", c[2]);
            category.put("sortOrder", Integer.parseInt(c[3]));
            category.put("products", inCategory);
            category.put("description", c[4]);
            list.add(category);
        }
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("name", "Katalog");
        root.put("sortOrder", 0);
        root.put("categories", list);
        root.put("description", null);
        return Map.of("categories", List.of(root));
    }

    private Map<String, Object> product(String[] p) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", p[1]);
        product.put("name", p[4]);
        product.put("zusaetzlicherProduktName", p[5]);
        product.put("productType", p[6]);
        product.put("description", p[7]);
        List<Map<String, Object>> related = new ArrayList<>();
        for (String id : p[8].split(",")) if (!id.isEmpty()) related.add(Map.of("id", id));
        product.put("relatedProducts", related);
        Map<String, List<Map<String, Object>>> byOption = new LinkedHashMap<>();
        for (String[] o : options.getOrDefault(p[1], List.of())) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("name", o[3]);
            config.put("produktKonfigurationType", o[4]);
            if (!o[5].isEmpty()) config.put("maxAnzahlPersonen", Integer.parseInt(o[5]));
            byOption.computeIfAbsent(o[2], n -> new ArrayList<>()).add(config);
        }
        List<Map<String, Object>> productOptions = new ArrayList<>();
        byOption.forEach((name, configs) -> productOptions.add(Map.of("name", name, "produktKonfigurationen", configs)));
        product.put("produktOptionen", productOptions);
        product.put("invisible", false);
        product.put("anzahlMaximaleEntwertungen", p[9].isEmpty() ? null : Integer.parseInt(p[9]));
        product.put("ticketPreview", null);
        List<Map<String, Object>> periods = new ArrayList<>();
        for (String[] b : boxPeriods.getOrDefault(p[1], List.of())) {
            periods.add(Map.of("name", b[2], "preis", euro(Integer.parseInt(b[4])), "bikeAndRideBoxZeitraumTyp", b[3]));
        }
        product.put("bikeAndRideBoxDauers", periods);
        return product;
    }

    // By SKU (a product lookup) or else by route zones (the products valid for them: all tickets here).
    private Map<String, Object> findProducts(StandInServer.Request request) {
        String sku = request.query.get("sku");
        List<Map<String, Object>> found = new ArrayList<>();
        for (String[] p : products.values()) if (sku == null ? !p[6].equals("FAHRRADBOX") : p[2].equals(sku)) found.add(product(p));
        return Map.of("products", found);
    }

    // --- basket ---

    private Map<String, Object> basket(String email) {
        List<Map<String, Object>> items = baskets.computeIfAbsent(email, e -> new ArrayList<>());
        int total = 0;
        for (Map<String, Object> item : items) total += (int) item.get("cents");
        Map<String, Object> basket = new LinkedHashMap<>();
        basket.put("basketItems", items);
        basket.put("totalPrice", Map.of("text", euro(total), "value", total / 100.0));
        return basket;
    }

    @SuppressWarnings("unchecked")
    private Object addToBasket(String email, Map<String, Object> request) {
        String productId = String.valueOf(((Map<String, Object>) request.get("basketRequestProduct")).get("id"));
        String[] product = products.get(productId);
        if (product == null) return error(400, "Das Produkt gibt es nicht.");
        int quantity = number(request.get("quantity"), 1);
        Integer punch = request.get("quantityPunch") == null ? null : number(request.get("quantityPunch"), 0);
        List<Map<String, Object>> items = baskets.computeIfAbsent(email, e -> new ArrayList<>());
        Object configs = request.get("basketRequestProduktKonfigurationen");
        // The same product with the same configuration changes its quantities, anything else is added.
        items.removeIf(item -> item.get("productId").equals(productId) && String.valueOf(item.get("request")).equals(String.valueOf(configs)));
        Map<String, Object> item = item(product, quantity, punch);
        // A bike box is priced by its booking period (the period id ends in its type).
        for (Map<String, Object> config : configs == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) configs) {
            Object box = config.get("basketRequestProduktKonfigurationBikeAndRideBox");
            if (!(box instanceof Map)) continue;
            String type = String.valueOf(((Map<String, Object>) box).get("durationId")).replaceFirst(".*-", "");
            for (String[] b : boxPeriods.getOrDefault(productId, List.of())) {
                if (b[3].equals(type)) {
                    int cents = Integer.parseInt(b[4]);
                    item.put("cents", cents);
                    item.put("price", euro(cents));
                    item.put("fullPrice", euro(cents));
                }
            }
        }
        item.put("request", configs);
        item.put("basketItemProduktKonfigurations", itemConfigs((List<Map<String, Object>>) configs));
        items.add(item);
        return basket(email);
    }

    private Map<String, Object> item(String[] product, int quantity, Integer punch) {
        int cents = punch != null && quantity == 0 ? 0 : Integer.parseInt(product[10]) * Math.max(quantity, 1);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", next++);
        item.put("productId", product[1]);
        item.put("basketItemProduct", Map.of("id", product[1], "name", product[4]));
        item.put("dateAdded", format("yyyy-MM-dd'T'HH:mm:ss", new Date()));
        item.put("price", euro(cents));
        item.put("fullPrice", euro(cents));
        item.put("quantityPunch", punch);
        item.put("basketItemProduktKonfigurations", List.of());
        item.put("quantity", quantity);
        item.put("description", product[7]);
        item.put("cents", cents);
        return item;
    }

    // The chosen day and persons as the basket shows them.
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> itemConfigs(List<Map<String, Object>> configs) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (configs == null) return list;
        for (Map<String, Object> config : configs) {
            Object day = config.get("basketRequestProduktKonfigurationTag");
            if (day instanceof Map) {
                String valid = String.valueOf(((Map<String, Object>) day).get("gueltigkeitsTag"));
                list.add(Map.of("basketItemProduktKonfigurationTag", Map.of("validity", valid.substring(0, Math.min(10, valid.length())))));
            }
        }
        return list;
    }

    // --- orders and payment ---

    // A temporary order (validation) prices the basket; a real one is kept and waits for payment.
    private Object order(String email, Map<String, Object> request, boolean place) {
        List<Map<String, Object>> items = baskets.getOrDefault(email, List.of());
        if (items.isEmpty()) return error(400, "Der Warenkorb ist leer.");
        String payment = String.valueOf(request.get("paymentModuleCode"));
        String id = String.valueOf(8000 + next++);
        Map<String, Object> order = newOrder(id, payment, new ArrayList<>(items));
        if (place) {
            orderOwners.put(id, email);
            baskets.remove(email);
        } else {
            orders.remove(id);
        }
        return order;
    }

    private Map<String, Object> newOrder(String id, String payment, List<Map<String, Object>> items) {
        int total = 0;
        List<Map<String, Object>> totals = new ArrayList<>();
        for (Map<String, Object> item : items) {
            total += (int) item.get("cents");
            totals.add(Map.of("name", item.get("quantity") + " × " + ((Map<?, ?>) item.get("basketItemProduct")).get("name"), "price", item.get("fullPrice")));
        }
        totals.add(Map.of("name", "<b>Gesamt</b>", "price", "<b>" + euro(total) + "</b>"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("purchased", null);
        order.put("paymentMethodCode", payment);
        order.put("orderTotals", totals);
        order.put("tickets", List.of());
        order.put("items", items);
        setStatus(order, "WAITING_FOR_PAYMENT", "Die Bestellung wartet auf die Zahlung.");
        orders.put(id, order);
        return order;
    }

    private Map<String, Object> paymentRequest(Map<String, Object> order) {
        String module = String.valueOf(order.get("paymentMethodCode"));
        boolean input = true;
        for (String[] p : payments) if (p[1].equals(module)) input = p[3].equals("yes");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("requestUrl", server.url("taf") + "payment/" + order.get("id") + "?module=" + module);
        response.put("paymentModuleCode", module);
        response.put("inputRequired", input);
        response.put("paymentRequired", status(order).equals("WAITING_FOR_PAYMENT"));
        response.put("additionalData", null);
        return response;
    }

    // The payment provider's answer: unpaid unless a test set it to accept; a paid order gets its tickets.
    private Map<String, Object> pay(Map<String, Object> order) throws ParseException {
        if (!status(order).equals("WAITING_FOR_PAYMENT")) {
            return Map.of("status", status(order).equals("FINISHED"), "paymentMessage", ((Map<?, ?>) order.get("status")).get("text"));
        }
        if (!paid) return Map.of("status", false, "paymentMessage", "Die Zahlung wurde nicht bestätigt. Die Bestellung ist nicht bezahlt.");
        order.put("purchased", format("dd.MM.yyyy HH:mm", new Date()));
        issueTickets(order);
        return Map.of("status", true, "paymentMessage", "Vielen Dank, die Zahlung ist eingegangen.");
    }

    // Each ticket is valid for a day from its chosen day (the day option), else from the payment.
    @SuppressWarnings("unchecked")
    private void issueTickets(Map<String, Object> order) throws ParseException {
        List<Map<String, Object>> tickets = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) order.get("items")) {
            String[] product = products.get(String.valueOf(item.get("productId")));
            Date from = new Date();
            for (Map<String, Object> config : (List<Map<String, Object>>) item.get("basketItemProduktKonfigurations")) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                day.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
                Date chosen = day.parse(String.valueOf(((Map<?, ?>) config.get("basketItemProduktKonfigurationTag")).get("validity")));
                if (chosen.after(from)) from = chosen;
            }
            Date validTo = new Date(from.getTime() + 24L * 60 * 60 * 1000);
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("ticketId", order.get("id") + "-" + item.get("id"));
            ticket.put("productName", product[4]);
            ticket.put("productId", product[1]);
            ticket.put("price", item.get("fullPrice"));
            ticket.put("ticketGueltigkeit", from.after(new Date()) ? "ZUKUENFTIG_GUELTIG" : "AKTUELL_GUELTIG");
            ticket.put("gueltigBis", format("yyyy-MM-dd'T'HH:mm:ss", validTo));
            ticket.put("zeitlicheGueltigkeit", "bis " + format("dd.MM.yyyy HH:mm", validTo) + " Uhr");
            ticket.put("raeumlicheGueltigkeit", product[5]);
            ticket.put("priceLevel", product[5]);
            ticket.put("barcode", icon(Color.BLACK));
            // The ticket page travels Base64 encoded.
            String page = "<h1>" + product[4] + "</h1><p>" + product[5] + "</p><p>Gültig bis "
                    + format("dd.MM.yyyy HH:mm", validTo) + " Uhr</p>";
            ticket.put("ticketHtml", Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
            if (!product[9].isEmpty()) {
                ticket.put("vrrTicketEntwertung", Map.of("anzahlMaximaleEntwertungen", Integer.parseInt(product[9]),
                        "anzahlOffeneEntwertungen", Integer.parseInt(product[9]), "entwertungen", List.of()));
            }
            Map<String, Object> orderTicket = new LinkedHashMap<>();
            orderTicket.put("orderId", order.get("id"));
            orderTicket.put("vrrTicket", ticket);
            tickets.add(orderTicket);
        }
        order.put("tickets", tickets);
        setStatus(order, "FINISHED", "Die Bestellung ist abgeschlossen.");
    }

    // Current and upcoming (valid) or past orders of the customer.
    @SuppressWarnings("unchecked")
    private Map<String, Object> tickets(String email, StandInServer.Request request) {
        boolean past = "PAST".equals(request.query.get("filterMode"));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> order : orders.entrySet()) {
            if (!email.equals(orderOwners.get(order.getKey())) || !status(order.getValue()).equals("FINISHED")) continue;
            boolean expired = ((List<Map<String, Object>>) order.getValue().get("tickets")).stream()
                    .allMatch(t -> "ABGELAUFEN".equals(((Map<String, Object>) t.get("vrrTicket")).get("ticketGueltigkeit")));
            if (expired == past) result.add(order.getValue());
        }
        return Map.of("ordersResult", result);
    }

    private static String status(Map<String, Object> order) {
        return String.valueOf(((Map<?, ?>) order.get("status")).get("orderStatus"));
    }

    private static void setStatus(Map<String, Object> order, String status, String text) {
        order.put("status", Map.of("orderStatus", status, "text", text));
    }

    // --- bike box places ---

    private List<Map<String, Object>> places(String placeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : parkings) {
            if (placeId != null && !placeId.equals(p[1])) continue;
            List<Map<String, Object>> boxes = new ArrayList<>();
            String[] product = products.values().stream().filter(x -> x[2].equals(p[5])).findFirst().orElseThrow();
            for (String box : p[6].split(",")) {
                String[] b = box.split(":");
                // The periods of the place's product; their prices come from the product.
                List<Map<String, Object>> periods = new ArrayList<>();
                for (String[] period : boxPeriods.getOrDefault(product[1], List.of())) {
                    periods.add(Map.of("id", b[0] + "-" + period[3], "availableBoxes", 1, "bookingPeriodType", period[3]));
                }
                boxes.add(Map.of("id", b[0], "number", b[0], "available", true,
                        "bikeBoxType", Map.of("id", b[1], "name", b[1], "availableBoxes", 1, "bookingPeriods", periods)));
            }
            Map<String, Object> facility = new LinkedHashMap<>();
            facility.put("sku", p[5]);
            facility.put("imageUri", server.url("taf") + "parking/" + p[1] + ".png");
            facility.put("description", p[2]);
            facility.put("bikeParkingFacilityProvider", "BIKEANDRIDEBOX");
            facility.put("availableBoxes", boxes.size());
            facility.put("additionalImageUris", List.of());
            facility.put("bikeBoxes", boxes);
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("id", p[1]);
            place.put("name", p[2]);
            place.put("location", Map.of("latitude", Double.parseDouble(p[3]), "longitude", Double.parseDouble(p[4])));
            place.put("distance", null);
            place.put("bikeParkingFacility", facility);
            list.add(place);
        }
        return list;
    }

    // --- helpers ---

    // A refused request: the error and its description, as the shop's sign-in answers them.
    private static StandInServer.Reply error(int status, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", status == 401 ? "unauthorized" : "invalid_request");
        error.put("error_description", message);
        return StandInServer.Reply.json(error).withStatus(status);
    }

    private static String euro(int cents) {
        return String.format(Locale.GERMANY, "%.2f €", cents / 100.0);
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format.format(date);
    }

    private static int number(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(StandInServer.Request request) throws IOException {
        Map<String, Object> body = request.body.isEmpty() ? null : new Moshi.Builder().build().adapter(Map.class).fromJson(request.body);
        return body == null ? Map.of() : body;
    }
}
