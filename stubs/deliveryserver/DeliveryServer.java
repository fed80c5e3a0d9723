// Stand-in for the app's own delivery server (not to be had here): a small working replacement
// serving, on 127.0.0.1, the endpoints the app's screens call (paths, form and query keys of
// api/ApiService.java under /api/), with state in memory seeded from /deliveryserver/seed.json
// (Store) and the Firebase nodes the app reads kept up to date (FirebaseNodes). Success bodies are
// {"status":"200","message":...,"payload":...}; a refusal is a non-200 code with
// {"status":"<code>","message":...}. The JDK's com.sun.net.httpserver does the HTTP work.
package deliveryserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeliveryServer {

    private static final String API = "/api/";

    private final HttpServer http;
    private final Store store;
    private final Gson gson = new Gson();

    private DeliveryServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Seeds a fresh state and listens on 127.0.0.1 at the port (0: a free one). */
    public static DeliveryServer start(int port) throws IOException {
        Store store = new Store();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        DeliveryServer server = new DeliveryServer(http, store);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>/api/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public void shutdown() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            Object[] answer;
            synchronized (store) {
                answer = answer(exchange.getRequestMethod(),
                        path.startsWith(API) ? path.substring(API.length()) : path, new Params(params));
            }
            code = 200;
            body.put("status", "200");
            body.put("message", answer[0]);
            if (answer[1] != null) body.put("payload", answer[1]);
        } catch (Store.ApiError e) {
            code = e.code;
            body.put("status", String.valueOf(e.code));
            body.put("message", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body.put("status", "500");
            body.put("message", "Server error: " + e);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** {message, payload} for one call; throws Store.ApiError to refuse it. */
    private Object[] answer(String method, String route, Params p) {
        switch (method + " " + route) {
            case "GET language/get-languages": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Store.Language l : store.seed.languages) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("name", l.name);
                    row.put("code", l.code);
                    rows.add(row);
                }
                return ok("Languages", rows);
            }
            case "GET language/get-language-labels":
                return ok("Labels", store.language(p.get("code")).labels);
            case "POST auth/sign-in":
                return ok("Signed in.", store.signIn(p.get("pin"), p.get("password")));
            case "POST auth/logout-user":
                store.logout(p.get("user_id"), p.optional("login_log_id"));
                return ok("Logged out.", null);
            case "GET account/get-profile": {
                Store.Driver d = store.driver(p.get("user_id"));
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("availability_status", d.availability_status);
                profile.put("is_notification_status", d.is_notification_status);
                return ok("Profile", profile);
            }
            case "POST delivery_boy/set-availability-status": {
                String status = p.get("availability_status");
                Map<String, Object> log = new LinkedHashMap<>();
                log.put("availability_log_id", store.setAvailability(p.get("delivery_boy_id"), status));
                return ok("online".equals(status) ? "You are online." : "You are offline.", log);
            }
            case "POST delivery_boy/get-notification-status":
                store.setNotificationStatus(p.get("delivery_boy_id"), p.get("is_notification_status"));
                return ok("Notifications " + ("yes".equals(p.get("is_notification_status")) ? "on." : "off."), null);
            case "GET order/get-additional-cost":
                return ok("General data", store.seed.settings);
            case "GET delivery_boy/get-delivery-area": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (String name : store.driver(p.get("delivery_boy_id")).deliveryAreas) {
                    Map<String, String> row = new HashMap<>();
                    row.put("name", name);
                    rows.add(row);
                }
                return ok("Delivery areas", rows);
            }
            case "GET delivery_boy/get-deliveryboy-order-list": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Order o : store.liveOrders(store.driver(p.get("delivery_boy_id")).id)) rows.add(store.listRow(o));
                return ok("Live orders", rows);
            }
            case "GET order/get-order-details":
                return ok("Order detail", store.orderDetail(p.get("order_id"), p.optional("delivery_boy_id")));
            case "POST delivery_boy/delivery-boy-accept":
                store.move(p.get("order_id"), store.driver(p.get("delivery_boy_id")).id, "new", "accepted",
                        "cannot be accepted: it is not a new order");
                return ok("Order accepted.", null);
            case "POST delivery_boy/delivery-boy-reject":
                store.move(p.get("order_id"), store.driver(p.get("delivery_boy_id")).id, "new", Store.REJECTED,
                        "cannot be rejected: it is not a new order");
                return ok("Order rejected.", null);
            case "POST restaurant/arrive-at-restaurant":
                store.move(p.get("order_id"), null, "accepted", "arrived_at_restaurant",
                        "cannot be marked arrived at the restaurant: it has to be accepted first");
                return ok("Arrived at the restaurant.", null);
            case "POST restaurant/pickedup-order":
                store.move(p.get("order_id"), null, "arrived_at_restaurant", "picked_up",
                        "cannot be picked up before arriving at the restaurant");
                return ok("Order picked up.", null);
            case "POST delivery_boy/arrive-at-destination":
                store.move(p.get("order_id"), null, "picked_up", "arrived_at_destination",
                        "cannot be marked arrived at the destination before it is picked up");
                return ok("Arrived at the destination.", null);
            case "POST restaurant/delivered-order":
                store.move(p.get("order_id"), null, "arrived_at_destination", "delivered",
                        "cannot be delivered before arriving at the destination");
                return ok("Order delivered.", null);
            case "POST order/order-history":
                return ok("Order history", store.pastOrders(p.get("delivery_boy_id"), p.get("date")));
            case "POST order/order-detail":
                return ok("Order detail", store.pastOrderDetail(p.get("order_id")));
            case "POST order/earning-history":
                return ok("Earning history", logs(store.earningWeeks(p.get("delivery_boy_id"), p.get("month"),
                        p.get("year"), p.optional("code"))));
            case "POST order/earning-log-details":
                return ok("Earning logs", store.earningLogs(p.get("user_id"), p.get("startDate"), p.get("endDate")));
            case "POST order/login-history":
                return ok("Login history", logs(store.loginWeeks(p.get("user_id"), p.get("month"), p.get("year"),
                        p.optional("code"))));
            case "POST order/login-log-details":
                return ok("Login log details", store.loginDays(p.get("user_id"), p.get("startDate"), p.get("endDate")));
            case "POST withdraw/get-withdraw-balance":
                return ok("Withdrawable balance", store.balancePayload(p.get("user_id")));
            case "POST withdraw/withdraw-request":
                return ok("Withdrawal requested.", store.withdraw(p.get("user_id"), p.get("amount")));
            case "POST withdraw/withdraw-history":
                return ok("Withdrawal history", store.withdrawHistory(p.get("user_id"), p.get("month"), p.get("year")));
            default:
                throw new Store.ApiError(404, "No such endpoint: " + method + " " + API + route);
        }
    }

    private static Object[] ok(String message, Object payload) {
        return new Object[]{message, payload};
    }

    private static Map<String, Object> logs(Object logs) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("logs", logs);
        return payload;
    }

    /** The request's form and query values; a missing required one refuses the call. */
    private static final class Params {
        private final Map<String, String> values;

        Params(Map<String, String> values) {
            this.values = values;
        }

        String get(String key) {
            String value = values.get(key);
            if (value == null || value.isEmpty()) throw new Store.ApiError(400, key + " is required.");
            return value;
        }

        String optional(String key) {
            return values.get(key);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }
}
