package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.aztec.AztecWriter;
import com.squareup.moshi.Moshi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The HEAG ticketing backend of the stand-in server (mount heag, the host root), answering from
 * stubs/server/data/heag.txt: login with the credentials in the authorization header, user data,
 * sign-up, password, addresses (Account/..., HeagApp/...), pay methods (Account/..., Payment/...,
 * Logpay/...), the product search priced by the tariff zones of the stops a route names
 * (Search/...), orders and tickets with an Aztec barcode (Shop/...), and the ticket feedback on the
 * smart-routing mount (contact). Payment is a billing stand-in: orders are refused as unpaid
 * (PaymentError) unless a test calls {@link #setPaid(boolean)}.
 */
public final class HeagService implements StandInServer.Area {

    private static volatile boolean paid;

    /** Lets a test's own call decide whether the payment provider accepts payments. */
    public static void setPaid(boolean accepted) {
        paid = accepted;
    }

    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> zones = new LinkedHashMap<>();
    private final Map<String, String> texts = new LinkedHashMap<>();
    private final Map<String, String[]> products = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> payMethods = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String[]> registrations = new LinkedHashMap<>();
    private int next = 1;
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        try {
            load(Paths.get(System.getProperty("standin.data", "stubs/server/data/muenster.txt")).resolveSibling("heag.txt"));
        } catch (IOException | ParseException e) {
            throw new IllegalStateException(e);
        }
        on("GET", "Account/Login", this::login);
        on("GET", "Account/GetUserData", request -> withUser(request, users::get));
        on("POST", "HeagApp/SignUpWithAddress", request -> signUp(body(request)));
        on("POST", "Account/ChangeUserData", request -> withUser(request, email -> {
            Map<String, Object> body = body(request);
            Map<String, Object> user = users.get(email);
            for (String key : new String[]{"firstName", "lastName", "gender", "birthDate", "phoneNumber"}) {
                if (body.get(key) != null) user.put(key, body.get(key));
            }
            return done();
        }));
        on("POST", "Account/CreateAddress", request -> withUser(request, email -> {
            Map<String, Object> address = new LinkedHashMap<>(body(request));
            address.put("id", "AD" + next++);
            addresses(email).add(address);
            return done();
        }));
        on("POST", "Account/EditAddress", request -> withUser(request, email -> {
            Map<String, Object> address = body(request);
            List<Map<String, Object>> list = addresses(email);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("id").equals(address.get("id"))) {
                    list.set(i, new LinkedHashMap<>(address));
                    return done();
                }
            }
            return error(400, "InvalidData", "Die Adresse gibt es nicht.");
        }));
        on("POST", "Account/ForgotPassword", request -> passwords.containsKey(String.valueOf(body(request).get("email")))
                ? done() : error(400, "EMailInvalid", "Unbekannte E-Mail-Adresse"));
        on("GET", "Account/ResendActivationEmail", request -> passwords.containsKey(request.query("email", ""))
                ? done() : error(400, "EMailInvalid", "Unbekannte E-Mail-Adresse"));
        on("POST", "Account/ChangePassword", request -> withUser(request, email -> {
            Map<String, Object> body = body(request);
            if (!passwords.get(email).equals(body.get("oldPassword"))) return error(400, "OldPasswordInvalid", "Altes Passwort falsch");
            String rule = passwordRule(String.valueOf(body.get("newPassword")));
            if (rule != null) return error(400, rule, "Passwortregel verletzt");
            passwords.put(email, String.valueOf(body.get("newPassword")));
            return done();
        }));
        on("GET", "Account/GetPayMethods", request -> withUser(request, this::methods));
        on("POST", "Account/DeactivatePayMethod", request -> withUser(request, email -> {
            Object id = body(request).get("id");
            return methods(email).removeIf(m -> m.get("id").equals(id)) ? done() : error(400, "InvalidPayMethod", "Unbekannt");
        }));
        on("POST", "Payment/StartPayMethodRegistration", request -> withUser(request, email -> {
            Map<String, Object> body = body(request);
            String id = "PM" + (100 + next++);
            registrations.put(id, new String[]{email, String.valueOf(body.get("type"))});
            String content = Base64.getEncoder().encodeToString(("payMethodId=" + id).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("htmlCode", "<html><body><a id=\"done\" href=\"https://" + body.get("successRedirectUrl") + "?content="
                    + URLEncoder.encode(content, StandardCharsets.UTF_8) + "\">Zahlungsmittel bestätigen</a></body></html>");
            answer.put("payMethodId", id);
            return answer;
        }));
        on("POST", "Payment/CompletePayMethodRegistration", request -> withUser(request, email -> {
            Object params = body(request).get("paymentProviderSpecificParameters");
            String[] registration = params instanceof Map ? registrations.remove(String.valueOf(((Map<?, ?>) params).get("payMethodId"))) : null;
            if (registration == null || !registration[0].equals(email)) return error(400, "InvalidPayMethod", "Registrierung unbekannt");
            Map<String, Object> user = users.get(email);
            methods(email).add(method(String.valueOf(((Map<?, ?>) params).get("payMethodId")), registration[1],
                    registration[1] + " " + user.get("lastName"), user.get("firstName") + " " + user.get("lastName"), inYears(4)));
            return done();
        }));
        on("POST", "Logpay/CreateSepaPayMethod", request -> withUser(request, email -> {
            Map<String, Object> body = body(request);
            String iban = String.valueOf(body.get("iban")).replace(" ", "");
            if (iban.length() < 15) return error(400, "InvalidData", "IBAN ungültig");
            methods(email).add(method("PM" + (100 + next++), "Sepa", iban.substring(0, 4) + " **** " + iban.substring(iban.length() - 4),
                    body.get("firstName") + " " + body.get("lastName"), inYears(10)));
            return done();
        }));
        on("GET", "Search/GetAllResources", request -> {
            List<Map<String, Object>> resources = new ArrayList<>();
            texts.forEach((id, content) -> resources.add(map("id", id, "language", "de", "content", content)));
            return map("resources", resources);
        });
        on("POST", "Search/FindProductsByInformation", request -> {
            String[] relation = relation(String.valueOf(body(request).get("informationSystemResult")));
            if (relation == null) return error(400, "MissingData", "Die Verbindung nennt keinen Start und kein Ziel.");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] row : products.values()) list.add(product(row, relation[0], relation[1]));
            return map("0", list);
        });
        on("POST", "Search/FindProductsWithProductRequest", request -> {
            String[] key = String.valueOf(body(request).get("productRequest")).split(";");
            List<Map<String, Object>> list = new ArrayList<>();
            if (key.length == 3 && products.containsKey(key[0]) && zones.containsKey(key[1]) && zones.containsKey(key[2])) {
                list.add(product(products.get(key[0]), key[1], key[2]));
            }
            return list;
        });
        on("POST", "Shop/OrderShoppingCart", request -> withUser(request, email -> order(email, body(request))));
        on("POST", "Shop/GetOrdersWithActiveTickets", request -> withUser(request, this::tickets));
        // the ticket feedback goes to the contact form of the smart-routing backend
        server.post("routing", "contact", request -> {
            Map<String, Object> body = body(request);
            if (String.valueOf(body.get("text")).isBlank() || !String.valueOf(body.get("email")).contains("@")) {
                return StandInServer.Reply.status(400, "email and text needed");
            }
            return done();
        });
        on("POST", "Shop/SendInvoiceMail", request -> withUser(request, email -> {
            String id = String.valueOf(number(body(request).get("orderId")));
            if (tickets(email).stream().noneMatch(t -> t.get("id").equals(id))) return error(400, "OrderReferenceNotFound", "Bestellung unbekannt");
            return addresses(email).isEmpty() ? error(400, "NoInvoiceAddress", "Keine Rechnungsadresse") : done();
        }));
    }

    // The server answers on several threads at once; the backend's data changes one request at a time.
    private void on(String method, String path, StandInServer.Handler handler) {
        server.on(method, "heag", path, request -> {
            synchronized (this) {
                return handler.handle(request);
            }
        });
    }

    private void load(Path file) throws IOException, ParseException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "account":
                    passwords.put(f[1], f[2]);
                    users.put(f[1], map("customerNumber", f[3], "phoneNumber", f[8], "birthDate", f[7] + "T00:00:00",
                            "firstName", f[4], "lastName", f[5], "gender", f[6], "email", f[1], "addresses", new ArrayList<>()));
                    break;
                case "address":
                    Map<String, Object> user = users.get(f[1]);
                    addresses(f[1]).add(map("id", f[2], "invoiceEmail", f[1], "addressType", "AddressInvoice", "isCompanyAddress", false,
                            "firstname", user.get("firstName"), "lastname", user.get("lastName"),
                            "salutation", "Female".equals(user.get("gender")) ? "Madam" : "Sir",
                            "street", f[3], "houseNumber", f[4], "zip", f[5], "city", f[6]));
                    break;
                case "zone": zones.put(f[1], f[2]); break;
                case "resource": texts.put(f[1], f[2]); break;
                case "product": products.put(f[1], f); break;
                case "paymethod": methods(f[1]).add(method(f[2], f[3], f[4], f[5], f[6] + "T00:00:00")); break;
                default: throw new IOException("unknown row " + line);
            }
        }
    }

    // region accounts

    private Object login(StandInServer.Request request) {
        String header = String.valueOf(request.header("authorization"));
        String[] credential = header.startsWith("Base ")
                ? new String(Base64.getDecoder().decode(header.substring(5)), StandardCharsets.UTF_8).split(":", 2)
                : new String[0];
        if (credential.length != 2 || !credential[1].equals(passwords.get(credential[0]))) {
            return error(401, "WrongCredentials", "Anmeldung fehlgeschlagen");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, credential[0]);
        return map("user", users.get(credential[0]), "token", token);
    }

    private Object signUp(Map<String, Object> body) {
        String email = String.valueOf(body.get("email"));
        if (passwords.containsKey(email)) return error(400, "NoDoubleOptIn", "Konto besteht");
        String rule = passwordRule(String.valueOf(body.get("password")));
        if (rule != null) return error(400, rule, "Passwortregel verletzt");
        passwords.put(email, String.valueOf(body.get("password")));
        Map<String, Object> user = new LinkedHashMap<>(body);
        user.remove("password");
        user.put("customerNumber", "HC" + (2000 + next++));
        List<Map<String, Object>> addresses = new ArrayList<>();
        for (Object address : (List<?>) body.getOrDefault("addresses", List.of())) {
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) address);
            copy.put("id", "AD" + next++);
            addresses.add(copy);
        }
        user.put("addresses", addresses);
        users.put(email, user);
        return done();
    }

    /** The error code of the password rule the password breaks, or null. */
    private static String passwordRule(String password) {
        if (password.length() < 8) return "PasswordLengthNotValid";
        if (password.chars().noneMatch(Character::isUpperCase)) return "PasswordUpperCharactersCountNotValid";
        if (password.chars().noneMatch(Character::isDigit)) return "PasswordNumericCharactersCountNotValid";
        if (password.chars().allMatch(Character::isLetterOrDigit)) return "PasswordSpecialCharactersCountNotValid";
        return null;
    }

    private interface UserHandler {
        Object handle(String email) throws Exception;
    }

    /** Runs the handler for the account of the session token the app sends ("bearer" + Base64). */
    private Object withUser(StandInServer.Request request, UserHandler handler) throws Exception {
        String header = String.valueOf(request.header("authorization"));
        String email = null;
        if (header.startsWith("bearer ")) {
            try {
                email = sessions.get(new String(Base64.getDecoder().decode(header.substring(7)), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
                // not a token of this server
            }
        }
        return email == null ? error(401, "TokenExpired", "Sitzung abgelaufen") : handler.handle(email);
    }

    private List<Map<String, Object>> addresses(String email) {
        return (List<Map<String, Object>>) users.get(email).get("addresses");
    }

    private List<Map<String, Object>> methods(String email) {
        return payMethods.computeIfAbsent(email, e -> new ArrayList<>());
    }

    private static Map<String, Object> method(String id, String type, String info, String holder, String validTo) {
        return map("id", id, "info", info, "holder", holder, "validTo", validTo, "type", type);
    }

    // endregion
    // region products

    /** Start and destination: the first and the last stop of the tariff zones the text names. */
    private String[] relation(String text) {
        String start = null;
        String destination = null;
        int first = Integer.MAX_VALUE;
        int last = -1;
        for (String stop : zones.keySet()) {
            int at = text.indexOf(stop);
            if (at < 0) continue;
            if (at < first) {
                first = at;
                start = stop;
            }
            int end = text.lastIndexOf(stop);
            if (end > last) {
                last = end;
                destination = stop;
            }
        }
        return start == null || start.equals(destination) ? null : new String[]{start, destination};
    }

    private int level(String start, String destination) {
        return zones.get(start).equals(zones.get(destination)) ? 1 : 2;
    }

    private Map<String, Object> product(String[] row, String start, String destination) {
        int level = level(start, destination);
        String unit = row[8];
        boolean presale = "1".equals(row[9]);
        int travellers = Integer.parseInt(row[7]);
        Map<String, Object> parameters = new LinkedHashMap<>();
        parameters.put("tariffClassParameter", map("id", row[6], "type", "TariffClass"));
        parameters.put("priceLevelParameter", map("id", String.valueOf(level), "type", "PriceLevel", "titleResourceId", "LBL_PRICELEVEL_" + level));
        parameters.put("tripDateParameter", map("timeValidityUnit", unit, "purchaseInAdvanceAllowed", presale,
                "purchaseInAdvanceTimeWindow", presale ? 30 : 0, "tripDateNowSelected", true, "type", "TripDate"));
        List<String> required = new ArrayList<>(List.of("TripDate", "PriceLevel", "TariffClass"));
        if (travellers > 0) {
            parameters.put("travellerParameter", map("count", travellers, "lessAllowed", true, "type", "TravellerName", "travellers", List.of()));
            required.add("TravellerName");
        }
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", row[1] + "-" + level);
        product.put("productClassId", row[1]);
        product.put("groupNameResourceId", row[3]);
        product.put("productNameResourceId", row[2]);
        product.put("productDetailResourceId", row[4]);
        product.put("productHintResourceId", row[5]);
        product.put("name", texts.get(row[2]) + ("Kinder".equals(row[6]) ? " Kind" : ""));
        product.put("price", Double.parseDouble(row[9 + level]));
        product.put("currency", "EUR");
        product.put("tarifId", "HEAG-" + level);
        product.put("tarifInfo", texts.get("LBL_PRICELEVEL_" + level));
        product.put("validityRules", map("maxPurchaseDate", presale ? format(days(30)) : null, "selectionUnit", unit));
        product.put("maxEntitlementCount", 1);
        product.put("buyingWithoutEntitlementActivationPossible", false);
        product.put("doNotCreateTicketOnPurchase", false);
        product.put("requestedCredentials", "NameOnly");
        product.put("referenceData", map("type", "NameOnly"));
        product.put("relation", map("start", point(start), "destination", point(destination), "vias", List.of()));
        product.put("productParameterSets", List.of(map("productParameters", parameters)));
        product.put("requiredParameters", required);
        product.put("productRequest", row[1] + ";" + start + ";" + destination);
        product.put("additionalInfo", map("ViaText", "ohne Umweg", "TZNameStart", start, "TZNameDest", destination));
        product.put("pv", "HEAG");
        product.put("isRefund", false);
        product.put("isRefunded", false);
        return product;
    }

    private Map<String, Object> point(String stop) {
        return map("id", stop, "name", stop, "type", "Station", "zoneId", zones.get(stop), "zoneDescription", "Tarifgebiet " + zones.get(stop));
    }

    // endregion
    // region orders and tickets

    private List<Map<String, Object>> tickets(String email) {
        return orders.computeIfAbsent(email, e -> new ArrayList<>());
    }

    private Object order(String email, Map<String, Object> body) throws ParseException, IOException {
        Map<String, Object> method = (Map<String, Object>) body.get("payMethod");
        Map<String, Object> known = methods(email).stream().filter(m -> method != null && m.get("id").equals(method.get("id"))).findFirst().orElse(null);
        if (known == null) return error(400, "InvalidPayMethod", "Zahlungsmittel unbekannt");
        List<?> items = (List<?>) ((Map<String, Object>) body.get("shoppingCart")).get("items");
        Map<String, Object> item = (Map<String, Object>) ((Map<String, Object>) items.get(0)).get("product");
        String[] key = String.valueOf(item.get("productRequest")).split(";");
        if (key.length != 3 || !products.containsKey(key[0])) return error(400, "ProductInvalid", "Produkt unbekannt");
        if (!paid) return error(400, "PaymentError", "Zahlung abgelehnt");
        Map<String, Object> product = product(products.get(key[0]), key[1], key[2]);
        // the trip date and the traveller names the app sent
        Date start = new Date();
        Map<String, Object> sent = (Map<String, Object>) ((Map<String, Object>) ((List<?>) item.get("productParameterSets")).get(0)).get("productParameters");
        Map<String, Object> tripDate = (Map<String, Object>) sent.get("tripDateParameter");
        if (tripDate != null && Boolean.FALSE.equals(tripDate.get("tripDateNowSelected")) && tripDate.get("selectedDate") != null) {
            start = parse(String.valueOf(tripDate.get("selectedDate")));
        }
        Map<String, Object> travellers = (Map<String, Object>) sent.get("travellerParameter");
        if (travellers != null) {
            ((Map<String, Object>) ((Map<String, Object>) ((List<?>) product.get("productParameterSets")).get(0)).get("productParameters"))
                    .put("travellerParameter", travellers);
        }
        Map<String, Object> ticket = ticket(email, next++, product, known, new Date(), start);
        tickets(email).add(ticket);
        return ticket;
    }

    private Map<String, Object> ticket(String email, int id, Map<String, Object> product, Map<String, Object> method, Date bought, Date start)
            throws IOException {
        Map<String, Object> user = users.get(email);
        Date end = validTo(start, String.valueOf(((Map<?, ?>) product.get("validityRules")).get("selectionUnit")));
        Map<String, Object> info = (Map<String, Object>) product.get("additionalInfo");
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("vuLogo", "HEAG");
        meta.put("ticketId", "T" + id);
        meta.put("validFrom", format(start));
        meta.put("companyName", "HEAG mobilo");
        meta.put("tariffProductName", product.get("name"));
        meta.put("price", String.format(Locale.GERMANY, "%.2f", (Double) product.get("price")));
        meta.put("purchaseDate", format(bought));
        meta.put("validTo", format(end));
        meta.put("createdOn", format(bought));
        meta.put("currencyCode", "EUR");
        meta.put("travelStartStation", info.get("TZNameStart"));
        meta.put("travelOrigin", info.get("TZNameStart"));
        meta.put("validityText", "gültig bis " + format(end));
        meta.put("travelDestination", info.get("TZNameDest"));
        meta.put("viaText", info.get("ViaText"));
        meta.put("priceLevel", String.valueOf(product.get("tarifId")).substring(5));
        meta.put("travellerName", user.get("firstName") + " " + user.get("lastName"));
        meta.put("identificationMedium", "Personalausweis");
        meta.put("productLegalDesc", "Es gelten die Beförderungsbedingungen.");
        meta.put("pv", "HEAG");
        Object travellers = ((Map<?, ?>) ((Map<?, ?>) ((List<?>) product.get("productParameterSets")).get(0)).get("productParameters")).get("travellerParameter");
        if (travellers instanceof Map) {
            int n = 1;
            for (Object traveller : (List<?>) ((Map<?, ?>) travellers).get("travellers")) {
                meta.put("traveller" + n + "GivenName", ((Map<?, ?>) traveller).get("firstName"));
                meta.put("traveller" + n++ + "FamilyName", ((Map<?, ?>) traveller).get("lastName"));
            }
        }
        meta.put("barcodeValidFrom", format(start));
        Map<String, Object> sale = new LinkedHashMap<>(product);
        sale.put("receiptReferenceNumber", "R" + id);
        sale.put("cancellationState", "Cancelable");
        sale.put("entitlements", List.of(map("id", "E" + id, "barcode", barcode("HEAG;T" + id + ";" + product.get("productRequest") + ";" + format(start) + ";" + format(end)), "metaData", meta)));
        return map("id", String.valueOf(id), "totalPrice", product.get("price"), "timeOfPurchase", format(bought),
                "payMethod", method, "cancellationState", "Cancelable", "sales", List.of(sale));
    }

    /** End of validity: 90 minutes for single trips, else 3 o'clock after the last day of the period. */
    private static Date validTo(Date start, String unit) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"), Locale.GERMANY);
        calendar.setTime(start);
        if ("Minute".equals(unit)) {
            calendar.add(Calendar.MINUTE, 90);
            return calendar.getTime();
        }
        if ("Week".equals(unit)) calendar.add(Calendar.DAY_OF_MONTH, 6);
        if ("Month".equals(unit)) calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 3);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /** The ticket's Aztec code as a Base64 PNG, as the app's barcode view shows it. */
    private static String barcode(String contents) throws IOException {
        BitMatrix matrix = new AztecWriter().encode(contents, BarcodeFormat.AZTEC, 0, 0);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    // endregion
    // region helpers

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format;
    }

    private static String format(Date date) {
        return dateFormat().format(date);
    }

    private static Date parse(String date) throws ParseException {
        return dateFormat().parse(date);
    }

    private static Date days(int days) {
        return new Date(System.currentTimeMillis() + days * 86_400_000L);
    }

    private static String inYears(int years) {
        return format(days(365 * years));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static StandInServer.Reply done() {
        return StandInServer.Reply.status(204, "");
    }

    /** The backend's error body: the app shows its own text for the error code. */
    private static StandInServer.Reply error(int status, String code, String message) {
        return StandInServer.Reply.json(map("message", message, "error", code, "errorCode", status)).withStatus(status);
    }

    private static Map<String, Object> body(StandInServer.Request request) throws IOException {
        Map<String, Object> body = new Moshi.Builder().build().adapter(Map.class).fromJson(request.body);
        return body == null ? Map.of() : body;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    // endregion
}
