// Stand-in for the app's HTTP backend (not available): an in-memory server on 127.0.0.1 answering every path of ApiUtil.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class BackendServer {
    private static BackendServer server;
    private static final Gson G = new Gson();
    private static final String CUSTOM = "定制项目", WEEK = "一二三四五六日";
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    private static final Map<Integer, String> STATUS = new HashMap<>();
    private static final Map<Integer, String> TRADE = new HashMap<>();
    private static final int[][] TABS = {{}, {1}, {7, 8, 9}, {10, 11, 12, 13, 18}, {14, 15, 16}, {14, 15}, {9, 10, 11, 12, 13, 14, 15, 18}};
    private static final Set<String> HIDDEN = new HashSet<>(Arrays.asList("password", "balance", "freeTrials", "freeUsed",
            "collects", "stars", "blacks", "aliases", "greetings", "autoGreet", "withdraw", "idCard", "refreshToken"));

    static {
        String[] s = {"1待支付", "2已取消", "3已取消", "4已取消", "7待接单", "9待入职", "10已入职", "14解雇中", "15申诉中", "16已解雇", "17已完成", "18待发薪"};
        for (String v : s) STATUS.put(Integer.parseInt(v.replaceAll("\\D", "")), v.replaceAll("\\d", ""));
        String[] t = {"51雇佣支付", "53发放薪资", "54续约支付", "55充值", "56提现", "57退款"};
        for (String v : t) TRADE.put(Integer.parseInt(v.substring(0, 2)), v.substring(2));
    }

    private interface H {
        Object on(JsonObject p, JsonObject u);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final String host;
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> challenges = ConcurrentHashMap.newKeySet();
    private final JsonObject dic, seed;
    private final List<JsonObject> users, designers, orders, leaves, delays, punches, sends, trades;
    private final List<JsonObject> pays = new ArrayList<>(), bills = new ArrayList<>(), recruits = new ArrayList<>();
    private int seq = 5000;

    /** Starts the server once on a free port of 127.0.0.1 and sets the system property telvonor.host to its address. */
    public static synchronized BackendServer start() {
        if (server == null) {
            server = create(0);
        }
        System.setProperty("telvonor.host", server.host);
        return server;
    }

    /** Starts over from the seed data, on the same port (so that the app's cached address still holds). */
    public static synchronized void reset() {
        int port = server.http.getAddress().getPort();
        server.http.stop(0);
        server = create(port);
    }

    private static BackendServer create(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code "sent" to this phone, or null. */
    public static String lastSmsCode(String phone) {
        String v = server.sms.get(phone);
        return v == null ? null : v.split(",")[0];
    }

    /** Makes an access token expired, so the next call answers code 10000. */
    public static void expireToken(String accessToken) {
        server.tokens.get(accessToken).addProperty("exp", 0);
    }

    /** Adds n copies of the first seed designer (user ids 3001 on), for lists longer than a page. */
    public static void addDesigners(int n) {
        for (int i = 3001; i <= 3000 + n; i++) {
            JsonObject d = server.designers.get(0).deepCopy();
            d.addProperty("userId", i);
            d.addProperty("id", "r" + i);
            server.designers.add(d);
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        dic = JsonParser.parseString(read("dic.json")).getAsJsonObject();
        Matcher m = Pattern.compile("\"D([+-]\\d+)").matcher(read("seed.json").replace("{host}", host));
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, "\"" + LocalDate.now().plusDays(Integer.parseInt(m.group(1))));
        m = Pattern.compile("\"T([+-]\\d+)\"").matcher(m.appendTail(sb).toString());
        sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, String.valueOf(System.currentTimeMillis() + Integer.parseInt(m.group(1)) * DAY));
        seed = JsonParser.parseString(m.appendTail(sb).toString()).getAsJsonObject();
        users = list("users");
        designers = list("designers");
        orders = list("orders");
        leaves = list("leaves");
        delays = list("delays");
        punches = list("punches");
        sends = list("sends");
        trades = list("trades");
        routes();
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    private static String read(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawSchemeSpecificPart(), method = ex.getRequestMethod(); // the OSS SDK sends "//key"
        String path = URLDecoder.decode(raw.replaceFirst("\\?.*", ""), StandardCharsets.UTF_8).replaceFirst("^/+", "");
        byte[] in = ex.getRequestBody().readAllBytes();
        String route = routes.containsKey(path) ? path : path.replaceFirst("[^/]*$", "{id}");
        if (!routes.containsKey(route)) {
            file(ex, method, path, in);
            return;
        }
        JsonObject p = new JsonObject();
        if (!route.equals(path)) p.addProperty("id", path.substring(path.lastIndexOf('/') + 1));
        form(p, ex.getRequestURI().getRawQuery());
        String body = new String(in, StandardCharsets.UTF_8).trim(), type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.startsWith("{") && type != null && type.contains("json")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else {
            form(p, body);
        }
        JsonObject out;
        try {
            tick();
            JsonObject u = user(ex.getRequestHeaders().getFirst("Authorization"), open.contains(route));
            if (u == null && !open.contains(route)) {
                send(ex, 401, o("code", 401, "message", "未登录"));
                return;
            }
            out = o("code", 200, "message", "操作成功", "result", routes.get(route).on(p, u));
        } catch (Fail f) {
            out = o("code", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = o("code", 500, "message", "参数错误：" + e.getMessage());
        }
        send(ex, 200, out);
    }

    private static void form(JsonObject p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            p.addProperty(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] b = G.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    /** The upload endpoint of the OSS policy: PUT stores the bytes under the path, GET gives them back. */
    private void file(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        if ("PUT".equals(method)) {
            files.put(path, in);
            ex.getResponseHeaders().set("ETag", "\"" + UUID.nameUUIDFromBytes(in).toString().replace("-", "").toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            if (ex.getRequestHeaders().containsKey("x-oss-callback")) {
                send(ex, 200, o("code", 200, "message", "操作成功", "result", true));
            } else {
                ex.sendResponseHeaders(200, -1);
            }
        } else if (files.containsKey(path)) {
            ex.sendResponseHeaders(200, files.get(path).length);
            ex.getResponseBody().write(files.get(path));
        } else {
            send(ex, 404, o("code", 404, "message", "Not Found"));
        }
    }

    private JsonObject user(String auth, boolean isOpen) {
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        JsonObject t = tokens.get(auth.substring(7));
        if (t != null && n(t, "exp") > System.currentTimeMillis()) return find(users, "userId", s(t, "userId"));
        if (isOpen) return null;
        throw new Fail(10000, "登录已过期，请重新登录");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long n(JsonObject o, String k) {
        return (long) d(o, k);
    }

    private static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static Fail fail(String message) {
        return new Fail(500, message);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A date as the pickers write it: 2024-01-05, 2024.1.5 ... */
    private static LocalDate date(String v) {
        String[] a = v.trim().split("\\D+");
        return LocalDate.of(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JsonObject find(List<JsonObject> l, String k, String v) {
        return l.stream().filter(o -> s(o, k).equals(v)).findFirst().orElse(null);
    }

    private static JsonObject need(List<JsonObject> l, String k, String v, String message) {
        JsonObject o = find(l, k, v);
        if (o == null) throw fail(message);
        return o;
    }

    private static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    private static boolean in(long v, int[] set) {
        return set.length == 0 || Arrays.stream(set).anyMatch(x -> x == v);
    }

    private static JsonObject page(List<?> all, JsonObject p) {
        int num = Math.max(1, (int) n(p, "pageNum")), size = p.has("pageSize") ? Math.max(1, (int) n(p, "pageSize")) : 20;
        int pages = (all.size() + size - 1) / size;
        List<?> l = all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
        return o("pageNum", num, "pageSize", size, "total", all.size(), "pages", pages, "list", l,
                "hasNextPage", num < pages, "isLastPage", num >= pages);
    }

    private String id() {
        return String.valueOf(++seq);
    }

    private JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private JsonObject dicVos() {
        return dic.getAsJsonObject("dictionaryVos");
    }

    private String dicName(String kind, String id) {
        for (JsonElement e : dicVos().getAsJsonArray(kind)) if (s(e.getAsJsonObject(), "id").equals(id)) return s(e.getAsJsonObject(), "dicValue");
        return "";
    }

    private JsonObject designer(String userId) {
        return need(designers, "userId", userId, "用户不存在");
    }

    private String alias(JsonObject u, String userId) {
        String a = s(u.getAsJsonObject("aliases"), userId);
        return a.isEmpty() ? s(designer(userId), "alias") : a;
    }

    // ---------------------------------------------------------------- orders, money

    private List<JsonObject> mine(List<JsonObject> l, JsonObject u) {
        return where(l, x -> s(x, "employerId").equals(s(u, "userId")));
    }

    private JsonObject order(JsonObject u, String no) {
        JsonObject od = find(orders, "employmentOrderNo", no);
        if (od == null || !s(od, "employerId").equals(s(u, "userId"))) throw fail("订单不存在");
        return od;
    }

    private static void status(JsonObject od, int st) {
        od.addProperty("orderStatus", st);
        od.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
    }

    private static boolean custom(JsonObject od) {
        return CUSTOM.equals(s(od, "employType"));
    }

    /** Moves orders on with the clock: unpaid ones expire after an hour, accepted ones start and end on their dates. */
    private void tick() {
        String today = LocalDate.now().toString();
        for (JsonObject od : orders) {
            long st = n(od, "orderStatus");
            if (st == 1 && System.currentTimeMillis() - n(od, "createdTime") > HOUR) {
                status(od, 4);
                od.addProperty("cancelReason", "超时未支付");
            } else if (st == 9 && s(od, "beginDate").compareTo(today) <= 0) {
                status(od, 10);
            } else if (st >= 10 && st <= 13 && s(od, "endDate").compareTo(today) < 0) {
                status(od, 18);
            }
        }
    }

    /** Salary earned and not yet paid out: pro rata by day for monthly work, all of it once a project is finished. */
    private double due(JsonObject od) {
        long st = n(od, "orderStatus");
        if (!in(st, TABS[3])) return 0;
        double total = n(od, "totalFeeDouble");
        if (custom(od)) return st == 18 ? total - d(od, "paidSalary") : 0;
        LocalDate b = LocalDate.parse(s(od, "beginDate")), e = LocalDate.parse(s(od, "endDate"));
        long all = ChronoUnit.DAYS.between(b, e) + 1, done = Math.min(all, ChronoUnit.DAYS.between(b, LocalDate.now()) + 1);
        return Math.max(0, Math.floor(total * done / all) - d(od, "paidSalary"));
    }

    private JsonObject orderView(JsonObject od) {
        JsonObject v = od.deepCopy(), d = designer(s(od, "userId"));
        for (String k : new String[]{"avatar", "alias", "realname", "gender"}) v.add(k, d.get(k));
        v.addProperty("orderStatusString", STATUS.get((int) n(od, "orderStatus")));
        v.addProperty("attendDeduct", od.has("deductList") ? 1 : 0);
        v.addProperty("undonePendingTime", Stream.concat(leaves.stream(), delays.stream())
                .anyMatch(l -> s(l, "employmentOrderNo").equals(s(od, "employmentOrderNo")) && n(l, "status") == 1));
        v.addProperty("hasPaySalary", d(od, "paidSalary") > 0 ? 1 : 0);
        return v;
    }

    private JsonObject pay(JsonObject u, String kind, double amount, JsonObject od) {
        JsonObject pay = o("outTradeNo", "P" + id(), "kind", kind, "userId", n(u, "userId"), "amount", amount,
                "employmentOrderNo", s(od, "employmentOrderNo"), "state", 0, "time", System.currentTimeMillis());
        pays.add(pay);
        return pay;
    }

    private JsonObject unpaid(JsonObject u, String outTradeNo) {
        JsonObject pay = find(pays, "outTradeNo", outTradeNo);
        if (pay == null || !s(pay, "userId").equals(s(u, "userId"))) throw fail("订单不存在");
        if (n(pay, "state") != 0 || System.currentTimeMillis() - n(pay, "time") > HOUR) throw fail("订单已失效");
        return pay;
    }

    private void bill(JsonObject u, int type, double amount, String outTradeNo, String orderNo, String desc) {
        u.addProperty("balance", d(u, "balance") + amount);
        bills.add(o("id", Integer.parseInt(id()), "userId", n(u, "userId"), "tradeType", type, "tradeTypeDs", TRADE.get(type),
                "amount", (amount > 0 ? "" : "-") + money(Math.abs(amount)), "amountDouble", money(amount), "createDate", now(),
                "detailDesc", desc, "outTradeNo", outTradeNo, "employmentOrderNo", orderNo,
                "applyStatus", type == 56 ? "处理中" : ""));
    }

    private void trade(int type, JsonObject u, JsonObject od, double amount) {
        trades.add(o("type", type, "employerName", s(u, "companyName"), "employeeName", s(designer(s(od, "userId")), "alias"),
                "amount", "¥" + (long) amount, "time", System.currentTimeMillis()));
    }

    private JsonObject dismissal(JsonObject u, JsonObject od) {
        if (!in(n(od, "orderStatus"), new int[]{10, 11, 12, 13})) throw fail("当前订单不可解雇");
        double remain = d(od, "paid") - d(od, "paidSalary"), due = custom(od) ? 0 : due(od);
        boolean free = !custom(od) && ChronoUnit.DAYS.between(LocalDate.parse(s(od, "beginDate")), LocalDate.now()) < 3;
        return o("count", n(u, "freeTrials"), "freeTrial", free, "orderFreeTrial", arr(u, "freeUsed").contains(od.get("userId")),
                "isCountToPay", money(0), "isCountRefund", money(remain), "noCountTopay", money(due), "discountAmount", money(due),
                "noCountRefund", money(remain - due), "remainFee", money(remain));
    }

    private void dismiss(JsonObject u, JsonObject p, int st) {
        JsonObject od = order(u, s(p, "employmentOrderNo"));
        JsonObject t = dismissal(u, od);
        if (s(p, "dismissalCause").isEmpty()) throw fail("请选择解雇原因");
        if (n(p, "isFreeTrial") == 1) {
            if (!t.get("freeTrial").getAsBoolean() || n(t, "count") <= 0 || t.get("orderFreeTrial").getAsBoolean()) throw fail("不能使用三天免费试用");
            u.addProperty("freeTrials", n(u, "freeTrials") - 1);
            arr(u, "freeUsed").add(od.get("userId"));
        }
        status(od, st);
        od.addProperty("isFreeTrial", n(p, "isFreeTrial"));
        od.addProperty("dismissalDescribe", s(p, "dismissalCause") + "：" + s(p, "appealReason"));
        od.addProperty("scheduleTime", now());
        od.addProperty("appealType", st == 15 ? 2 : 0);
        od.addProperty("appealRoleId", st == 15 ? "12" : "");
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(JsonObject u, String isRegister) {
        String token = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(token, o("userId", s(u, "userId"), "exp", System.currentTimeMillis() + 2 * HOUR));
        u.addProperty("refreshToken", refresh);
        return o("access_token", token, "refresh_token", refresh, "expires_in", 7200,
                "timestamp", System.currentTimeMillis(), "user_id", n(u, "userId"), "phone", s(u, "phone"), "is_register", isRegister);
    }

    private void checkSms(String phone, String code) {
        String v = sms.get(phone);
        if (v == null || !v.split(",")[0].equals(code) || System.currentTimeMillis() - Long.parseLong(v.split(",")[1]) > 300_000) {
            throw new Fail(400, "验证码错误");
        }
        sms.remove(phone);
    }

    private List<JsonObject> greetings(JsonObject u) {
        if (!u.has("greetings")) {
            JsonArray a = arr(u, "greetings");
            seed.getAsJsonArray("greetings").forEach(g -> a.add(o("id", id(), "greeting", g, "isDefault", a.size() == 0 ? 1 : 0)));
        }
        List<JsonObject> l = new ArrayList<>();
        u.getAsJsonArray("greetings").forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private String defaultGreeting(JsonObject u) {
        return greetings(u).stream().filter(g -> n(g, "isDefault") == 1).map(g -> s(g, "greeting")).findFirst().orElse("");
    }

    private String relation(JsonObject u, String userId) {
        return mine(orders, u).stream().anyMatch(x -> s(x, "userId").equals(userId) && in(n(x, "orderStatus"), TABS[6])) ? "1" : "0";
    }

    private JsonObject friend(JsonObject u, String userId) {
        return o("id", userId, "disName", alias(u, userId));
    }

    // ---------------------------------------------------------------- resumes

    private JsonObject resume(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.remove("phone");
        return v;
    }

    private JsonObject cv(JsonObject d, String sendId, long isRead, long time) {
        return o("sendId", sendId, "userId", d.get("userId"), "jobseekerId", s(d, "id"), "alias", s(d, "alias"), "avatar", s(d, "avatar"),
                "expectedSalary", s(d, "expectedSalary"), "isRead", isRead, "levelKey", n(d, "levelKey"), "tags", s(d, "tags"),
                "workYears", s(d, "workYears"), "deliverytTime", time, "jobseekerPurposePositionVo", d.get("jobseekerPurposePositionVo"));
    }

    private boolean matches(JsonObject d, JsonObject p) {
        JsonArray vo = d.getAsJsonArray("jobseekerPurposePositionVo");
        String q = s(p, "searchInfo");
        if (!d.get("active").getAsBoolean() || !(s(d, "alias") + s(d, "tags") + vo).contains(q)) return false;
        long years = n(d, "workYears"), salary = n(d, "salary");
        if (p.has("workYears") && p.get("workYears").isJsonArray() && p.getAsJsonArray("workYears").size() > 0) {
            boolean ok = false;
            for (JsonElement id : p.getAsJsonArray("workYears")) {
                for (JsonElement w : dicVos().getAsJsonArray("searchWorkYears")) {
                    JsonObject r = w.getAsJsonObject();
                    ok |= n(r, "id") == (long) id.getAsDouble() && years >= n(r, "min") && years <= n(r, "max");
                }
            }
            if (!ok) return false;
        }
        if (p.has("minSalary") && (salary < n(p, "minSalary") || n(p, "maxSalary") > 0 && salary > n(p, "maxSalary"))) return false;
        long cat = n(p, "purposeCategory");
        JsonArray skills = p.has("skillCategory") && p.get("skillCategory").isJsonArray() ? p.getAsJsonArray("skillCategory") : new JsonArray();
        boolean catOk = cat <= 0, skillOk = skills.size() == 0;
        for (JsonElement e : vo) {
            JsonObject v = e.getAsJsonObject();
            catOk |= n(v, "purposePosition") == cat;
            for (JsonElement sk : skills) for (JsonElement id : arr(v, "skillIds")) skillOk |= id.getAsLong() == (long) sk.getAsDouble();
        }
        return catOk && skillOk;
    }

    // ---------------------------------------------------------------- attendance

    private JsonObject punch(String no, String date) {
        return punches.stream().filter(x -> s(x, "employmentOrderNo").equals(no) && s(x, "date").equals(date)).findFirst().orElse(null);
    }

    /** The day's attendance of one order: 休息, 请假, 未打卡, 旷工, 缺卡, 迟到, 早退 (comma-joined) or 正常. */
    private String dayStatus(JsonObject od, LocalDate day) {
        String no = s(od, "employmentOrderNo");
        if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) return "休息";
        if (leaves.stream().anyMatch(l -> s(l, "employmentOrderNo").equals(no) && "1".equals(s(l, "type")) && n(l, "status") == 4
                && s(l, "beginDate").compareTo(day.toString()) <= 0 && s(l, "endDate").compareTo(day.toString()) >= 0)) return "请假";
        JsonObject pc = punch(no, day.toString());
        if (pc == null) return day.equals(LocalDate.now()) ? "未打卡" : "旷工";
        List<String> l = new ArrayList<>();
        if (s(pc, "onTime").isEmpty() || s(pc, "offTime").isEmpty() && day.isBefore(LocalDate.now())) l.add("缺卡");
        if (!s(pc, "onTime").isEmpty() && s(pc, "onTime").compareTo(s(od, "workStartTime")) > 0) l.add("迟到");
        if (!s(pc, "offTime").isEmpty() && s(pc, "offTime").compareTo(s(od, "workEndTime")) < 0) l.add("早退");
        return l.isEmpty() ? "正常" : String.join(",", l);
    }

    private List<JsonObject> staff(JsonObject u, String date) {
        return where(mine(orders, u), x -> !custom(x) && in(n(x, "orderStatus"), new int[]{10, 11, 12, 13, 14, 15, 18})
                && (date == null || s(x, "beginDate").compareTo(date) <= 0 && s(x, "endDate").compareTo(date) >= 0));
    }

    private List<JsonObject> deducts(JsonObject od) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray rules = dicVos().getAsJsonArray("employmentDeduct"), keys = od == null ? null : od.getAsJsonArray("deductList");
        for (int i = 0; keys != null && i < keys.size() && i < rules.size(); i++) {
            for (JsonElement e : rules.get(i).getAsJsonObject().getAsJsonObject("sons").getAsJsonArray("deductAmount")) {
                if (s(e.getAsJsonObject(), "dicKey").equals(keys.get(i).getAsString())) l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    private JsonObject leaveView(JsonObject l) {
        JsonObject v = l.deepCopy(), od = find(orders, "employmentOrderNo", s(l, "employmentOrderNo"));
        v.addProperty("employeeName", s(designer(s(od, "userId")), "realname"));
        v.addProperty("employerName", s(find(users, "userId", s(od, "employerId")), "realname"));
        return v;
    }

    private List<JsonObject> myLeaves(JsonObject u, List<JsonObject> l) {
        Set<String> nos = mine(orders, u).stream().map(x -> s(x, "employmentOrderNo")).collect(Collectors.toSet());
        return where(l, x -> nos.contains(s(x, "employmentOrderNo")));
    }

    /** Approval inbox: pending (isHistory 0) or handled applications of the given types ("1" leave, "2" missed punch). */
    private JsonObject leaveList(JsonObject p, JsonObject u) {
        return page(where(myLeaves(u, leaves), x -> (n(p, "isHistory") == 0) == (n(x, "status") == 1)).stream()
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "updateTime")).reversed()).map(this::leaveView).collect(Collectors.toList()), p);
    }

    private JsonObject leave(JsonObject u, List<JsonObject> l, String id) {
        JsonObject x = find(myLeaves(u, l), "id", id);
        if (x == null) throw fail("申请不存在");
        if (n(x, "status") != 1) throw fail("该申请已处理");
        x.addProperty("updateTime", now());
        return x;
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, H h) {
        routes.put(path, h);
    }

    private void pub(String path, H h) {
        routes.put(path, h);
        open.add(path);
    }

    private void routes() {
        // accounts
        pub("auth/auth/code/sms", (p, u) -> {
            String phone = s(p, "phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            sms.put(phone, code + "," + System.currentTimeMillis());
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return true;
        });
        // Geetest captcha (LoginActivity): a challenge issued by the first step passes the second validation once
        pub("auth/geetest/firstRegister", (p, u) -> {
            String challenge = UUID.randomUUID().toString().replace("-", "");
            challenges.add(challenge);
            return o("challenge", challenge);
        });
        pub("auth/geetest/secondValidate", (p, u) -> challenges.remove(s(p, "geetest_challenge")) ? "success" : "fail");
        pub("auth/basic/checkPhone", (p, u) -> {
            JsonObject user = find(users, "phone", s(p, "phone")), d = find(designers, "phone", s(p, "phone"));
            List<String> roles = new ArrayList<>();
            if (user != null) roles.add("12");
            if (d != null) roles.add("11");
            return o("value", user != null, "hasWorkable", d != null && d.get("active").getAsBoolean(), "roleList", roles);
        });
        pub("auth/auth/mobile", (p, u) -> {
            String phone = s(p, "phone");
            checkSms(phone, s(p, "smsCode"));
            JsonObject user = find(users, "phone", phone), d = find(designers, "phone", phone);
            if (d != null) d.addProperty("active", false);
            if (user != null) return login(user, "0");
            String uid = id();
            user = o("userId", Long.parseLong(uid), "userNumber", "B" + uid, "phone", phone, "realname", "", "companyName", "",
                    "isCertification", 0, "isChangedPwd", 0, "recruitStatus", 1, "balance", 0, "freeTrials", 3, "avatar", "");
            users.add(user);
            return login(user, "1");
        });
        pub("auth/auth/form", (p, u) -> {
            JsonObject user = find(users, "phone", s(p, "username"));
            if (user == null || !user.has("password") || !s(user, "password").equals(s(p, "password"))) throw fail("Bad credentials");
            return login(user, "0");
        });
        pub("auth/basic/refreshToken", (p, u) -> {
            JsonObject user = find(users, "userId", s(p, "userId"));
            if (user == null || !s(user, "refreshToken").equals(s(p, "refreshToken"))) throw new Fail(10000, "登录已过期，请重新登录");
            tokens.remove(s(p, "accessToken"));
            return login(user, "0");
        });
        on("auth/user/logout", (p, u) -> {
            tokens.values().removeIf(t -> s(t, "userId").equals(s(u, "userId")));
            u.remove("refreshToken");
            return null;
        });
        on("user/user/resetLoginPwd", (p, u) -> {
            if (s(p, "newPassword").length() < 6) throw fail("密码至少6位");
            u.addProperty("password", s(p, "newPassword"));
            u.addProperty("isChangedPwd", 1);
            return true;
        });
        on("user/user/modifyUserPwd", (p, u) -> {
            if (u.has("password") && !s(u, "password").equals(s(p, "oldPassword"))) throw fail("原密码错误");
            if (s(p, "newPassword").length() < 6) throw fail("密码至少6位");
            u.addProperty("password", s(p, "newPassword"));
            u.addProperty("isChangedPwd", 1);
            return "密码设置成功";
        });

        // dictionary, profile
        pub("auth/basic/getAllDic", (p, u) -> n(p, "version") < n(dic, "dicVersion") ? dic : o("dicVersion", n(dic, "dicVersion")));
        on("user/province/city/district", (p, u) -> JsonParser.parseString(read("province.json")));
        on("user/user/selectUserBaseInfo", (p, u) -> {
            JsonObject v = new JsonObject();
            u.entrySet().stream().filter(e -> !HIDDEN.contains(e.getKey())).forEach(e -> v.add(e.getKey(), e.getValue()));
            List<JsonObject> mine = mine(orders, u);
            v.addProperty("categoryName", dicName("category", s(u, "goodAt")));
            v.addProperty("positionName", dicName("jobIntention", s(u, "positionType")));
            v.addProperty("imToken", "im-" + s(u, "userId"));
            v.addProperty("blockIM", "false");
            v.addProperty("receivedResumeSize", mine(sends, u).stream().filter(x -> n(x, "isRead") == 0 && !x.has("deleted")).count());
            v.add("userOrderRecordCountVo", o("orderReceiving", mine.stream().filter(x -> in(n(x, "orderStatus"), TABS[1])).count(),
                    "intoTheJob", mine.stream().filter(x -> in(n(x, "orderStatus"), TABS[2])).count(),
                    "hasHired", mine.stream().filter(x -> in(n(x, "orderStatus"), TABS[3])).count(),
                    "dismissedAppeal", mine.stream().filter(x -> in(n(x, "orderStatus"), TABS[5])).count()));
            return v;
        });
        on("user/user/updateUserBaseInfo", (p, u) -> {
            if (n(u, "isCertification") == 1 && p.has("realname") && !s(p, "realname").equals(s(u, "realname"))) throw fail("已实名认证，不可修改");
            if (p.has("realname") && (s(p, "realname").isEmpty() || s(p, "realname").length() > 10)) throw fail("姓名只支持10字以内中英文");
            if (p.has("companyName") && s(p, "companyName").isEmpty()) throw fail("请填写公司/店铺名称");
            p.entrySet().stream().filter(e -> !HIDDEN.contains(e.getKey()) && !e.getKey().matches("userId|phone|userNumber|isCertification"))
                    .forEach(e -> u.add(e.getKey(), e.getValue()));
            return "修改成功";
        });
        on("user/user/insterUserIdCard", (p, u) -> {
            if (!s(p, "idCard").matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
            u.add("idCard", o("idCard", s(p, "idCard"), "realname", s(p, "realname")));
            return host + "open/alipay/face?certifyId=" + id();
        });
        on("open/alipay/certificateCallback", (p, u) -> false);

        // home, designers, works
        pub("user/home/guide", (p, u) -> where(list("activities"), a -> n(a, "activityType") == n(p, "activityType")));
        pub("auth/basic/listActivitySet", (p, u) -> where(list("activities"), a -> n(a, "activityType") >= 3 && n(a, "activityType") <= 6));
        on("user/user/myWindows", (p, u) -> where(list("activities"), a -> n(a, "activityType") == 7));
        pub("user/home/trade/info", (p, u) -> {
            List<JsonObject> l = new ArrayList<>();
            trades.stream().sorted(Comparator.comparingLong(t -> -n(t, "time"))).limit(20).forEach(t -> {
                long min = (System.currentTimeMillis() - n(t, "time")) / 60_000;
                JsonObject v = t.deepCopy();
                v.addProperty("dateDesc", min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : min / 1440 + "天前");
                l.add(v);
            });
            return l;
        });
        pub("user/home/appGetWords", (p, u) -> seed.get("words"));
        pub("user/home/is4thActivityEnable", (p, u) -> s(seed, "act4th"));
        pub("user/home/theLast", (p, u) -> seed.get("version"));
        pub("user/home/findRecommendStylist", (p, u) ->
                page(where(designers, d -> d.get("active").getAsBoolean()).stream().map(this::resume).collect(Collectors.toList()), p));
        pub("user/home/selectDesignerList", (p, u) ->
                page(where(designers, d -> matches(d, p)).stream().map(this::resume).collect(Collectors.toList()), p));
        pub("user/home/getUserHomeInfo", (p, u) -> resume(designer(s(p, "userId"))));
        pub("user/home/listDesignerWorks", (p, u) -> page(where(list("works"), w -> Arrays.stream(new String[]{"classify1", "classify2", "category"})
                .allMatch(k -> n(p, k) <= 0 || n(p, k) == n(w, k))), p));
        pub("user/home/selectJobseekerWorkEfficientTemplate", (p, u) -> designer(s(p, "userId")).get("workEff"));
        on("user/jobSessker/selectJobseekerUserBase", (p, u) -> {
            JsonObject d = designer(s(p, "userId")), send = find(where(mine(sends, u), x -> !x.has("deleted")), "userId", s(d, "userId"));
            if (send == null) {
                send = o("sendId", "s" + id(), "employerId", n(u, "userId"), "userId", d.get("userId"), "isRead", 0, "time", System.currentTimeMillis());
                sends.add(send);
            }
            JsonArray vos = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("jobseekerPurposePositionVo")) {
                JsonObject v = e.getAsJsonObject();
                vos.add(o("id", id(), "purposePosition", s(v, "purposePositionString"), "purposePositionString", s(v, "purposePositionString"),
                        "mySkilled", s(v, "mySkilled")));
            }
            return o("sendId", s(send, "sendId"), "resumeId", s(d, "userId"), "workYears", s(d, "workYears"), "workYearNum", n(d, "workYears"),
                    "expectedSalary", s(d, "expectedSalary"), "salary", s(d, "salary"), "alias", s(d, "alias"), "gender", n(d, "gender"), "age", s(d, "age"),
                    "isCertification", 1, "levelValue", "ABCDS".substring((int) n(d, "levelKey") - 1, (int) n(d, "levelKey")),
                    "worksNumber", n(d, "designerWorksCount"), "isDeposit", 0, "postTime", now(), "avatar", s(d, "avatar"),
                    "jobseekerPurposePositionVos", vos);
        });

        // collections and received resumes
        on("user/collect/hasCollect", (p, u) -> {
            JsonObject d = need(designers, "id", s(p, "jobseekerId"), "简历不存在");
            return o("isOrderPreference", n(d, "isOrderPreference"), "active", d.get("active"),
                    "hasCollect", arr(u, "collects").contains(d.get("id")), "hasHire", "1".equals(relation(u, s(d, "userId"))));
        });
        on("user/collect/collect/resume", (p, u) -> {
            JsonObject d = need(designers, "id", s(p, "jobseekerId"), "简历不存在");
            if (!arr(u, "collects").contains(d.get("id"))) arr(u, "collects").add(d.get("id"));
            return "收藏成功";
        });
        on("user/collect/cancel/resume", (p, u) -> arr(u, "collects").remove(G.toJsonTree(s(p, "jobseekerId"))) ? "取消收藏" : null);
        on("user/collect/selectResumeCollectionList", (p, u) -> {
            List<JsonObject> l = new ArrayList<>();
            arr(u, "collects").forEach(id -> l.add(cv(need(designers, "id", id.getAsString(), "简历不存在"), "", 1, 0)));
            return page(l, p);
        });
        on("user/user/selectSendResume", (p, u) -> page(where(mine(sends, u), x -> !x.has("deleted")).stream()
                .sorted(Comparator.comparingLong(x -> -n(x, "time")))
                .map(x -> cv(designer(s(x, "userId")), s(x, "sendId"), n(x, "isRead"), n(x, "time"))).collect(Collectors.toList()), p));
        on("user/user/updateSendResume", (p, u) -> {
            need(mine(sends, u), "sendId", s(p, "sendId"), "简历不存在").addProperty("deleted", true);
            return "删除成功";
        });
        on("user/user/findSendResumeById", (p, u) -> {
            JsonObject x = find(mine(sends, u), "sendId", s(p, "id"));
            if (x == null) x = need(mine(sends, u), "userId", s(p, "id"), "简历不存在");
            String was = s(x, "isRead");
            x.addProperty("isRead", 1);
            return o("isRead", was, "sendId", s(x, "sendId"));
        });

        // recruitments
        H create = (p, u) -> {
            if (s(p, "recruitPost").trim().isEmpty()) throw fail("请输入招聘岗位");
            JsonObject r = p.deepCopy();
            r.addProperty("id", id());
            r.addProperty("employerId", n(u, "userId"));
            r.addProperty("employType", n(p, "employType"));
            r.addProperty("positionType", dicName("jobIntention", s(p, "positionType")));
            r.addProperty("salaryRange", n(p, "employType") == 1 ? n(p, "budgetLow") + "-" + n(p, "budgetHigh") + "元" : dicName("salaryRange", s(p, "salaryrange")));
            r.addProperty("sufferRequire", dicName("sufferRequire", s(p, "sufferRequire")));
            r.addProperty("educationRequire", dicName("education", s(p, "educationRequire")));
            r.addProperty("createDate", LocalDate.now().toString());
            r.addProperty("isOffShelf", 0);
            recruits.add(0, r);
            return s(r, "id");
        };
        on("user/user/createRecruit", create);
        on("user/user/createRecruitCustomized", create);
        on("user/user/listRecruit", (p, u) -> mine(recruits, u));
        on("user/user/updateRecruit", (p, u) -> {
            need(mine(recruits, u), "id", s(p, "id"), "职位不存在").addProperty("isCloseRecruit", n(p, "isCloseRecruit"));
            return "操作成功";
        });

        // orders
        on("user/order/createEmploymentOrder", (p, u) -> {
            JsonObject d = designer(s(p, "employeeId"));
            boolean isCustom = n(p, "employType") == 1;
            if (!d.get("active").getAsBoolean()) throw fail("TA暂不求职");
            if (isCustom && n(d, "isOrderPreference") == 1) throw fail("TA还不支持定制哦");
            if ("1".equals(relation(u, s(d, "userId")))) throw fail("您已雇佣TA");
            LocalDate begin = date(s(p, "entryDate"));
            if (begin.isBefore(LocalDate.now())) throw fail("请选择入职日期");
            int months = (int) n(p, "employPeriod");
            if (!isCustom && (months < 1 || months > 99)) throw fail("请选择雇佣时间");
            LocalDate end = isCustom ? date(s(p, "endDate")) : begin.plusMonths(months).minusDays(1);
            long fee = isCustom ? Math.round(d(p, "salary") / 100) : n(d, "salary") * months;
            if (fee <= 0 || end.isBefore(begin)) throw fail(isCustom ? "请输入项目薪资" : "请选择雇佣时间");
            String no = "E" + id();
            JsonObject od = o("orderId", id(), "employmentOrderNo", no, "employerId", n(u, "userId"), "userId", d.get("userId"),
                    "employType", isCustom ? CUSTOM : "在线全职", "employWork", s(d.getAsJsonArray("jobseekerPurposePositionVo").get(0).getAsJsonObject(), "purposePositionString"),
                    "beginDate", begin.toString(), "endDate", end.toString(), "employPeriod", months, "salary", n(d, "salary"),
                    "totalFeeDouble", fee, "paid", 0, "paidSalary", 0, "orderStatus", 1, "createdTime", System.currentTimeMillis(),
                    "updateTime", String.valueOf(System.currentTimeMillis()), "workStartTime", s(p, "workStartTime"), "workEndTime", s(p, "workEndTime"),
                    "workDesc", s(p, "workDesc"), "workEff", d.get("workEff"), "isOrderEffective", d.getAsJsonArray("workEff").size() > 0,
                    "totalDiscountAmount", String.valueOf(n(d, "activityType") == 1 && !isCustom ? n(d, "discountSalary") * months * 100 : 0));
            if (p.has("deductList")) od.add("deductList", p.get("deductList"));
            od.addProperty("outTradeNo", s(pay(u, "order", fee, od), "outTradeNo"));
            orders.add(od);
            return o("employmentOrderNo", no, "outTradeNo", s(od, "outTradeNo"));
        });
        on("user/order/searchEmployerOrder", (p, u) -> {
            int tab = (int) n(p, "orderStatus");
            return page(where(mine(orders, u), x -> in(n(x, "orderStatus"), TABS[tab < TABS.length ? tab : 0])).stream()
                    .sorted(Comparator.comparingLong(x -> -n(x, "createdTime"))).map(this::orderView).collect(Collectors.toList()), p);
        });
        on("user/order/employerSearchOrder", (p, u) -> orderView(order(u, s(p, "employmentOrderNo"))));
        on("user/order/employment/workEfficiency", (p, u) -> order(u, s(p, "employmentOrderNo")).get("workEff"));
        on("user/order/pay/balance", (p, u) -> {
            JsonObject pay = unpaid(u, s(p, "outTradeNo"));
            if ("recharge".equals(s(pay, "kind"))) throw fail("充值订单不能用余额支付");
            double amount = d(pay, "amount");
            if (d(u, "balance") < amount) throw fail("余额不足");
            JsonObject od = order(u, s(pay, "employmentOrderNo"));
            boolean renew = "renew".equals(s(pay, "kind"));
            if (!renew && n(od, "orderStatus") != 1) throw fail("订单已失效");
            pay.addProperty("state", 1);
            bill(u, renew ? 54 : 51, -amount, s(pay, "outTradeNo"), s(od, "employmentOrderNo"), s(designer(s(od, "userId")), "alias"));
            trade(renew ? 54 : 51, u, od, amount);
            od.addProperty("paid", d(od, "paid") + amount);
            if (renew) {
                od.addProperty("endDate", LocalDate.parse(s(od, "endDate")).plusMonths(n(pay, "period")).toString());
                od.addProperty("employPeriod", n(od, "employPeriod") + n(pay, "period"));
                od.addProperty("totalFeeDouble", n(od, "totalFeeDouble") + (long) amount);
                od.addProperty("hasRenew", 1);
            } else {
                status(od, 9); // the seed designers accept a paid order at once
            }
            return "支付成功";
        });
        on("user/order/pay/cancel", (p, u) -> {
            JsonObject pay = unpaid(u, s(p, "outTradeNo"));
            pay.addProperty("state", 2);
            JsonObject od = find(orders, "employmentOrderNo", s(pay, "employmentOrderNo"));
            if ("order".equals(s(pay, "kind")) && od != null && n(od, "orderStatus") == 1) {
                status(od, 2);
                od.addProperty("cancelReason", "雇主取消支付");
            }
            return "取消成功";
        });
        on("user/order/cancelEmploymentOrder", (p, u) -> {
            JsonObject od = order(u, s(p, "employmentOrderNo"));
            if (!in(n(od, "orderStatus"), new int[]{7, 8, 9})) throw fail("当前订单不可取消");
            status(od, 3);
            od.addProperty("cancelReason", "雇主取消雇佣");
            od.addProperty("returnFeeDouble", money(d(od, "paid")));
            bill(u, 57, d(od, "paid"), "", s(od, "employmentOrderNo"), "取消雇佣退款");
            return "取消成功";
        });
        on("user/order/salary", (p, u) -> String.valueOf(n(order(u, s(p, "employmentOrderNo")), "salary")));
        on("user/order/renewEmployment", (p, u) -> {
            JsonObject od = order(u, s(p, "employmentOrderNo"));
            int months = (int) n(p, "period");
            if (custom(od) || !in(n(od, "orderStatus"), new int[]{9, 10, 11, 12, 13})) throw fail("当前订单不可续约");
            if (months < 1 || months > 99) throw fail("请选择续约月数");
            JsonObject pay = pay(u, "renew", n(od, "salary") * months, od);
            pay.addProperty("period", months);
            return o("employmentOrderNo", s(od, "employmentOrderNo"), "outTradeNo", s(pay, "outTradeNo"));
        });
        on("user/salary/pay", (p, u) -> {
            JsonObject od = order(u, s(p, "employmentOrderNo"));
            double amount = custom(od) && in(n(od, "orderStatus"), TABS[3]) ? d(od, "paid") - d(od, "paidSalary") : due(od);
            if (amount <= 0) throw fail("暂无待发薪资");
            od.addProperty("paidSalary", d(od, "paidSalary") + amount);
            if (custom(od) || n(od, "orderStatus") == 18 && d(od, "paidSalary") >= d(od, "paid")) status(od, 17);
            trade(53, u, od, amount);
            return "发薪成功";
        });
        on("user/employer/selectManageToPay", (p, u) -> where(mine(orders, u), x -> due(x) > 0).stream().map(x -> {
            JsonObject d = designer(s(x, "userId"));
            LocalDate b = LocalDate.parse(s(x, "beginDate")), next = b;
            while (!next.isAfter(LocalDate.now())) next = next.plusMonths(1);
            return o("employmentOrderNo", s(x, "employmentOrderNo"), "shouldPayAmount", (long) (due(x) * 100), "detailsTextVisiable", 1,
                    "autoPayroll", (next.isAfter(LocalDate.parse(s(x, "endDate"))) ? LocalDate.parse(s(x, "endDate")) : next).toString(),
                    "beOnStaff", o("alias", alias(u, s(x, "userId")), "avatar", s(d, "avatar"), "realname", s(d, "realname"), "type", s(x, "employType")));
        }).collect(Collectors.toList()));
        on("user/user/createUserComplaint", (p, u) -> {
            need(mine(orders, u), "orderId", s(p, "orderId"), "订单不存在");
            if (s(p, "explains").isEmpty()) throw fail("请输入投诉说明");
            return "投诉已提交";
        });
        on("user/user/orderFreeResidueCount", (p, u) -> dismissal(u, order(u, s(p, "employmentOrderNo"))));
        on("user/user/orderAppealRefund", (p, u) -> {
            double remain = d(dismissal(u, order(u, s(p, "employmentOrderNo"))), "remainFee"), pay = d(p, "appealPayGet");
            if (pay < 0 || pay > remain) throw fail("超过最多可发薪金额：" + money(remain));
            return money(remain - pay);
        });
        on("user/user/employerSubmitDismissal", (p, u) -> {
            dismiss(u, p, 14);
            return "解雇已提交";
        });
        on("user/user/dismissalAndAppeal", (p, u) -> {
            double remain = d(dismissal(u, order(u, s(p, "employmentOrderNo"))), "remainFee");
            if (s(p, "appealMoney").isEmpty() || d(p, "appealMoney") > remain) throw fail("请输入合理的申诉发薪金额");
            dismiss(u, p, 15);
            return "解雇已提交";
        });
        on("user/user/employerRepealDismissal", (p, u) -> {
            JsonObject od = order(u, s(p, "employmentOrderNo"));
            if (!in(n(od, "orderStatus"), TABS[5])) throw fail("当前订单没有待处理的解雇");
            if (n(od, "isFreeTrial") == 1) {
                u.addProperty("freeTrials", n(u, "freeTrials") + 1);
                arr(u, "freeUsed").remove(od.get("userId"));
            }
            status(od, 10);
            od.addProperty("isFreeTrial", 0);
            return "撤销成功";
        });
        on("user/user/attend/deduct", (p, u) -> deducts(mine(orders, u).stream().filter(x -> x.has("deductList"))
                .max(Comparator.comparingLong(x -> n(x, "createdTime"))).orElse(null)));
        on("user/order/employmentOrder/deduct", (p, u) -> deducts(order(u, s(p, "employmentOrderNo"))));

        // payment services: orders can be made, nothing but the balance marks them paid
        on("user/order/pay/alipay", (p, u) -> {
            JsonObject pay = unpaid(u, s(p, "outTradeNo"));
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + s(pay, "outTradeNo") + "&total_amount=" + money(d(pay, "amount"));
        });
        on("user/order/pay/wechat", (p, u) -> {
            JsonObject pay = unpaid(u, s(p, "outTradeNo"));
            return o("appid", "stub", "partnerid", "stub", "prepayid", s(pay, "outTradeNo"), "noncestr", UUID.randomUUID().toString(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned");
        });
        on("user/order/pay/au/fund", (p, u) -> o("code", 0, "resString", "预授权暂不可用"));
        on("open/alipay/au/url", (p, u) -> "apiname=com.alipay.account.auth&app_id=stub");
        on("open/auth/test/freeze", (p, u) -> "app_id=stub&method=alipay.fund.auth.order.app.freeze");

        // wallet
        on("user/user/selectUserWalletBalance", (p, u) -> Map.of("balance", money(d(u, "balance"))));
        on("user/jobSessker/selectEmployWallet", (p, u) -> o("totalAmount", money(d(u, "balance"))));
        on("user/user/cash/recharge", (p, u) -> {
            double amount = d(p, "amount") / 100;
            if (amount < 1 || amount > 50000) throw fail("充值金额超出范围");
            return Map.of("outTradeNo", s(pay(u, "recharge", amount, new JsonObject()), "outTradeNo"), "amount", money(amount));
        });
        on("user/withdrawal/info", (p, u) -> u.get("withdraw"));
        on("auth/user/cashWithdrawal", (p, u) -> {
            checkSms(s(u, "phone"), s(p, "smsCode"));
            double amount = d(p, "amount") / 100;
            if (amount <= 0 || amount > d(u, "balance")) throw fail("提现金额超出范围");
            if (s(p, "account").isEmpty() || s(p, "username").isEmpty()) throw fail("请输入支付宝账号");
            u.add("withdraw", o("username", s(p, "username"), "accountId", s(p, "account")));
            bill(u, 56, -amount, "W" + id(), "", "提现到支付宝 " + s(p, "account"));
            return "处理中";
        });
        on("user/employer/walletDetails", (p, u) -> {
            String month = p.has("timeDay") ? s(p, "timeDay") : LocalDate.now().toString().substring(0, 7);
            List<JsonObject> l = where(bills, b -> s(b, "userId").equals(s(u, "userId")) && s(b, "createDate").startsWith(month));
            double income = l.stream().mapToDouble(b -> Math.max(0, d(b, "amountDouble"))).sum();
            double expense = l.stream().mapToDouble(b -> Math.max(0, -d(b, "amountDouble"))).sum();
            List<JsonObject> out = new ArrayList<>();
            for (int i = l.size() - 1; i >= 0; i--) {
                JsonObject v = l.get(i).deepCopy();
                v.addProperty("income", money(income));
                v.addProperty("expense", money(expense));
                out.add(v);
            }
            return out;
        });
        on("user/employer/recordDetails", (p, u) -> need(where(bills, b -> s(b, "userId").equals(s(u, "userId"))), "id", s(p, "id"), "账单不存在"));

        // management, attendance, approvals
        on("user/employer/selectEmployManage", (p, u) -> o(
                "examineCount", where(myLeaves(u, leaves), x -> n(x, "status") == 1).size(),
                "payrollCount", where(mine(orders, u), x -> due(x) > 0).size(),
                "beOnStaffs", where(mine(orders, u), x -> in(n(x, "orderStatus"), TABS[6])).stream().map(x -> {
                    JsonObject d = designer(s(x, "userId"));
                    return o("userId", d.get("userId"), "avatar", s(d, "avatar"), "realname", s(d, "realname"), "remark", alias(u, s(d, "userId")),
                            "status", STATUS.get((int) n(x, "orderStatus")), "type", s(x, "employType"), "employmentOrderNo", s(x, "employmentOrderNo"));
                }).collect(Collectors.toList())));
        on("user/user/attend/employer/employeeList", (p, u) -> staff(u, null).stream().map(x -> o("employmentOrderNo", s(x, "employmentOrderNo"),
                "name", s(designer(s(x, "userId")), "realname"), "imAlias", alias(u, s(x, "userId")))).collect(Collectors.toList()));
        on("user/user/attend/employer/dayStatistics", (p, u) -> {
            String date = p.has("date") ? s(p, "date") : LocalDate.now().toString();
            List<JsonObject> l = staff(u, date).stream().map(x -> {
                JsonObject pc = punch(s(x, "employmentOrderNo"), date);
                return o("name", s(designer(s(x, "userId")), "realname"), "imAlias", alias(u, s(x, "userId")),
                        "statusDes", dayStatus(x, LocalDate.parse(date)), "onTime", s(pc, "onTime"), "offTime", s(pc, "offTime"),
                        "workStartTime", s(x, "workStartTime"), "workEndTime", s(x, "workEndTime"));
            }).collect(Collectors.toList());
            return o("targetNumber", l.size(), "realNumber", l.stream().filter(x -> !s(x, "onTime").isEmpty() || !s(x, "offTime").isEmpty()).count(),
                    "attendDayVos", l);
        });
        on("user/user/attend/employer/monthReport", (p, u) -> {
            JsonObject od = order(u, s(p, "employmentOrderNo"));
            LocalDate first = LocalDate.parse(s(p, "month") + "-01"), b = LocalDate.parse(s(od, "beginDate")), e = LocalDate.parse(s(od, "endDate"));
            Map<String, List<JsonObject>> m = new HashMap<>();
            for (String k : new String[]{"actual", "rest", "late", "early", "leave", "miss", "absenteeism", "attendance"}) m.put(k, new ArrayList<>());
            for (LocalDate day = first; day.getMonth() == first.getMonth() && !day.isAfter(LocalDate.now()) && !day.isAfter(e); day = day.plusDays(1)) {
                if (day.isBefore(b)) continue;
                String st = dayStatus(od, day);
                JsonObject pc = punch(s(od, "employmentOrderNo"), day.toString());
                JsonObject c = o("date", day.toString(), "week", "周" + WEEK.charAt(day.getDayOfWeek().getValue() - 1),
                        "desc", pc == null ? st : st + " " + s(pc, "onTime") + "-" + s(pc, "offTime"));
                String[][] kinds = {{"休息", "rest"}, {"请假", "leave"}, {"旷工", "absenteeism"}, {"缺卡", "miss"}, {"迟到", "late"}, {"早退", "early"}};
                for (String[] k : kinds) if (st.contains(k[0])) m.get(k[1]).add(c);
                if (!st.equals("休息") && !st.equals("请假")) m.get("attendance").add(c);
                if (pc != null) m.get("actual").add(c);
            }
            JsonObject r = o("entryDate", s(od, "beginDate"), "endDate", s(od, "endDate"));
            m.forEach((k, v) -> {
                r.add(k + "Days", G.toJsonTree(v));
                r.addProperty(k + "Day", String.valueOf(v.size()));
            });
            return r;
        });
        on("user/user/leave/employer/approvalHistoryAndToAudit/v2", (p, u) -> leaveList(p, u));
        on("user/user/leave/employer/detail", (p, u) -> leaveView(need(where(myLeaves(u, leaves), x -> s(x, "type").equals(s(p, "type"))),
                "id", s(p, "applicationId"), "申请不存在")));
        on("user/user/leave/employer/approval", (p, u) -> {
            JsonObject l = leave(u, where(leaves, x -> "1".equals(s(x, "type"))), s(p, "id"));
            int st = (int) n(p, "status");
            if (st < 1 || st > 3) throw fail("请选择扣薪方式");
            l.addProperty("status", st == 2 ? 3 : 4);
            l.addProperty("isDeductSalary", st == 1 ? 1 : 0);
            return "审批成功";
        });
        on("user/user/attend/approvePatch", (p, u) -> {
            JsonObject l = leave(u, where(leaves, x -> "2".equals(s(x, "type"))), s(p, "id"));
            int st = (int) n(p, "status");
            if (st != 3 && st != 4) throw fail("审批状态错误");
            l.addProperty("status", st);
            if (st == 4) {
                JsonObject od = find(orders, "employmentOrderNo", s(l, "employmentOrderNo"));
                JsonObject pc = punch(s(l, "employmentOrderNo"), s(l, "patchDate"));
                if (pc == null) punches.add(pc = o("employmentOrderNo", s(l, "employmentOrderNo"), "date", s(l, "patchDate"), "onTime", "", "offTime", ""));
                boolean on = s(l, "patchType").contains("上班");
                pc.addProperty(on ? "onTime" : "offTime", s(od, on ? "workStartTime" : "workEndTime"));
            }
            return "审批成功";
        });
        on("user/order/delay/count", (p, u) -> Map.of("total", String.valueOf(myLeaves(u, delays).size()),
                "unapproved", String.valueOf(where(myLeaves(u, delays), x -> n(x, "status") == 1).size())));
        on("user/order/delay/list", (p, u) -> where(myLeaves(u, delays), x -> (n(p, "status") == 1) == (n(x, "status") == 1)).stream()
                .map(this::leaveView).collect(Collectors.toList()));
        on("user/order/delay/detail", (p, u) -> leaveView(need(myLeaves(u, delays), "id", s(p, "delayId"), "申请不存在")));
        on("user/order/delay/agree", (p, u) -> {
            JsonObject l = leave(u, delays, s(p, "orderDelayId"));
            l.addProperty("status", 4);
            JsonObject od = find(orders, "employmentOrderNo", s(l, "employmentOrderNo"));
            od.addProperty("endDate", LocalDate.parse(s(od, "endDate")).plusDays(n(l, "dayNum")).toString());
            return "审批通过";
        });
        on("user/order/delay/reject", (p, u) -> {
            leave(u, delays, s(p, "orderDelayId")).addProperty("status", 3);
            return "已拒绝";
        });

        // contacts and chat
        on("user/user/getImFriendList", (p, u) -> Arrays.stream(s(p, "friendId").split(",")).filter(id -> find(designers, "userId", id) != null)
                .map(id -> o("userId", id, "alias", alias(u, id), "relation", Integer.parseInt(relation(u, id)))).collect(Collectors.toList()));
        on("user/user/getImFriendDetail", (p, u) -> {
            String id = s(p, "friendId");
            JsonObject d = designer(id);
            return Map.of("relation", relation(u, id), "userNumber", s(d, "userNumber"), "alias", alias(u, id), "isGuestUser", "0");
        });
        on("user/user/selectImUserInfo", (p, u) -> {
            JsonObject other = find(users, "userId", s(p, "id"));
            if (other != null) {
                return o("alias", s(other, "realname"), "avatar", s(other, "avatar"), "firmQq", s(other, "qq"),
                        "realname", s(other, "realname"), "userNumber", s(other, "userNumber"));
            }
            JsonObject d = designer(s(p, "id"));
            return o("alias", alias(u, s(p, "id")), "avatar", s(d, "avatar"), "firmQq", s(d, "qq"), "realname", s(d, "realname"), "userNumber", s(d, "userNumber"));
        });
        on("user/user/setAlias", (p, u) -> {
            designer(s(p, "beAliasUserId"));
            if (!u.has("aliases")) u.add("aliases", new JsonObject());
            u.getAsJsonObject("aliases").addProperty(s(p, "beAliasUserId"), s(p, "alias"));
            return "设置成功";
        });
        on("user/user/selectAddressList", (p, u) -> {
            Set<String> now = new HashSet<>(), before = new HashSet<>();
            for (JsonObject x : mine(orders, u)) {
                if (in(n(x, "orderStatus"), TABS[6])) now.add(s(x, "userId"));
                else if (in(n(x, "orderStatus"), new int[]{3, 16, 17})) before.add(s(x, "userId"));
            }
            before.removeAll(now);
            return page((n(p, "type") == 1 ? now : before).stream().map(id -> friend(u, id)).collect(Collectors.toList()), p);
        });
        on("open/settings/star/page", (p, u) -> {
            List<JsonObject> l = new ArrayList<>();
            arr(u, "stars").forEach(id -> l.add(friend(u, id.getAsString())));
            return page(l, p);
        });
        on("open/settings/star", (p, u) -> {
            JsonElement id = G.toJsonTree(s(designer(s(p, "beStarUserId")), "userId"));
            arr(u, "stars").remove(id);
            if (n(p, "isStar") == 1) arr(u, "stars").add(id);
            return "操作成功";
        });
        on("open/settings/blacklist/add", (p, u) -> {
            JsonElement id = G.toJsonTree(s(designer(s(p, "beBlackUserId")), "userId"));
            if (!arr(u, "blacks").contains(id)) arr(u, "blacks").add(id);
            return "操作成功";
        });
        on("open/settings/blacklist/del/{id}", (p, u) -> arr(u, "blacks").remove(G.toJsonTree(s(p, "id"))) ? "移除成功" : null);
        on("open/neteasy/getFilterRedis", (p, u) -> seed.get("filters"));
        on("open/neteasy/recordMsg", (p, u) -> "已记录");

        // greetings (common phrases)
        on("open/greeting/", (p, u) -> page(greetings(u), p));
        on("open/greeting/add", (p, u) -> {
            if (s(p, "greeting").trim().isEmpty()) throw fail("请输入常用语内容");
            if (greetings(u).size() >= 20) throw fail("已经达到最大条数了");
            u.getAsJsonArray("greetings").add(o("id", id(), "greeting", s(p, "greeting"), "isDefault", 0));
            return "添加成功";
        });
        on("open/greeting/update", (p, u) -> {
            if (s(p, "greeting").trim().isEmpty()) throw fail("请输入常用语内容");
            need(greetings(u), "id", s(p, "id"), "常用语不存在").addProperty("greeting", s(p, "greeting"));
            return "修改成功";
        });
        on("open/greeting/setDefault/{id}", (p, u) -> {
            need(greetings(u), "id", s(p, "id"), "常用语不存在");
            greetings(u).forEach(g -> g.addProperty("isDefault", s(g, "id").equals(s(p, "id")) ? 1 : 0));
            return "设置成功";
        });
        on("open/greeting/delete/{id}", (p, u) -> {
            JsonObject g = need(greetings(u), "id", s(p, "id"), "常用语不存在");
            if (n(g, "isDefault") == 1) throw fail("默认常用语不能删除");
            u.getAsJsonArray("greetings").remove(g);
            return "删除成功";
        });
        on("open/greeting/isAutoGreet", (p, u) -> o("autoGreet", u.has("autoGreet") ? n(u, "autoGreet") : 1, "greeting", defaultGreeting(u)));
        on("open/greeting/autoGreet", (p, u) -> {
            u.addProperty("autoGreet", n(p, "autoGreet") == 1 ? 1 : 0);
            return "设置成功";
        });

        // feedback, reports, files
        on("user/user/insertFeedback", (p, u) -> {
            if (s(p, "content").trim().isEmpty()) throw fail("请将表单填写完整，才可以提交哦");
            return "已提交";
        });
        on("user/user/insertReport", (p, u) -> {
            if (s(p, "reportContent").trim().isEmpty()) throw fail("请将表单填写完整，才可以提交哦");
            return "举报成功";
        });
        on("open/oss/policy", (p, u) -> o("endpoint", host.substring(0, host.length() - 1), "accessid", "stub-id", "secretid", "stub-secret", "securityToken", "stub-token",
                "host", host + "open/osscallback"));
        on("open/oss/preUpfile", (p, u) -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < Math.min(9, n(p, "fileNumber")); i++) names.add(UUID.randomUUID() + ".png");
            return o("dir", s(p, "fileType").toLowerCase(Locale.ROOT) + "/" + s(u, "userId"), "fileNames", names);
        });
        on("open/oss/uploadFile", (p, u) -> {
            String path = s(p, "fileType").toLowerCase(Locale.ROOT) + "/" + s(u, "userId"), name = UUID.randomUUID() + ".png";
            return o("endpoint", host.substring(0, host.length() - 1), "accessid", "stub-id", "secretid", "stub-secret", "securityToken", "stub-token",
                    "attachmentPath", path, "attachmentName", name, "callUrl", host + "open/osscallback",
                    "callbackBody", o("url", host + path + "/" + name));
        });
    }
}
