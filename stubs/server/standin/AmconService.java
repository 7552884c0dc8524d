package standin;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The amcon ticketing backend of the stand-in server, answering from stubs/server/data/amcon.txt:
 * login and user (mount amcon, User/...), the webshop's registration page (amconweb,
 * register/embedded), payment types and methods (Payment/...), sales (prepare prices an order from
 * the price table, execute, orders, multi-ticket devaluation, discount codes), the catalogue on the
 * smart-routing mount (amcon/products) and there the ticketing core's content pages (files).
 * Payment is a billing stand-in: orders stay unpaid (payment verification required) unless a test
 * calls {@link #setPaid(boolean)}.
 */
public final class AmconService implements StandInServer.Area {

    private static volatile boolean paid;

    /** Lets a test's own call decide whether the payment provider accepts payments. */
    public static void setPaid(boolean accepted) {
        paid = accepted;
    }

    private final Map<String, String[]> accounts = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    private final List<String[]> products = new ArrayList<>();
    private final Map<String, Integer> prices = new LinkedHashMap<>();
    private final Map<String, Integer> discounts = new LinkedHashMap<>();
    private final List<Map<String, Object>> paymentTypes = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> paymentMethods = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> addTokens = new LinkedHashMap<>();
    private final Map<String, String> redirects = new LinkedHashMap<>();
    private int next = 1;

    @Override
    public void register(StandInServer server) {
        try {
            load(Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt")).resolveSibling("amcon.txt"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.get("routing", "amcon/products", request -> catalogue());
        server.get("routing", "files", request -> {
            StandInServer.Reply file = ContentService.file(request);
            return file != null ? file : StandInServer.Reply.status(404, "no such file");
        });
        server.post("amcon", "User/login", this::login);
        server.get("amcon", "User/user", request -> withUser(request, email -> data(user(accounts.get(email)))));
        server.post("amcon", "User/resetPassword", request -> {
            Map<String, Object> body = body(request);
            return accounts.containsKey(String.valueOf(body.get("email")))
                    ? StandInServer.Reply.status(204, "")
                    : error(400, 4, "Zu dieser E-Mail-Adresse gibt es kein Kundenkonto.");
        });
        // the webshop's registration page (a sign-in stand-in): its form creates the account and sends the browser on to redirectSuccess
        server.get("amconweb", "register/embedded", request -> StandInServer.Reply.bytes(("<!doctype html><html lang=\"de\"><body><form method=\"post\">"
                + "<input name=\"firstName\"><input name=\"lastName\"><input name=\"birthDate\" type=\"date\"><input name=\"email\">"
                + "<input name=\"password\" type=\"password\"><button>Registrieren</button></form></body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html; charset=utf-8"));
        server.post("amconweb", "register/embedded", request -> {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : request.body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String email = form.getOrDefault("email", "");
            if (!email.contains("@") || form.getOrDefault("password", "").length() < 8 || form.getOrDefault("birthDate", "").isEmpty()
                    || accounts.containsKey(email)) {
                return StandInServer.Reply.status(400, "Registrierung nicht möglich");
            }
            accounts.put(email, new String[]{"account", email, form.get("password"), "U" + next++, form.getOrDefault("firstName", ""),
                    form.getOrDefault("lastName", ""), form.get("birthDate")});
            return StandInServer.Reply.redirect(request.query("redirectSuccess", ""));
        });
        server.get("amcon", "Payment/paymentTypes", request -> withUser(request, email -> data(paymentTypes)));
        server.get("amcon", "Payment/paymentmethods", request -> withUser(request, email -> data(methods(email))));
        server.on("DELETE", "amcon", "Payment/paymentmethods/{id}", request -> withUser(request, email -> {
            boolean removed = methods(email).removeIf(m -> m.get("id").equals(request.path.get("id")));
            return removed ? data(methods(email)) : error(404, 20, "Das Zahlungsmittel gibt es nicht.");
        }));
        server.get("amcon", "Payment/paymentmethods/requestAdd/{type}", request -> withUser(request, email -> {
            String token = UUID.randomUUID().toString();
            addTokens.put(token, email);
            Map<String, Object> add = new LinkedHashMap<>();
            add.put("url", server.url("amconweb") + "payment/add/" + request.path.get("type") + "?token=" + token
                    + "&redirect=" + request.query("redirect", ""));
            add.put("clientToken", null);
            return data(add);
        }));
        server.post("amcon", "Payment/paymentmethods/Add", request -> withUser(request, email -> {
            methods(email).add(method("PM" + next++, 5, "PayPal", null));
            return StandInServer.Reply.status(204, "");
        }));
        server.get("amconweb", "payment/add/{type}", request -> {
            String email = addTokens.remove(request.query("token", ""));
            if (email == null) return StandInServer.Reply.status(403, "Link abgelaufen");
            String[] account = accounts.get(email);
            methods(email).add(method("PM" + next++, Integer.parseInt(request.path.get("type")), "Lastschrift",
                    account[4] + " " + account[5]));
            return StandInServer.Reply.redirect(request.query("redirect", "https://www.google.de/"));
        });
        server.get("amconweb", "payment/verify/{orderId}", request -> {
            Map<String, Object> order = find(request.path.get("orderId"));
            if (order == null) return StandInServer.Reply.status(404, "Bestellung unbekannt");
            if (!paid) return StandInServer.Reply.status(402, "Zahlung abgelehnt");
            issue(order);
            order.put("urlToVerification", null);
            return StandInServer.Reply.redirect(redirects.get(order.get("orderID")));
        });
        server.post("amcon", "Sales/prepareSale", request -> withUser(request, email -> prepare(email, body(request))));
        server.post("amcon", "Sales/executeSale", request -> withUser(request, email -> execute(email, server, body(request))));
        server.get("amcon", "Sales/orders", request -> withUser(request, email -> data(orders(email))));
        server.post("amcon", "Sales/validateMultiTicket", request -> withUser(request, email -> devalue(email, body(request))));
        server.post("amcon", "Sales/redeemDiscountCode", request -> withUser(request, email -> redeem(email, body(request))));
    }

    private void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "account": accounts.put(f[1], f); break;
                case "code": codes.put(f[1], f); break;
                case "product": products.add(f); break;
                case "price": prices.put(f[1] + "|" + f[2], Integer.parseInt(f[3])); break;
                case "discount": discounts.put(f[1], Integer.parseInt(f[2])); break;
                case "paymenttype":
                    Map<String, Object> type = new LinkedHashMap<>();
                    type.put("id", Integer.parseInt(f[1]));
                    type.put("label", f[2]);
                    paymentTypes.add(type);
                    break;
                case "paymentmethod":
                    Map<String, Object> method = method(f[2], Integer.parseInt(f[3]), f[4], f[5]);
                    ((Map<String, Object>) method.get("lastschriftDetails")).putAll(Map.of("iban", f[6], "bic", f[7], "bank", f[8]));
                    methods(f[1]).add(method);
                    break;
                default: throw new IOException("unknown row " + line);
            }
        }
    }

    // region catalogue and user

    private Map<String, Object> catalogue() {
        List<Object> direct = new ArrayList<>();
        for (String[] p : products) {
            String[] code = codes.get(p[3]);
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("id", Integer.parseInt(p[1]));
            product.put("filter1", p[2]);
            product.put("filter2", code[3]);
            product.put("ticketCode", p[3]);
            product.put("priceLevelExternalRef", p[4]);
            product.put("relationsNumber", p[5]);
            product.put("drucktext", code[3]);
            direct.add(product);
        }
        List<Object> whitelist = new ArrayList<>();
        for (String[] c : codes.values()) {
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("ticketCode", c[1]);
            code.put("ticketType", Integer.parseInt(c[2]));
            code.put("ticketText", c[3]);
            code.put("personen", c[4]);
            code.put("vorverkauf", c[5]);
            code.put("link", "");
            code.put("ticketInfo1", c[6]);
            code.put("ticketInfo2", c[7]);
            whitelist.add(code);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("productsDirektkauf", direct);
        response.put("ticketCodesWhitelist", whitelist);
        return response;
    }

    private Object login(StandInServer.Request request) throws IOException {
        Map<String, Object> body = body(request);
        String[] account = accounts.get(String.valueOf(body.get("email")));
        if (account == null || !account[2].equals(body.get("password"))) {
            return error(400, 3, "E-Mail-Adresse oder Passwort ist falsch.");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account[1]);
        return StandInServer.Reply.json(data(user(account))).header("authorization", token);
    }

    private static Map<String, Object> user(String[] account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account[3]);
        user.put("firstName", account[4]);
        user.put("lastName", account[5]);
        user.put("birthDate", account[6] + "T00:00:00");
        user.put("email", account[1]);
        return user;
    }

    private interface UserHandler {
        Object handle(String email) throws Exception;
    }

    /** Runs the handler for the account of the session token, or answers 401 (error code 11). */
    private Object withUser(StandInServer.Request request, UserHandler handler) throws Exception {
        String email = sessions.get(String.valueOf(request.header("authorization")));
        return email == null ? error(401, 11, "Ihre Sitzung ist abgelaufen.") : handler.handle(email);
    }

    private List<Map<String, Object>> methods(String email) {
        return paymentMethods.computeIfAbsent(email, e -> new ArrayList<>());
    }

    private static Map<String, Object> method(String id, int type, String label, String holder) {
        Map<String, Object> method = new LinkedHashMap<>();
        method.put("id", id);
        method.put("type", type);
        method.put("label", label);
        method.put("default", false);
        if (holder != null) method.put("lastschriftDetails", new LinkedHashMap<>(Map.of("holder", holder, "iban", "", "bic", "", "bank", "")));
        return method;
    }

    // endregion
    // region sales

    private List<Map<String, Object>> orders(String email) {
        return orders.computeIfAbsent(email, e -> new ArrayList<>());
    }

    private Map<String, Object> find(String orderId) {
        for (List<Map<String, Object>> list : orders.values()) {
            for (Map<String, Object> order : list) {
                if (order.get("orderID").equals(orderId)) return order;
            }
        }
        return null;
    }

    /** Prices each requested sale from the price table (ticket code and price level) as one order. */
    @SuppressWarnings("unchecked")
    private Object prepare(String email, Map<String, Object> body) throws ParseException {
        List<Object> tickets = new ArrayList<>();
        int total = 0;
        for (Object item : (List<Object>) body.get("requestedSales")) {
            Map<String, Object> sale = (Map<String, Object>) item;
            String[] code = codes.get(String.valueOf(sale.get("sortExternalRef")));
            Integer price = code == null ? null : prices.get(code[1] + "|" + sale.get("priceLevelExternalRef"));
            if (price == null) return error(400, 30, "Für dieses Ticket gibt es keinen Preis.");
            Date from = date(String.valueOf(sale.get("dateValid")));
            int type = Integer.parseInt(code[2]);
            boolean multi = type == 4 || type == 5;
            Map<String, Object> ticket = ticket(from, validTo(type, from), price, "Prepared");
            ticket.put("relationId", number(sale.get("relationID")));
            ticket.put("relationExternalId", sale.get("relationID"));
            ticket.put("priceLevelPrintText", String.valueOf(sale.get("priceLevelExternalRef")).replace("PS", ""));
            ticket.put("isMultiTicket", multi);
            ticket.put("ticketsRemaining", multi ? (type == 4 ? 4 : 10) : 0);
            ticket.put("passengerName", sale.get("passengerName"));
            ticket.put("sortExternalId", code[1]);
            ticket.put("passengerBirthDate", sale.get("passengerBirthDate"));
            ticket.put("priceExternalId", code[1] + "-" + sale.get("priceLevelExternalRef"));
            tickets.add(ticket);
            total += price;
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderID", "O" + next++);
        order.put("status", "Prepared");
        order.put("purchaseDate", format(new Date()));
        order.put("tickets", tickets);
        total(order, total);
        order.put("urlToVerification", null);
        orders(email).add(order);
        return data(order);
    }

    /**
     * Pays a prepared order with one of the account's payment methods. Without an accepted payment
     * the order waits for the provider's verification page and its tickets get no barcode.
     */
    @SuppressWarnings("unchecked")
    private Object execute(String email, StandInServer server, Map<String, Object> body) {
        Map<String, Object> order = find(String.valueOf(body.get("orderId")));
        if (order == null || !orders(email).contains(order) || !"Prepared".equals(order.get("status"))) {
            return error(400, 40, "Diese Bestellung kann nicht bezahlt werden.");
        }
        if (methods(email).stream().noneMatch(m -> m.get("id").equals(body.get("paymentMethodId")))) {
            return error(400, 41, "Bitte wählen Sie ein Zahlungsmittel.");
        }
        for (Object t : (List<Object>) order.get("tickets")) {
            Map<String, Object> ticket = (Map<String, Object>) t;
            if ((Integer) ticket.get("priceInCents") < 0) continue;
            ticket.put("status", "Created");
        }
        order.put("purchaseDate", format(new Date()));
        if (paid) {
            issue(order);
        } else {
            order.put("status", "PaymentVerificationRequired");
            order.put("urlToVerification", server.url("amconweb") + "payment/verify/" + order.get("orderID"));
            redirects.put((String) order.get("orderID"), String.valueOf(body.get("redirectURL")));
        }
        return data(order);
    }

    /** Marks a paid order created and gives its single tickets their barcodes. */
    @SuppressWarnings("unchecked")
    private static void issue(Map<String, Object> order) {
        order.put("status", "Created");
        for (Object t : (List<Object>) order.get("tickets")) {
            Map<String, Object> ticket = (Map<String, Object>) t;
            if ((Integer) ticket.get("priceInCents") >= 0 && !(Boolean) ticket.get("isMultiTicket")) ticket.put("vdvBarcode", barcode(ticket));
        }
    }

    /** Uses amountValidating rides of a multi-ticket from dateValid on, each as a child ticket. */
    @SuppressWarnings("unchecked")
    private Object devalue(String email, Map<String, Object> body) throws ParseException {
        for (Map<String, Object> order : orders(email)) {
            for (Object t : (List<Object>) order.get("tickets")) {
                Map<String, Object> parent = (Map<String, Object>) t;
                if (!parent.get("ticketID").equals(body.get("parentTicketGuid"))) continue;
                int amount = number(body.get("amountValidating"));
                int remaining = (Integer) parent.get("ticketsRemaining");
                if (!"Created".equals(order.get("status")) || amount < 1 || amount > remaining) {
                    return error(400, 50, "So viele Fahrten sind nicht mehr verfügbar.");
                }
                Date from = date(String.valueOf(body.get("dateValid")));
                List<Object> children = (List<Object>) parent.get("childTickets");
                for (int i = 0; i < amount; i++) {
                    Map<String, Object> child = ticket(from, validTo(3, from), 0, "Created");
                    child.put("passengerName", parent.get("passengerName"));
                    child.put("passengerBirthDate", parent.get("passengerBirthDate"));
                    child.put("sortExternalId", parent.get("sortExternalId"));
                    child.put("priceLevelPrintText", parent.get("priceLevelPrintText"));
                    child.put("vdvBarcode", barcode(child));
                    children.add(child);
                }
                parent.put("ticketsRemaining", remaining - amount);
                return data(order);
            }
        }
        return error(404, 51, "Das Ticket gibt es nicht.");
    }

    /** A known discount code adds a negative line (the code's amount off) to a prepared order. */
    @SuppressWarnings("unchecked")
    private Object redeem(String email, Map<String, Object> body) {
        Map<String, Object> order = find(String.valueOf(body.get("orderId")));
        Integer off = discounts.get(String.valueOf(body.get("discountCode")));
        if (order == null || !orders(email).contains(order) || !"Prepared".equals(order.get("status"))) {
            return error(400, 40, "Diese Bestellung kann nicht geändert werden.");
        }
        if (off == null) return error(400, 60, "Der Gutscheincode ist ungültig.");
        List<Object> tickets = (List<Object>) order.get("tickets");
        Map<String, Object> first = (Map<String, Object>) tickets.get(0);
        Map<String, Object> line = new LinkedHashMap<>(first);
        line.put("ticketID", "T" + next++);
        line.put("priceInCents", -off);
        tickets.add(line);
        total(order, Math.max(0, (Integer) order.get("totalBruttoInCents") - off));
        return data(order);
    }

    private Map<String, Object> ticket(Date from, Date to, int price, String status) {
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("ticketID", "T" + next++);
        ticket.put("startId", 0);
        ticket.put("endId", 0);
        ticket.put("relationId", 0);
        ticket.put("validFrom", format(from));
        ticket.put("validTo", format(to));
        ticket.put("priceInCents", price);
        ticket.put("isMultiTicket", false);
        ticket.put("ticketsRemaining", 0);
        ticket.put("childTickets", new ArrayList<>());
        ticket.put("creationDate", format(new Date()));
        ticket.put("status", status);
        return ticket;
    }

    /** End of validity by ticket type: 90 minutes for a single ride, else to the end of the period. */
    private static Date validTo(int type, Date from) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"), Locale.GERMANY);
        c.setTime(from);
        switch (type) {
            case 3: c.add(Calendar.MINUTE, 90); return c.getTime();
            case 0: c.add(Calendar.DAY_OF_MONTH, 1); c.set(Calendar.HOUR_OF_DAY, 3); break;
            case 1: c.add(Calendar.DAY_OF_MONTH, 7); break;
            case 2: c.add(Calendar.MONTH, 1); c.set(Calendar.DAY_OF_MONTH, 1); c.set(Calendar.HOUR_OF_DAY, 0); break;
            default: c.add(Calendar.YEAR, 1); break;
        }
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    /** The ticket's data as the hex string of the VDV barcode the app draws as an Aztec code. */
    private static String barcode(Map<String, Object> ticket) {
        StringBuilder hex = new StringBuilder();
        String content = ticket.get("ticketID") + "|" + ticket.get("sortExternalId") + "|" + ticket.get("validFrom") + "|" + ticket.get("validTo");
        for (byte b : content.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static void total(Map<String, Object> order, int brutto) {
        order.put("totalBruttoInCents", brutto);
        order.put("totalVatInCents", Math.round(brutto * 7 / 107f));
    }

    // endregion

    private static Map<String, Object> data(Object item) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("data", item instanceof List ? item : List.of(item));
        return response;
    }

    private static StandInServer.Reply error(int status, int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("fieldName", "");
        error.put("errorCode", code);
        error.put("errorMessage", message);
        error.put("customerErrorMessage", message);
        return StandInServer.Reply.json(Map.of("error", List.of(error))).withStatus(status);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(StandInServer.Request request) throws IOException {
        Map<String, Object> body = new Moshi.Builder().build().adapter(Map.class).fromJson(request.body);
        return body == null ? Map.of() : body;
    }

    private static int number(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format;
    }

    private static String format(Date date) {
        return dateFormat().format(date);
    }

    private static Date date(String text) throws ParseException {
        return dateFormat().parse(text);
    }
}
