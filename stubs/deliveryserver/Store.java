// Part of the stand-in for the app's own delivery server (not to be had here): the server's state,
// held in memory and seeded from /deliveryserver/seed.json, and every answer computed from it.
// Written from the app's calls (api/ApiService.java, the response models under model/).
package deliveryserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Store {

    /** A refused request: the HTTP code and the message the app shows. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- the data file's shape (field names as in seed.json) ----

    static final class Seed {
        Map<String, String> settings;
        List<Language> languages;
        List<Driver> drivers;
        List<Place> restaurants;
        List<Place> customers;
        List<Order> orders;
        List<Withdrawal> withdrawals;
        List<AvailabilityLog> availabilityLogs;
    }

    static final class Language {
        String name;
        String code;
        Map<String, String> labels;
    }

    static final class Driver {
        String id;
        String pin;
        String password;
        String currency;
        String is_notification_status;
        String availability_status;
        double latitude;
        double longitude;
        List<String> deliveryAreas;
    }

    /** A restaurant or a customer. */
    static final class Place {
        String id;
        String name;
        String address;
        String landmark;
        String mobileCountryCode;
        String mobile;
        double latitude;
        double longitude;
    }

    static final class Item {
        String itemName;
        int quantity;
        double price;
    }

    static final class Order {
        String id;
        String driverId;
        String restaurantId;
        String customerId;
        String stage;
        Integer minutesAgo;
        Integer daysAgo;
        String at;
        List<Item> items;
        double deliveryCharge;
        double waitingCharge;
        double perKmCharge;
        boolean perKmChargeApplicable;
        String paymentType;
        String specialInstruction;
        transient LocalDateTime createdAt, acceptedAt, pickedUpAt, arrivedAt, deliveredAt;
    }

    static final class Withdrawal {
        String id;
        String driverId;
        double amount;
        String status;
        int daysAgo;
        String at;
        transient LocalDateTime createdAt;
    }

    static final class AvailabilityLog {
        String driverId;
        int daysAgo;
        String online;
        int minutes;
        transient String id;
        transient LocalDateTime onlineAt, offlineAt;
    }

    static final class LoginLog {
        String id;
        String driverId;
        LocalDateTime loginAt, logoutAt;
    }

    // ---- stages ----

    /** An order's stages in the order the driver moves it through them. */
    static final List<String> STAGES = List.of("new", "accepted", "arrived_at_restaurant", "picked_up",
            "arrived_at_destination", "delivered");
    static final String REJECTED = "rejected";

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm a", Locale.US);
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    final Seed seed;
    final List<LoginLog> loginLogs = new ArrayList<>();
    final FirebaseNodes firebase = new FirebaseNodes();
    private int nextAvailabilityLogId = 1;
    private int nextWithdrawalNumber;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/deliveryserver/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /deliveryserver/seed.json", e);
        }
        LocalDateTime now = LocalDateTime.now();
        for (Order o : seed.orders) {
            o.createdAt = o.minutesAgo != null ? now.minusMinutes(o.minutesAgo) : seedTime(o.daysAgo, o.at, 60, now);
            int stage = STAGES.indexOf(o.stage);
            if (stage >= 1) o.acceptedAt = capped(o.createdAt.plusMinutes(3), now);
            if (stage >= 3) o.pickedUpAt = capped(o.createdAt.plusMinutes(20), now);
            if (stage >= 4) o.arrivedAt = capped(o.createdAt.plusMinutes(32), now);
            if (stage >= 5) o.deliveredAt = capped(o.createdAt.plusMinutes(35), now);
        }
        for (Withdrawal w : seed.withdrawals) {
            w.createdAt = seedTime(w.daysAgo, w.at, 0, now);
        }
        nextWithdrawalNumber = 1001 + seed.withdrawals.size();
        for (AvailabilityLog log : seed.availabilityLogs) {
            log.id = String.valueOf(nextAvailabilityLogId++);
            log.onlineAt = seedTime(log.daysAgo, log.online, log.minutes, now);
            log.offlineAt = capped(log.onlineAt.plusMinutes(log.minutes), now);
        }
        for (Order o : seed.orders) {
            if (isLive(o)) firebase.order(o);
        }
        for (Driver d : seed.drivers) {
            firebase.driverOrders(d.id, liveStages(d.id));
            firebase.availability(d.id, d.availability_status);
        }
    }

    /**
     * The day daysAgo days before today at the given "HH:mm"; a time today that would end (after
     * minutesAfter more minutes) later than now moves back to end now, but not before midnight.
     */
    private static LocalDateTime seedTime(int daysAgo, String at, int minutesAfter, LocalDateTime now) {
        LocalDate day = now.toLocalDate().minusDays(daysAgo);
        LocalDateTime t = day.atTime(LocalTime.parse(at));
        LocalDateTime latest = now.minusMinutes(minutesAfter);
        if (t.isAfter(latest)) t = latest.isBefore(day.atStartOfDay()) ? day.atStartOfDay() : latest;
        return t;
    }

    private static LocalDateTime capped(LocalDateTime t, LocalDateTime now) {
        return t.isAfter(now) ? now : t;
    }

    // ---- look-ups ----

    Driver driver(String id) {
        for (Driver d : seed.drivers) {
            if (d.id.equals(id)) return d;
        }
        throw new ApiError(404, "No delivery boy with id " + id + ".");
    }

    Order order(String id) {
        for (Order o : seed.orders) {
            if (o.id.equals(id)) return o;
        }
        throw new ApiError(404, "No order with id " + id + ".");
    }

    private Place place(List<Place> places, String id) {
        for (Place p : places) {
            if (p.id.equals(id)) return p;
        }
        throw new IllegalStateException("seed.json names an unknown place " + id);
    }

    Language language(String code) {
        for (Language l : seed.languages) {
            if (l.code.equals(code)) return l;
        }
        throw new ApiError(404, "No language with code " + code + ".");
    }

    /** A label in the given language, falling back to English. */
    private String label(String code, String key) {
        for (Language l : seed.languages) {
            if (l.code.equals(code) && l.labels.containsKey(key)) return l.labels.get(key);
        }
        return language("en").labels.get(key);
    }

    private Locale locale(String code) {
        for (Language l : seed.languages) {
            if (l.code.equals(code)) return Locale.forLanguageTag(code);
        }
        return Locale.US;
    }

    static boolean isLive(Order o) {
        int stage = STAGES.indexOf(o.stage);
        return stage >= 0 && stage < STAGES.size() - 1;
    }

    /** The driver's live orders, oldest (the one waiting longest) first. */
    List<Order> liveOrders(String driverId) {
        List<Order> live = new ArrayList<>();
        for (Order o : seed.orders) {
            if (driverId.equals(o.driverId) && isLive(o)) live.add(o);
        }
        live.sort(Comparator.comparing((Order o) -> o.createdAt));
        return live;
    }

    private Map<String, String> liveStages(String driverId) {
        Map<String, String> stages = new TreeMap<>();
        for (Order o : liveOrders(driverId)) stages.put(o.id, o.stage);
        return stages;
    }

    // ---- computed order figures ----

    static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /** Great-circle distance in km, to two decimals. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    double restaurantDistance(Order o) {
        Driver d = driver(o.driverId);
        Place r = place(seed.restaurants, o.restaurantId);
        return km(d.latitude, d.longitude, r.latitude, r.longitude);
    }

    double customerDistance(Order o) {
        Place r = place(seed.restaurants, o.restaurantId), c = place(seed.customers, o.customerId);
        return km(r.latitude, r.longitude, c.latitude, c.longitude);
    }

    double itemsTotal(Order o) {
        double total = 0;
        for (Item i : o.items) total += i.quantity * i.price;
        return round(total);
    }

    double billTotal(Order o) {
        return round(itemsTotal(o) + o.deliveryCharge);
    }

    /** The driver's earning: delivery and waiting charges, plus the per-km charge when it applies. */
    double earning(Order o) {
        if (REJECTED.equals(o.stage)) return 0;
        double perKm = o.perKmChargeApplicable ? o.perKmCharge * customerDistance(o) : 0;
        return round(o.deliveryCharge + o.waitingCharge + perKm);
    }

    private static String text(LocalDateTime t) {
        return t == null ? "" : t.format(DATE_TIME);
    }

    // ---- sign-in, profile, availability ----

    Map<String, Object> signIn(String pin, String password) {
        for (Driver d : seed.drivers) {
            if (d.pin.equals(pin) && d.password.equals(password)) {
                LoginLog log = new LoginLog();
                log.id = String.valueOf(loginLogs.size() + 1);
                log.driverId = d.id;
                log.loginAt = LocalDateTime.now();
                loginLogs.add(log);
                AvailabilityLog open = openAvailabilityLog(d.id);
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("user_id", d.id);
                p.put("login_log_id", log.id);
                p.put("availability_status", d.availability_status);
                p.put("availability_log_id", open == null ? "" : open.id);
                return p;
            }
        }
        throw new ApiError(401, "The PIN or password is wrong.");
    }

    /** Closes the login log (when it is the driver's and open) and takes the driver offline. */
    void logout(String driverId, String loginLogId) {
        Driver d = driver(driverId);
        for (LoginLog log : loginLogs) {
            if (log.id.equals(loginLogId) && log.driverId.equals(d.id) && log.logoutAt == null) {
                log.logoutAt = LocalDateTime.now();
            }
        }
        setAvailability(d.id, "offline");
    }

    private AvailabilityLog openAvailabilityLog(String driverId) {
        for (AvailabilityLog log : seed.availabilityLogs) {
            if (log.driverId.equals(driverId) && log.offlineAt == null) return log;
        }
        return null;
    }

    /**
     * "online" opens an availability log (or keeps the open one), "offline" closes the open one;
     * answers the id of the log opened or closed ("" when there was none).
     */
    String setAvailability(String driverId, String status) {
        Driver d = driver(driverId);
        AvailabilityLog open = openAvailabilityLog(d.id);
        if ("online".equals(status)) {
            if (open == null) {
                open = new AvailabilityLog();
                open.id = String.valueOf(nextAvailabilityLogId++);
                open.driverId = d.id;
                open.onlineAt = LocalDateTime.now();
                seed.availabilityLogs.add(open);
            }
        } else if ("offline".equals(status)) {
            if (open != null) open.offlineAt = LocalDateTime.now();
        } else {
            throw new ApiError(400, "The availability status must be online or offline.");
        }
        d.availability_status = status;
        firebase.availability(d.id, status);
        return open == null ? "" : open.id;
    }

    void setNotificationStatus(String driverId, String status) {
        Driver d = driver(driverId);
        if (!"yes".equals(status) && !"no".equals(status)) {
            throw new ApiError(400, "The notification status must be yes or no.");
        }
        d.is_notification_status = status;
    }

    // ---- orders ----

    Map<String, Object> listRow(Order o) {
        Place r = place(seed.restaurants, o.restaurantId), c = place(seed.customers, o.customerId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("orderId", o.id);
        p.put("restaurantName", r.name);
        p.put("restaurantAddress", r.address);
        p.put("customerAddress", c.address);
        p.put("orderAmount", billTotal(o));
        p.put("createdAt", text(o.createdAt));
        return p;
    }

    /** One order as the delivery screens read it; only the driver it is assigned to may see it. */
    Map<String, Object> orderDetail(String orderId, String driverId) {
        Order o = order(orderId);
        if (driverId != null && !driverId.isEmpty() && !driverId.equals(o.driverId)) {
            throw new ApiError(403, "Order " + o.id + " is not assigned to you.");
        }
        Place r = place(seed.restaurants, o.restaurantId), c = place(seed.customers, o.customerId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("orderId", o.id);
        p.put("status", o.stage);
        p.put("restaurantName", r.name);
        p.put("restaurantAddress", r.address);
        p.put("restaurantMobileCountryCode", r.mobileCountryCode);
        p.put("restaurantMobile", r.mobile);
        p.put("restaurantLatitude", r.latitude);
        p.put("restaurantLongitude", r.longitude);
        p.put("customerName", c.name);
        p.put("customerAddress", c.address);
        p.put("customerLandmark", c.landmark);
        p.put("customerMobileCountryCode", c.mobileCountryCode);
        p.put("customerMobile", c.mobile);
        p.put("customerLatitude", c.latitude);
        p.put("customerLongitude", c.longitude);
        p.put("restaurantDistance", restaurantDistance(o));
        p.put("customerDistance", customerDistance(o));
        p.put("deliveryCharge", o.deliveryCharge);
        p.put("waitingCharge", o.waitingCharge);
        p.put("perKmCharge", o.perKmChargeApplicable ? round(o.perKmCharge * customerDistance(o)) : 0.0);
        p.put("perKmChargeApplicable", o.perKmChargeApplicable);
        p.put("billTotal", billTotal(o));
        p.put("paymentType", o.paymentType);
        p.put("amountToCollect", "cash".equals(o.paymentType) ? billTotal(o) : 0.0);
        p.put("specialInstruction", o.specialInstruction);
        p.put("acceptedTime", text(o.acceptedAt));
        p.put("pickedUpTime", text(o.pickedUpAt));
        p.put("arrivedTime", text(o.arrivedAt));
        p.put("deliveredTime", text(o.deliveredAt));
        p.put("orderDate", text(o.createdAt));
        p.put("items", o.items);
        return p;
    }

    /**
     * Moves an order from stage from to the next stage (or to rejected); a move out of turn, or
     * by a driver the order is not assigned to, is refused.
     */
    void move(String orderId, String driverId, String from, String to, String refusal) {
        Order o = order(orderId);
        if (driverId != null && !driverId.equals(o.driverId)) {
            throw new ApiError(403, "Order " + o.id + " is not assigned to you.");
        }
        if (!from.equals(o.stage)) {
            throw new ApiError(409, "Order " + o.id + " " + refusal + " (it is " + o.stage.replace('_', ' ') + ").");
        }
        LocalDateTime now = LocalDateTime.now();
        o.stage = to;
        // Only the times the order screens show are kept.
        switch (to) {
            case "accepted": o.acceptedAt = now; break;
            case "picked_up": o.pickedUpAt = now; break;
            case "arrived_at_destination": o.arrivedAt = now; break;
            case "delivered": o.deliveredAt = now; break;
        }
        firebase.order(o);
        firebase.driverOrders(o.driverId, liveStages(o.driverId));
    }

    /** The driver's delivered and rejected orders placed on the given day, newest first. */
    List<Map<String, Object>> pastOrders(String driverId, String date) {
        Driver d = driver(driverId);
        LocalDate day = parseDate(date, "date");
        List<Order> found = new ArrayList<>();
        for (Order o : seed.orders) {
            if (d.id.equals(o.driverId) && !isLive(o) && o.createdAt.toLocalDate().equals(day)) found.add(o);
        }
        found.sort(Comparator.comparing((Order o) -> o.createdAt).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : found) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("orderId", o.id);
            p.put("restaurant_name", place(seed.restaurants, o.restaurantId).name);
            p.put("delivery_boy_earning", earning(o));
            p.put("currency", d.currency);
            p.put("created_at", text(o.createdAt));
            p.put("status", o.stage);
            rows.add(p);
        }
        return rows;
    }

    Map<String, Object> pastOrderDetail(String orderId) {
        Order o = order(orderId);
        Place r = place(seed.restaurants, o.restaurantId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("orderId", o.id);
        p.put("status", o.stage);
        p.put("restaurantName", r.name);
        p.put("restaurantAddress", r.address);
        p.put("restaurantDistance", String.format(Locale.US, "%.2f km", restaurantDistance(o)));
        p.put("restaurantMobileCountryCode", r.mobileCountryCode);
        p.put("restaurantMobile", r.mobile);
        p.put("placeOrderTime", text(o.createdAt));
        p.put("deliveryBoyEarning", earning(o));
        p.put("currency", driver(o.driverId).currency);
        return p;
    }

    // ---- weeks, earnings, online time ----

    static LocalDate parseDate(String value, String name) {
        try {
            return LocalDate.parse(value, DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new ApiError(400, name + " must be a date as yyyy-MM-dd.");
        }
    }

    /**
     * The weeks (Monday to Sunday, cut to the month) of the month up to today, newest first:
     * {start, end, title, range text}. The week holding today is titled LBL_THIS_WEEK.
     */
    private List<Object[]> weeks(String month, String year, String code) {
        LocalDate first;
        try {
            first = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), 1);
        } catch (RuntimeException e) {
            throw new ApiError(400, "month and year must be numbers, such as 03 and 2024.");
        }
        LocalDate today = LocalDate.now();
        LocalDate thisMonday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        DateTimeFormatter rangeFormat = DateTimeFormatter.ofPattern("dd MMM", locale(code));
        List<Object[]> weeks = new ArrayList<>();
        int number = 1;
        for (LocalDate start = first; start.getMonth() == first.getMonth() && !start.isAfter(today); number++) {
            LocalDate end = start.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
            if (end.getMonth() != first.getMonth()) end = first.with(TemporalAdjusters.lastDayOfMonth());
            String title;
            if (!today.isBefore(start) && !today.isAfter(end)) {
                title = label(code, "LBL_THIS_WEEK");
            } else if (!start.isBefore(thisMonday.minusDays(7)) && start.isBefore(thisMonday)) {
                title = label(code, "LBL_LAST_WEEK");
            } else {
                title = label(code, "LBL_WEEK") + " " + number;
            }
            weeks.add(new Object[]{start, end, title, start.format(rangeFormat) + " - " + end.format(rangeFormat)});
            start = end.plusDays(1);
        }
        Collections.reverse(weeks);
        return weeks;
    }

    private List<Order> delivered(String driverId, LocalDate from, LocalDate to) {
        List<Order> found = new ArrayList<>();
        for (Order o : seed.orders) {
            if (driverId.equals(o.driverId) && o.deliveredAt != null) {
                LocalDate day = o.deliveredAt.toLocalDate();
                if (!day.isBefore(from) && !day.isAfter(to)) found.add(o);
            }
        }
        found.sort(Comparator.comparing((Order o) -> o.deliveredAt).reversed());
        return found;
    }

    List<Map<String, Object>> earningWeeks(String driverId, String month, String year, String code) {
        Driver d = driver(driverId);
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Object[] w : weeks(month, year, code)) {
            double total = 0;
            for (Order o : delivered(d.id, (LocalDate) w[0], (LocalDate) w[1])) total += earning(o);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("type", w[2]);
            p.put("weeks", w[3]);
            p.put("eaning", round(total));
            p.put("currency", d.currency);
            p.put("startDate", ((LocalDate) w[0]).format(DATE));
            p.put("endDate", ((LocalDate) w[1]).format(DATE));
            logs.add(p);
        }
        return logs;
    }

    /** Delivered orders' earnings between two days, by day (newest first). */
    Map<String, Object> earningLogs(String driverId, String startDate, String endDate) {
        Driver d = driver(driverId);
        Map<LocalDate, List<Order>> byDay = new TreeMap<>(Comparator.reverseOrder());
        double total = 0;
        for (Order o : delivered(d.id, parseDate(startDate, "startDate"), parseDate(endDate, "endDate"))) {
            byDay.computeIfAbsent(o.deliveredAt.toLocalDate(), k -> new ArrayList<>()).add(o);
            total += earning(o);
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Order>> e : byDay.entrySet()) {
            double dayTotal = 0;
            List<Map<String, Object>> data = new ArrayList<>();
            for (Order o : e.getValue()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderId", o.id);
                row.put("deliveryBoyEarning", earning(o));
                data.add(row);
                dayTotal += earning(o);
            }
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", e.getKey().format(DATE));
            day.put("earning", round(dayTotal));
            day.put("data", data);
            days.add(day);
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("totalEarning", round(total));
        p.put("orderEarning", round(total));
        p.put("currency", d.currency);
        p.put("orderEarningLog", days);
        return p;
    }

    /** Whole minutes of the session that fall between from and to (an open session runs to now). */
    private static long minutesWithin(AvailabilityLog log, LocalDateTime from, LocalDateTime to) {
        LocalDateTime end = log.offlineAt == null ? LocalDateTime.now() : log.offlineAt;
        LocalDateTime a = log.onlineAt.isAfter(from) ? log.onlineAt : from;
        LocalDateTime b = end.isBefore(to) ? end : to;
        return b.isAfter(a) ? Duration.between(a, b).toMinutes() : 0;
    }

    List<Map<String, Object>> loginWeeks(String driverId, String month, String year, String code) {
        Driver d = driver(driverId);
        List<Map<String, Object>> logs = new ArrayList<>();
        long monthMinutes = 0;
        for (Object[] w : weeks(month, year, code)) {
            LocalDateTime from = ((LocalDate) w[0]).atStartOfDay(), to = ((LocalDate) w[1]).plusDays(1).atStartOfDay();
            long minutes = 0;
            for (AvailabilityLog log : seed.availabilityLogs) {
                if (log.driverId.equals(d.id)) minutes += minutesWithin(log, from, to);
            }
            monthMinutes += minutes;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("type", w[2]);
            p.put("weeks", w[3]);
            p.put("hour", (int) minutes);
            p.put("startDate", ((LocalDate) w[0]).format(DATE));
            p.put("endDate", ((LocalDate) w[1]).format(DATE));
            logs.add(p);
        }
        // A month without a session has no login history.
        return monthMinutes == 0 ? new ArrayList<>() : logs;
    }

    /** The online sessions that began between two days, by day (newest first), in minutes. */
    List<Map<String, Object>> loginDays(String driverId, String startDate, String endDate) {
        Driver d = driver(driverId);
        LocalDate from = parseDate(startDate, "startDate"), to = parseDate(endDate, "endDate");
        Map<LocalDate, List<AvailabilityLog>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (AvailabilityLog log : seed.availabilityLogs) {
            LocalDate day = log.onlineAt.toLocalDate();
            if (log.driverId.equals(d.id) && !day.isBefore(from) && !day.isAfter(to)) {
                byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(log);
            }
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map.Entry<LocalDate, List<AvailabilityLog>> e : byDay.entrySet()) {
            e.getValue().sort(Comparator.comparing((AvailabilityLog log) -> log.onlineAt));
            long sum = 0;
            List<Map<String, Object>> data = new ArrayList<>();
            for (AvailabilityLog log : e.getValue()) {
                LocalDateTime end = log.offlineAt == null ? LocalDateTime.now() : log.offlineAt;
                long minutes = Duration.between(log.onlineAt, end).toMinutes();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("formattedOnlineTime", log.onlineAt.format(CLOCK));
                row.put("formattedOfflineTime", end.format(CLOCK));
                row.put("diffTime", (double) minutes);
                data.add(row);
                sum += minutes;
            }
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", e.getKey().format(DATE));
            day.put("sum", (int) sum);
            day.put("data", data);
            days.add(day);
        }
        return days;
    }

    // ---- withdrawals ----

    /** All delivered orders' earnings less every withdrawal requested. */
    double balance(String driverId) {
        double total = 0;
        for (Order o : seed.orders) {
            if (driverId.equals(o.driverId) && o.deliveredAt != null) total += earning(o);
        }
        for (Withdrawal w : seed.withdrawals) {
            if (w.driverId.equals(driverId)) total -= w.amount;
        }
        return round(total);
    }

    Map<String, Object> balancePayload(String driverId) {
        Driver d = driver(driverId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("cashout_balance", balance(d.id));
        p.put("currency", d.currency);
        return p;
    }

    private static Map<String, Object> withdrawalRow(Withdrawal w) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("withdrawId", w.id);
        p.put("status", w.status);
        p.put("amount", w.amount);
        p.put("createdAt", text(w.createdAt));
        return p;
    }

    Map<String, Object> withdraw(String driverId, String amountText) {
        Driver d = driver(driverId);
        double amount;
        try {
            amount = round(Double.parseDouble(amountText));
        } catch (RuntimeException e) {
            throw new ApiError(400, "Enter the amount as a number.");
        }
        if (!(amount > 0)) throw new ApiError(400, "The amount must be more than zero.");
        double balance = balance(d.id);
        if (amount > balance) {
            throw new ApiError(400, String.format(Locale.US, "The amount is more than your withdrawable balance of %.2f %s.",
                    balance, d.currency));
        }
        Withdrawal w = new Withdrawal();
        w.id = "WD" + nextWithdrawalNumber++;
        w.driverId = d.id;
        w.amount = amount;
        w.status = "pending";
        w.createdAt = LocalDateTime.now();
        seed.withdrawals.add(w);
        return withdrawalRow(w);
    }

    Map<String, Object> withdrawHistory(String driverId, String month, String year) {
        Driver d = driver(driverId);
        int m, y;
        try {
            m = Integer.parseInt(month);
            y = Integer.parseInt(year);
        } catch (RuntimeException e) {
            throw new ApiError(400, "month and year must be numbers, such as 03 and 2024.");
        }
        List<Withdrawal> found = new ArrayList<>();
        for (Withdrawal w : seed.withdrawals) {
            if (w.driverId.equals(d.id) && w.createdAt.getMonthValue() == m && w.createdAt.getYear() == y) found.add(w);
        }
        found.sort(Comparator.comparing((Withdrawal w) -> w.createdAt).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Withdrawal w : found) data.add(withdrawalRow(w));
        Map<String, Object> p = balancePayload(d.id);
        p.put("data", data);
        return p;
    }
}
