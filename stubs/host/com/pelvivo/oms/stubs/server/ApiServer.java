// Stand-in for the app's REST API server (the backend behind URL.BASE_URL), for the tests and the
// start: a loopback HTTP server answering every endpoint of the app's *Api interfaces from in-memory
// state seeded from seed.json beside this class. Bearer tokens expire (401) and are refreshed,
// uploads are kept and served back under uploads/, bulk orders are read from an uploaded .xlsx and
// the sample .xlsx is generated on request.
package com.pelvivo.oms.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ApiServer {

    /** One request as received: method, path (no leading slash), query and body text. */
    public record Request(String method, String path, String query, String body) {
    }

    private record Session(int customerId, Integer authId, long expiresAt) {
    }

    private record Reply(int code, String contentType, byte[] body) {
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /** Bulk sheet columns (header text → order field); the first three are required. */
    static final String[][] SHEET_COLUMNS = {{"Vehicle Number", "vehicle_no"}, {"Product", "fuel_type"},
            {"Quantity", "quantity"}, {"Driver Name", "driver_name"}, {"Trip Number", "trip_number"}};
    static final int SUPPORT_USER_ID = 1;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, Reply> interposed = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-server");
        t.setDaemon(true);
        return t;
    });

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, "seed.json"),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        }
        db.remove("_comment");
        db.remove("files").getAsJsonObject().entrySet()
                .forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonObject o : rows("orders")) {
            String[] hm = o.remove("time").getAsString().split(":");
            o.addProperty("order_date", now.minusDays(o.remove("days_ago").getAsLong())
                    .withHour(Integer.parseInt(hm[0])).withMinute(Integer.parseInt(hm[1])).withSecond(0).format(DATE_TIME));
        }
        for (JsonObject p : rows("payments")) {
            LocalDateTime day = now.minusDays(p.remove("payment_date_days_ago").getAsLong());
            p.addProperty("payment_date", day.toLocalDate().toString());
            p.addProperty("added_on", day.format(DATE_TIME));
        }
        for (JsonObject m : rows("messages")) {
            m.addProperty("chat_date_time", now.minusMinutes(m.remove("minutes_ago").getAsLong()).format(DATE_TIME));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server replacement at " + server.baseUrl());
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Requests received so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** A copy of one state table: customers, authorized_persons, plants, products, orders, payments, messages. */
    public synchronized JsonArray table(String name) {
        return db.getAsJsonArray(name).deepCopy();
    }

    /** Bytes of a kept file by its URL or its path (uploads/...), or null. */
    public synchronized byte[] file(String urlOrPath) {
        return files.get(urlOrPath.replaceFirst("^https?://[^/]+/", ""));
    }

    /**
     * Stands for what may sit in front of the API, such as a gateway whose back end is down: the
     * next call to path gets this reply instead of the API's own.
     */
    public synchronized void interpose(String path, int code, String contentType, String body) {
        interposed.put(path, new Reply(code, contentType, body.getBytes(StandardCharsets.UTF_8)));
    }

    /** Makes every access token issued so far expire now. */
    public synchronized void expireTokens() {
        tokens.replaceAll((k, s) -> new Session(s.customerId(), s.authId(), 0));
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = ex.getRequestURI().getRawQuery();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                Map<String, Multipart.Part> parts = Multipart.parse(body, type);
                requests.add(new Request(ex.getRequestMethod(), path, query, parts.isEmpty()
                        ? new String(body, StandardCharsets.UTF_8) : describe(parts)));
                try {
                    reply = interposed.containsKey(path) ? interposed.remove(path) : route(ex.getRequestMethod() + " " + path, form(query), body, parts,
                            ex.getRequestHeaders().getFirst("Authorization"));
                } catch (ApiError e) {
                    reply = error(e.code, e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(String call, Map<String, String> query, byte[] body, Map<String, Multipart.Part> parts,
                        String authorization) throws IOException {
        switch (call) {
            case "POST public/user/login":
                return login(json(body));
            case "POST public/user/refresh-token":
                return refresh(form(new String(body, StandardCharsets.UTF_8)));
            case "GET public/sample/bulk_order_sample.xlsx":
                return sampleSheet();
            default:
        }
        String path = call.substring(call.indexOf(' ') + 1);
        if (call.startsWith("GET uploads/") && files.containsKey(path)) {
            return new Reply(200, mime(path), files.get(path));
        }
        if (!path.startsWith("api/")) {
            throw new ApiError(404, "Not found");
        }
        Session s = session(authorization);
        return switch (call) {
            case "POST api/changePassword" -> changePassword(s, json(body));
            case "GET api/getUserDashboard" -> dashboard(s, query);
            case "POST api/getCustomerOrderList" -> orderList(s, json(body));
            case "GET api/getPlantsList" -> ok("Plants list", table("plants"));
            case "POST api/placeNewOrder" -> placeOrder(s, json(body));
            case "PUT api/updateProcessingOrder" -> updateOrder(s, json(body));
            case "GET api/cancelOrder" -> cancelOrder(s, query);
            case "POST api/importOrdersFromExcel" -> importOrders(s, parts);
            case "GET api/getCustomerPaymentsRequests" -> paymentList(s);
            case "POST api/addCustomerPayments" -> addPayment(s, parts);
            case "GET api/getAuthorizedPersonList" -> authorizedPersons(s);
            case "POST api/addAuthorizedPerson" -> saveAuthorizedPerson(s, json(body), false);
            case "POST api/updateAuthorizedPerson" -> saveAuthorizedPerson(s, json(body), true);
            case "POST api/updateAPStatus" -> authorizedPersonStatus(s, json(body));
            case "GET api/getRTMToken" -> rtmToken(s, query);
            case "POST api/getSingleChatMessagesList" -> messages(s, json(body));
            case "POST api/addNewChatMessage" -> addMessage(s, json(body));
            case "POST api/uploadChatImage" -> uploadChatImage(s, parts);
            default -> throw new ApiError(404, "Not found");
        };
    }

    // ---- log-in and tokens ----

    private Reply login(JsonObject req) {
        String user = str(req, "user_name").trim();
        String password = str(req, "password");
        if (password.isEmpty()) {
            throw new ApiError(400, "Invalid user name or password");
        }
        for (JsonObject c : rows("customers")) {
            if (user.equalsIgnoreCase(str(c, "username")) && password.equals(str(c, "password"))) {
                return ok("Login successfully", issueTokens(c, new Session(num(c, "customer_id"), null, 0)));
            }
        }
        for (JsonObject ap : rows("authorized_persons")) {
            if (user.equalsIgnoreCase(str(ap, "username")) && password.equals(str(ap, "password"))) {
                if (!"Y".equals(str(ap, "status"))) {
                    throw new ApiError(403, "Your account is inactive. Please contact your customer.");
                }
                return ok("Login successfully", issueTokens(ap, new Session(num(ap, "customer_id"), num(ap, "auth_id"), 0)));
            }
        }
        throw new ApiError(400, "Invalid user name or password");
    }

    private Reply refresh(Map<String, String> form) {
        Session byRefresh = refreshTokens.get(form.get("refresh_token"));
        Session byToken = tokens.get(form.get("token"));
        if (byRefresh == null || byToken == null || byRefresh.customerId() != byToken.customerId()
                || !Objects.equals(byRefresh.authId(), byToken.authId())) {
            throw new ApiError(400, "Invalid refresh token. Please log in again.");
        }
        return ok("Token refreshed", issueTokens(account(byRefresh), byRefresh));
    }

    private JsonObject issueTokens(JsonObject account, Session who) {
        account.addProperty("last_access", LocalDateTime.now().withNano(0).format(DATE_TIME));
        String token = randomHex(24);
        String refreshToken = randomHex(32);
        long ttl = Long.getLong("oms.token_ttl_ms", 10 * 60 * 1000L);
        tokens.put(token, new Session(who.customerId(), who.authId(), System.currentTimeMillis() + ttl));
        refreshTokens.put(refreshToken, who);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("refresh_token", refreshToken);
        data.add("user", userData(who));
        return data;
    }

    private Session session(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            throw new ApiError(401, "Authorization token is missing");
        }
        Session s = tokens.get(authorization.substring(7).trim());
        if (s == null) {
            throw new ApiError(401, "Invalid token");
        }
        if (s.expiresAt() <= System.currentTimeMillis()) {
            throw new ApiError(401, "Token expired");
        }
        return s;
    }

    private JsonObject userData(Session s) {
        JsonObject c = customer(s);
        JsonObject u = new JsonObject();
        for (String key : new String[]{"customer_id", "customer_no", "customer_number", "customer_name", "cust_mobile",
                "cust_email", "cus_payment_type"}) {
            u.add(key, c.get(key));
        }
        JsonObject account = account(s);
        u.addProperty("user_type", s.authId() == null ? 1 : 2);
        u.add("last_access", account.get("last_access"));
        u.add("username", account.get("username"));
        u.add("mobile", account.get(s.authId() == null ? "cust_mobile" : "mobile"));
        u.add("email", account.get(s.authId() == null ? "cust_email" : "email"));
        if (s.authId() != null) {
            u.addProperty("auth_id", s.authId());
            u.add("a_name", account.get("a_name"));
            u.add("designation", account.get("designation"));
        }
        return u;
    }

    private Reply changePassword(Session s, JsonObject req) {
        JsonObject account = account(s);
        if (!str(req, "old_pass").equals(str(account, "password"))) {
            throw new ApiError(400, "Old password is incorrect");
        }
        if (str(req, "new_pass").isBlank()) {
            throw new ApiError(400, "Please enter a new password");
        }
        account.addProperty("password", str(req, "new_pass"));
        return ok("Password changed successfully", null);
    }

    // ---- dashboard ----

    private Reply dashboard(Session s, Map<String, String> query) {
        account(s).addProperty("device_token", query.getOrDefault("device_token", ""));
        double placed = 0;
        double completed = 0;
        int placedCount = 0;
        int completedCount = 0;
        LocalDate today = LocalDate.now();
        Map<YearMonth, Double> monthly = new LinkedHashMap<>();
        Map<LocalDate, Double> daily = new LinkedHashMap<>();
        for (int i = 5; i >= 0; i--) {
            monthly.put(YearMonth.from(today).minusMonths(i), 0.0);
        }
        for (int i = 6; i >= 0; i--) {
            daily.put(today.minusDays(i), 0.0);
        }
        for (JsonObject o : customerRows("orders", s)) {
            double amount = dbl(o, "net_amt");
            if ("Placed".equals(str(o, "order_status"))) {
                placed += amount;
                placedCount++;
            } else if ("Completed".equals(str(o, "order_status"))) {
                completed += amount;
                completedCount++;
                LocalDate day = LocalDateTime.parse(str(o, "order_date"), DATE_TIME).toLocalDate();
                monthly.computeIfPresent(YearMonth.from(day), (k, v) -> v + amount);
                daily.computeIfPresent(day, (k, v) -> v + amount);
            }
        }
        double paid = 0;
        for (JsonObject p : customerRows("payments", s)) {
            if ("Approved".equals(str(p, "status"))) {
                paid += dbl(p, "amount");
            }
        }
        double credit = dbl(customer(s), "credit_limit");
        JsonObject d = new JsonObject();
        d.addProperty("credit_limit", credit);
        d.addProperty("limit_available", round(Math.max(0, Math.min(credit, credit - placed - completed + paid))));
        d.addProperty("placed_orders_count", placedCount);
        d.addProperty("placed_orders_amount", String.format(Locale.US, "%.2f", placed));
        d.addProperty("completed_orders_count", completedCount);
        d.addProperty("completed_orders_amount", String.format(Locale.US, "%.2f", completed));
        JsonArray months = new JsonArray();
        monthly.forEach((m, v) -> months.add(point("month", m.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), v)));
        JsonArray days = new JsonArray();
        daily.forEach((day, v) -> days.add(point("day_of_Week", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), v)));
        d.add("spending_overview", months);
        d.add("weekly_overview", days);
        return ok("Dashboard", d);
    }

    private static JsonObject point(String labelKey, String label, double total) {
        JsonObject p = new JsonObject();
        p.addProperty("total_expense", round(total));
        p.addProperty(labelKey, label);
        return p;
    }

    // ---- orders ----

    private Reply orderList(Session s, JsonObject req) {
        String status = str(req, "order_status");
        String search = str(req, "order_no").trim().toLowerCase(Locale.ROOT);
        int limit = Math.max(1, num(req, "limit", 15));
        int page = Math.max(1, num(req, "page_no", 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : customerRows("orders", s)) {
            if ((status.isEmpty() || status.equals(str(o, "order_status")))
                    && str(o, "order_no").toLowerCase(Locale.ROOT).contains(search)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> str(o, "order_date"))
                .thenComparing(o -> num(o, "order_id")).reversed());
        JsonArray pageRows = new JsonArray();
        found.stream().skip((long) (page - 1) * limit).limit(limit).forEach(o -> pageRows.add(o.deepCopy()));
        JsonObject d = new JsonObject();
        d.add("data", pageRows);
        d.addProperty("total_records", found.size());
        return ok("Order list", d);
    }

    private Reply placeOrder(Session s, JsonObject req) {
        JsonObject o = newOrder(s, req);
        db.getAsJsonArray("orders").add(o);
        return ok("Order placed successfully", o);
    }

    /** A new placed order of the caller's customer from a PlaceOrderRequest-shaped object. */
    private JsonObject newOrder(Session s, JsonObject req) {
        JsonObject c = customer(s);
        JsonObject ap = orderingPerson(s, req);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", nextId("orders", "order_id"));
        o.addProperty("order_no", String.format("ORD%05d", 10000 + num(o, "order_id")));
        o.add("customer_id", c.get("customer_id"));
        o.add("customer_no", c.get("customer_no"));
        o.add("customer_name", c.get("customer_name"));
        o.add("auth_id", ap.get("auth_id"));
        o.add("auth_person", ap.get("a_name"));
        o.add("auth_mobile", ap.get("mobile"));
        o.addProperty("otp", String.valueOf(1000 + random.nextInt(9000)));
        o.addProperty("order_status", "Placed");
        o.addProperty("order_date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        fillOrder(o, req);
        return o;
    }

    /** The authorized person an order is placed for: the caller itself (type 2) or the one picked (type 1). */
    private JsonObject orderingPerson(Session s, JsonObject req) {
        int authId = s.authId() != null ? s.authId() : num(req, "auth_id", -1);
        for (JsonObject ap : customerRows("authorized_persons", s)) {
            if (num(ap, "auth_id") == authId && "Y".equals(str(ap, "status"))) {
                return ap;
            }
        }
        throw new ApiError(400, "Please select an active authorized person");
    }

    /** Sets plant, product, quantity, vehicle, driver, trip and amount from the request, checking them. */
    private void fillOrder(JsonObject o, JsonObject req) {
        JsonObject plant = null;
        for (JsonObject p : rows("plants")) {
            if (str(p, "plant_code").equals(str(req, "selected_plant"))
                    || str(req, "selected_plant").isEmpty() && str(p, "plant_desc").equals(str(req, "plant_name"))) {
                plant = p;
            }
        }
        if (plant == null) {
            throw new ApiError(400, "Please select a valid fuel station");
        }
        JsonObject product = null;
        for (JsonObject p : rows("products")) {
            if (str(p, "name").equalsIgnoreCase(str(req, "fuel_type").trim())) {
                product = p;
            }
        }
        if (product == null) {
            throw new ApiError(400, "Product must be one of Petrol or Diesel");
        }
        double qty = dbl(req, "quantity");
        if (!(qty > 0)) {
            throw new ApiError(400, "Please enter a valid quantity");
        }
        if (str(req, "vehicle_no").isBlank()) {
            throw new ApiError(400, "Please enter vehicle number");
        }
        o.add("plant_code", plant.get("plant_code"));
        o.add("plant_name", plant.get("plant_desc"));
        o.add("product", product.get("name"));
        o.addProperty("qty", qty);
        o.addProperty("net_amt", round(qty * dbl(product, "unit_price")));
        o.addProperty("vehicle_no", str(req, "vehicle_no").trim());
        o.addProperty("driver_name", str(req, "driver_name").trim());
        o.addProperty("trip_no", str(req, "trip_number").trim());
    }

    private JsonObject placedOrder(Session s, int orderId) {
        for (JsonObject o : customerRows("orders", s)) {
            if (num(o, "order_id") == orderId) {
                if (!"Placed".equals(str(o, "order_status"))) {
                    throw new ApiError(400, "Only placed orders can be changed; this order is " + str(o, "order_status"));
                }
                return o;
            }
        }
        throw new ApiError(404, "Order not found");
    }

    private Reply updateOrder(Session s, JsonObject req) {
        JsonObject o = placedOrder(s, num(req, "order_id", -1));
        fillOrder(o, req);
        return ok("Order updated successfully", o);
    }

    private Reply cancelOrder(Session s, Map<String, String> query) {
        JsonObject o = placedOrder(s, parseInt(query.get("order_id")));
        o.addProperty("order_status", "Cancelled");
        return ok("Order cancelled successfully", o);
    }

    private Reply importOrders(Session s, Map<String, Multipart.Part> parts) {
        Multipart.Part sheet = parts.get("sheet");
        if (sheet == null || sheet.data().length == 0) {
            throw new ApiError(400, "Please upload the order sheet (.xlsx)");
        }
        JsonObject fields = new JsonObject();
        parts.values().stream().filter(p -> p.filename() == null).forEach(p -> fields.addProperty(p.name(), p.text()));
        List<JsonObject> created = new ArrayList<>();
        try (Workbook wb = new XSSFWorkbook(new ByteArrayInputStream(sheet.data()))) {
            Sheet rows = wb.getSheetAt(0);
            DataFormatter fmt = new DataFormatter(Locale.US);
            Row header = rows.getRow(rows.getFirstRowNum());
            Map<String, Integer> columns = new HashMap<>();
            if (header != null) {
                header.forEach(cell -> columns.put(fmt.formatCellValue(cell).trim().toLowerCase(Locale.ROOT), cell.getColumnIndex()));
            }
            for (int i = 0; i < 3; i++) {
                if (!columns.containsKey(SHEET_COLUMNS[i][0].toLowerCase(Locale.ROOT))) {
                    throw new ApiError(400, "The sheet has no \"" + SHEET_COLUMNS[i][0]
                            + "\" column. Please use the sample file's columns.");
                }
            }
            for (int r = rows.getFirstRowNum() + 1; r <= rows.getLastRowNum(); r++) {
                Row row = rows.getRow(r);
                JsonObject req = fields.deepCopy();
                boolean blank = true;
                for (String[] column : SHEET_COLUMNS) {
                    Integer index = columns.get(column[0].toLowerCase(Locale.ROOT));
                    String value = row == null || index == null ? "" : fmt.formatCellValue(row.getCell(index)).trim();
                    blank &= value.isEmpty();
                    req.addProperty(column[1], value);
                }
                if (!blank) {
                    try {
                        created.add(newOrder(s, req));
                    } catch (ApiError e) {
                        throw new ApiError(400, "Row " + (r + 1) + ": " + e.getMessage());
                    }
                    db.getAsJsonArray("orders").add(created.get(created.size() - 1));
                }
            }
            if (created.isEmpty()) {
                throw new ApiError(400, "The sheet has no order rows");
            }
        } catch (Exception e) {
            // all or nothing: a bad row or an unreadable file leaves no order behind
            created.forEach(o -> db.getAsJsonArray("orders").remove(o));
            throw e instanceof ApiError ? (ApiError) e : new ApiError(400, "The uploaded file is not a readable .xlsx sheet");
        }
        JsonArray out = new JsonArray();
        created.forEach(out::add);
        return ok(created.size() + " orders placed successfully", out);
    }

    private Reply sampleSheet() throws IOException {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet orders = wb.createSheet("Orders");
            Row header = orders.createRow(0);
            for (int i = 0; i < SHEET_COLUMNS.length; i++) {
                header.createCell(i).setCellValue(SHEET_COLUMNS[i][0]);
                orders.setColumnWidth(i, 20 * 256);
            }
            List<JsonObject> products = rows("products");
            List<JsonObject> seedOrders = rows("orders");
            for (int i = 0; i < Math.min(3, seedOrders.size()); i++) {
                JsonObject o = seedOrders.get(i);
                Row row = orders.createRow(i + 1);
                row.createCell(0).setCellValue(str(o, "vehicle_no"));
                row.createCell(1).setCellValue(str(products.get(i % products.size()), "name"));
                row.createCell(2).setCellValue(dbl(o, "qty"));
                row.createCell(3).setCellValue(str(o, "driver_name"));
                row.createCell(4).setCellValue(str(o, "trip_no"));
            }
            Sheet reference = wb.createSheet("Reference");
            List<String> lines = new ArrayList<>(List.of("Product (column B of Orders)"));
            products.forEach(p -> lines.add(str(p, "name")));
            lines.addAll(List.of("", "Fuel stations (chosen in the app)"));
            rows("plants").forEach(p -> lines.add(str(p, "plant_code") + " - " + str(p, "plant_desc")));
            for (int i = 0; i < lines.size(); i++) {
                reference.createRow(i).createCell(0).setCellValue(lines.get(i));
            }
            reference.setColumnWidth(0, 40 * 256);
            wb.write(out);
            return new Reply(200, XLSX, out.toByteArray());
        }
    }

    // ---- payments ----

    private Reply paymentList(Session s) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = customerRows("payments", s);
        list.sort(Comparator.comparing((JsonObject p) -> num(p, "rec_id")).reversed());
        list.forEach(p -> out.add(payment(p)));
        return ok("Payment requests", out);
    }

    private JsonObject payment(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("customer_id");
        out.addProperty("pop", baseUrl() + str(p, "pop"));
        return out;
    }

    private Reply addPayment(Session s, Map<String, Multipart.Part> parts) {
        JsonObject req = new JsonObject();
        parts.values().stream().filter(p -> p.filename() == null).forEach(p -> req.addProperty(p.name(), p.text().trim()));
        LocalDate date;
        try {
            date = LocalDate.parse(str(req, "payment_date"));
        } catch (Exception e) {
            throw new ApiError(400, "Please select the payment date");
        }
        if (date.isAfter(LocalDate.now())) {
            throw new ApiError(400, "The payment date cannot be in the future");
        }
        double amount = dbl(req, "amount");
        if (!(amount > 0)) {
            throw new ApiError(400, "Please enter a valid amount");
        }
        if (str(req, "ben_bank").isEmpty() || str(req, "ref_no").isEmpty()) {
            throw new ApiError(400, "Please enter bank name and reference number");
        }
        Multipart.Part image = parts.get("image");
        if (image == null || image.data().length == 0) {
            throw new ApiError(400, "Please attach the payment proof");
        }
        int id = nextId("payments", "rec_id");
        String path = keep("uploads/payments/pop_" + id, image);
        JsonObject p = new JsonObject();
        p.addProperty("rec_id", id);
        p.add("customer_id", customer(s).get("customer_id"));
        p.add("customer_number", customer(s).get("customer_number"));
        p.addProperty("amount", amount);
        p.addProperty("ben_bank", str(req, "ben_bank"));
        p.addProperty("ref_no", str(req, "ref_no"));
        p.addProperty("payment_date", date.toString());
        p.addProperty("added_on", LocalDateTime.now().withNano(0).format(DATE_TIME));
        p.addProperty("remarks", str(req, "remarks"));
        p.addProperty("status", "Pending");
        p.addProperty("pop", path);
        db.getAsJsonArray("payments").add(p);
        return ok("Payment request submitted successfully", payment(p));
    }

    // ---- authorized persons ----

    private Reply authorizedPersons(Session s) {
        JsonArray out = new JsonArray();
        customerRows("authorized_persons", s).forEach(ap -> out.add(person(ap)));
        return ok("Authorized persons", out);
    }

    private static JsonObject person(JsonObject ap) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"auth_id", "a_name", "mobile", "email", "username", "designation", "status"}) {
            out.add(key, ap.get(key));
        }
        return out;
    }

    private JsonObject ownAuthorizedPerson(Session s, int authId) {
        if (s.authId() != null) {
            throw new ApiError(403, "Only the customer can manage authorized persons");
        }
        for (JsonObject ap : customerRows("authorized_persons", s)) {
            if (num(ap, "auth_id") == authId) {
                return ap;
            }
        }
        throw new ApiError(404, "Authorized person not found");
    }

    private Reply saveAuthorizedPerson(Session s, JsonObject req, boolean update) {
        if (s.authId() != null) {
            throw new ApiError(403, "Only the customer can manage authorized persons");
        }
        if (str(req, "name").isBlank() || str(req, "mobile").isBlank()) {
            throw new ApiError(400, "Please enter name and mobile number");
        }
        JsonObject ap;
        if (update) {
            ap = ownAuthorizedPerson(s, num(req, "auth_id", -1));
        } else {
            ap = new JsonObject();
            ap.addProperty("auth_id", nextId("authorized_persons", "auth_id"));
            ap.add("customer_id", customer(s).get("customer_id"));
            ap.addProperty("username", uniqueUsername(str(req, "email").isBlank()
                    ? str(req, "name") : str(req, "email").replaceFirst("@.*", "")));
            ap.addProperty("status", "Y");
            db.getAsJsonArray("authorized_persons").add(ap);
        }
        ap.addProperty("a_name", str(req, "name").trim());
        ap.addProperty("email", str(req, "email").trim());
        ap.addProperty("mobile", str(req, "mobile").trim());
        ap.addProperty("designation", str(req, "designation").trim());
        return ok(update ? "Authorized person updated successfully" : "Authorized person added successfully", person(ap));
    }

    private String uniqueUsername(String base) {
        String name = base.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]+", ".");
        String candidate = name;
        for (int n = 2; usernameTaken(candidate); n++) {
            candidate = name + n;
        }
        return candidate;
    }

    private boolean usernameTaken(String username) {
        return rows("customers").stream().anyMatch(c -> username.equalsIgnoreCase(str(c, "username")))
                || rows("authorized_persons").stream().anyMatch(a -> username.equalsIgnoreCase(str(a, "username")));
    }

    private Reply authorizedPersonStatus(Session s, JsonObject req) {
        JsonObject ap = ownAuthorizedPerson(s, num(req, "id", -1));
        String status = str(req, "status");
        if (!status.equals("Y") && !status.equals("N")) {
            throw new ApiError(400, "Status must be Y or N");
        }
        ap.addProperty("status", status);
        return ok(status.equals("Y") ? "Authorized person activated" : "Authorized person deactivated", person(ap));
    }

    // ---- chat ----

    private Reply rtmToken(Session s, Map<String, String> query) {
        String user = query.getOrDefault("user_id", String.valueOf(s.customerId()));
        return ok("RTM token", new JsonPrimitive("rtm-" + user + "-" + randomHex(16)));
    }

    private Reply messages(Session s, JsonObject req) {
        int user = num(req, "user_id", s.customerId());
        int limit = Math.max(1, num(req, "records_limit", 20));
        int page = Math.max(1, num(req, "page_number", 1));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : rows("messages")) {
            if (num(m, "sender_id") == user || num(m, "receiver_id") == user) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((JsonObject m) -> num(m, "id")));
        // page 1 holds the newest `limit` messages; each page is in sending order
        int to = Math.max(0, mine.size() - (page - 1) * limit);
        JsonArray out = new JsonArray();
        mine.subList(Math.max(0, to - limit), to).forEach(m -> out.add(message(m)));
        JsonObject d = new JsonObject();
        d.add("messages", out);
        d.addProperty("total_records", mine.size());
        d.addProperty("records_limit", limit);
        return ok("Messages", d);
    }

    private JsonObject message(JsonObject m) {
        JsonObject out = m.deepCopy();
        if (!str(m, "media_id").isEmpty() && !str(m, "media_id").startsWith("http")) {
            out.addProperty("media_id", baseUrl() + str(m, "media_id"));
        }
        return out;
    }

    private Reply addMessage(Session s, JsonObject req) {
        int type = num(req, "message_type", 1);
        if (type == 2 ? str(req, "media_id").isBlank() : str(req, "message").isBlank()) {
            throw new ApiError(400, type == 2 ? "Image message without media_id" : "Please enter a message");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId("messages", "id"));
        m.addProperty("sender_id", num(req, "from_user_id", num(req, "user_id", s.customerId())));
        m.addProperty("receiver_id", num(req, "to_user_id", num(req, "to_user", SUPPORT_USER_ID)));
        m.addProperty("message_type", type);
        m.add("message", req.get("message"));
        m.add("media_id", req.get("media_id"));
        m.addProperty("chat_date_time", LocalDateTime.now().withNano(0).format(DATE_TIME));
        db.getAsJsonArray("messages").add(m);
        return ok("Message sent", message(m));
    }

    private Reply uploadChatImage(Session s, Map<String, Multipart.Part> parts) {
        Multipart.Part image = parts.values().stream().filter(p -> p.filename() != null).findFirst().orElse(null);
        if (image == null || image.data().length == 0) {
            throw new ApiError(400, "Please select an image");
        }
        return ok("Image uploaded", new JsonPrimitive(
                baseUrl() + keep("uploads/chat/chat_" + s.customerId() + "_" + randomHex(6), image)));
    }

    // ---- helpers ----

    private String keep(String pathWithoutExtension, Multipart.Part file) {
        String name = file.filename() == null ? "" : file.filename().toLowerCase(Locale.ROOT);
        String path = pathWithoutExtension + (name.endsWith(".png") ? ".png" : ".jpg");
        files.put(path, file.data());
        return path;
    }

    private JsonObject customer(Session s) {
        return rows("customers").stream().filter(c -> num(c, "customer_id") == s.customerId()).findFirst()
                .orElseThrow(() -> new ApiError(401, "Unknown user"));
    }

    /** The log-in record of a session: its customer, or its authorized person. */
    private JsonObject account(Session s) {
        if (s.authId() == null) {
            return customer(s);
        }
        return rows("authorized_persons").stream().filter(a -> num(a, "auth_id") == s.authId()).findFirst()
                .orElseThrow(() -> new ApiError(401, "Unknown user"));
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        db.getAsJsonArray(table).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private List<JsonObject> customerRows(String table, Session s) {
        List<JsonObject> list = rows(table);
        list.removeIf(o -> num(o, "customer_id") != s.customerId());
        return list;
    }

    private int nextId(String table, String key) {
        return rows(table).stream().mapToInt(o -> num(o, key)).max().orElse(0) + 1;
    }

    private Reply ok(String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 200);
        r.addProperty("message", message);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", code);
        r.addProperty("message", message);
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        try {
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(400, "Invalid request body");
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static String describe(Map<String, Multipart.Part> parts) {
        JsonObject out = new JsonObject();
        parts.values().forEach(p -> out.addProperty(p.name(), p.filename() == null ? p.text()
                : "file " + p.filename() + " (" + p.data().length + " bytes)"));
        return out.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static int num(JsonObject o, String key) {
        return num(o, key, -1);
    }

    private static int num(JsonObject o, String key, int fallback) {
        double d = dbl(o, key);
        return Double.isNaN(d) ? fallback : (int) d;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String mime(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }
}
