/*
 * Replacement for the app's API server, written for this project (the real one cannot be had).
 * It answers the form POSTs of com.lantezo.cb.net.HttpApi from the data file server/recipes.json,
 * checks each request's sign the way the app makes it (utils.SignUtils with key "YOUR_SIGN_KEY"),
 * keeps the views, collects and push settings it is sent in memory, and answers every picture path
 * it names under /img/ with the one plain image server/picture.png.
 *
 * Reply envelope: {"code": 200, "msg": "...", "data": ...}; any other code is an error with its msg.
 * Run alone: java -cp <classes>:<gson.jar> server.ApiServer [port]   (0 = any free port)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiServer {

    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_BAD_SIGN = 401;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_BAD_REQUEST = 400;

    private static final int PAGE_SIZE = 20;
    private static final int SEARCH_PAGE_SIZE = 10;

    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> recipes = new ArrayList<>();
    private final Map<String, JsonObject> byId = new LinkedHashMap<>();
    private final Map<String, AtomicInteger> views = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> collects = new ConcurrentHashMap<>();
    /** pushid → isnotice ("1"/"0"), as savePushUser last sent it. */
    private final Map<String, String> pushUsers = new ConcurrentHashMap<>();
    private final Random random = new Random();

    /** Thrown by a handler to answer with an error envelope. */
    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface Handler {
        JsonElement answer(Map<String, String> form) throws ApiError;
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();

    private ApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("recipes")) {
            JsonObject r = e.getAsJsonObject();
            recipes.add(r);
            byId.put(str(r, "fid"), r);
        }
        handlers.put("Index/Api/do_operate", this::doOperate);
        handlers.put("Index/ApiV3/getPlanFood", this::getPlanFood);
        handlers.put("Index/ApiV3/getSeasons", this::getSeasons);
        handlers.put("Index/Api/get_classify", f -> data.getAsJsonArray("categories"));
        handlers.put("Index/ApiV3/get_food_inventory", this::getFoodInventory);
        handlers.put("Index/ApiV4/get_foodinfo", this::getFoodInfo);
        handlers.put("Index/ApiV3/get_foodlist", this::getFoodList);
        handlers.put("Index/Api/get_freshinfo", this::getFreshInfo);
        handlers.put("Index/Api/get_hotword", f -> data.getAsJsonArray("hotwords"));
        handlers.put("Index/ApiV1/get_inventory", this::getInventory);
        handlers.put("Index/ApiV3/init", this::init);
        handlers.put("Index/Api/ranking", this::ranking);
        handlers.put("Index/ApiV3/savePushUser", this::savePushUser);
        handlers.put("Index/Api/search_food", this::searchFood);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 with the shipped server/recipes.json; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/recipes.json")) {
            if (in == null) throw new IOException("server/recipes.json is not on the class path");
            return new ApiServer(port, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** Base URL for the app (the value of the system property cb.api.url), ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The notice switch savePushUser last recorded for a push id, or null. */
    public String pushSetting(String pushId) {
        return pushUsers.get(pushId);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server at " + server.url() + " (app: -Dcb.api.url=" + server.url() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "image/png", picture());
                return;
            }
            Handler handler = null;
            for (Map.Entry<String, Handler> e : handlers.entrySet()) {
                if (path.endsWith("/" + e.getKey())) handler = e.getValue();
            }
            if (handler == null) {
                sendJson(ex, 404, envelope(CODE_NOT_FOUND, "接口不存在", null));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                sendJson(ex, 405, envelope(CODE_BAD_REQUEST, "请使用POST请求", null));
                return;
            }
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String sign = form.get("sign");
            if (sign == null || !sign.equals(sign(form, SIGN_KEY))) {
                sendJson(ex, 200, envelope(CODE_BAD_SIGN, "签名错误", null));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            form.put("__base", "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/");
            JsonElement answer;
            try {
                answer = handler.answer(form);
            } catch (ApiError e) {
                sendJson(ex, 200, envelope(e.code, e.getMessage(), null));
                return;
            }
            sendJson(ex, 200, envelope(CODE_SUCCESS, "success", answer));
        } catch (RuntimeException e) {
            sendJson(ex, 500, envelope(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The app's sign: fields sorted by name, "k=v" joined by "&", then "&key=" + key, MD5 lower hex. */
    static String sign(Map<String, String> form, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if ("sign".equals(e.getKey()) || e.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        if (sb.length() > 0) sb.append('&');
        sb.append("key=").append(key);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------- data helpers

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int page(Map<String, String> form) {
        try {
            return Math.max(0, Integer.parseInt(form.getOrDefault("page", "0").trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int source(Map<String, String> form) {
        try {
            return Integer.parseInt(form.getOrDefault("source", "").trim());
        } catch (NumberFormatException e) {
            return data.get("source").getAsInt();
        }
    }

    private static List<String> strings(JsonObject r, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = r.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement s : e.getAsJsonArray()) list.add(s.getAsString());
        return list;
    }

    private static List<String> ids(String csv) {
        List<String> list = new ArrayList<>();
        if (csv == null) return list;
        for (String id : csv.split(",")) if (!id.trim().isEmpty()) list.add(id.trim());
        return list;
    }

    private int pv(JsonObject r) {
        return Integer.parseInt(str(r, "n_pv")) + views.computeIfAbsent(str(r, "fid"), k -> new AtomicInteger()).get();
    }

    private int collectCount(JsonObject r) {
        return Math.max(0, Integer.parseInt(str(r, "n_collects")) + collects.computeIfAbsent(str(r, "fid"), k -> new AtomicInteger()).get());
    }

    private static String abs(Map<String, String> form, String url) {
        return url == null || url.isEmpty() || url.startsWith("http") ? url : form.get("__base") + url;
    }

    /** All "name amount" strings of one ingredient group (食材, 配料 or 调料). */
    private static List<String> group(JsonObject r, String group) {
        List<String> list = new ArrayList<>();
        JsonElement g = r.getAsJsonObject("ingredients").get(group);
        if (g != null) for (JsonElement e : g.getAsJsonArray()) {
            JsonObject i = e.getAsJsonObject();
            list.add((str(i, "name") + " " + str(i, "amount")).trim());
        }
        return list;
    }

    private static String allNames(JsonObject r) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> g : r.getAsJsonObject("ingredients").entrySet()) {
            for (JsonElement e : g.getValue().getAsJsonArray()) sb.append(str(e.getAsJsonObject(), "name")).append(',');
        }
        return sb.toString();
    }

    /** A list row (CookListDataBean): fid, name, cover, n_collects, n_pv, ranktype, source. */
    private JsonObject item(JsonObject r, Map<String, String> form) {
        JsonObject o = new JsonObject();
        o.addProperty("fid", str(r, "fid"));
        o.addProperty("name", str(r, "name"));
        o.addProperty("cover", abs(form, str(r, "cover")));
        o.addProperty("n_collects", String.valueOf(collectCount(r)));
        o.addProperty("n_pv", String.valueOf(pv(r)));
        o.addProperty("ranktype", str(r, "ranktype"));
        o.addProperty("source", source(form));
        return o;
    }

    private JsonArray items(List<JsonObject> list, Map<String, String> form) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) a.add(item(r, form));
        return a;
    }

    private static <T> List<T> pageOf(List<T> list, int page, int size) {
        int from = Math.min(list.size(), page * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private JsonObject recipe(Map<String, String> form) throws ApiError {
        JsonObject r = byId.get(form.getOrDefault("id", ""));
        if (r == null) throw new ApiError(CODE_NOT_FOUND, "菜谱不存在");
        return r;
    }

    private static boolean matches(JsonObject r, String content) {
        String c = content.trim().toLowerCase();
        return str(r, "name").toLowerCase().contains(c)
                || str(r, "tags").contains(c)
                || strings(r, "categories").contains(c)
                || allNames(r).contains(c);
    }

    private JsonObject currentSeason() {
        int month = LocalDate.now().getMonthValue();
        for (JsonElement e : data.getAsJsonArray("seasons")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("months")) {
                if (m.getAsInt() == month) return e.getAsJsonObject();
            }
        }
        return data.getAsJsonArray("seasons").get(0).getAsJsonObject();
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement init(Map<String, String> form) {
        List<JsonObject> recommend = new ArrayList<>();
        for (JsonObject r : recipes) if (!str(r, "ranktype").isEmpty()) recommend.add(r);
        recommend.sort(Comparator.comparingInt(this::pv).reversed());
        List<JsonObject> hot = new ArrayList<>(recipes);
        hot.sort(Comparator.comparingInt(this::collectCount).reversed());

        JsonObject season = currentSeason();
        JsonObject featured = byId.getOrDefault(str(season, "fid"), recipes.get(0));
        JsonObject seasons = new JsonObject();
        seasons.addProperty("fid", str(featured, "fid"));
        seasons.addProperty("name", str(featured, "name"));
        seasons.addProperty("cover", abs(form, str(featured, "cover")));
        seasons.addProperty("n_collects", String.valueOf(collectCount(featured)));

        JsonObject d = new JsonObject();
        d.add("recommend", items(recommend.subList(0, Math.min(10, recommend.size())), form));
        d.add("hot", items(hot.subList(0, Math.min(10, hot.size())), form));
        d.add("classify", data.getAsJsonArray("categories"));
        d.add("seasons", seasons);
        d.addProperty("source", source(form));
        return d;
    }

    private JsonElement searchFood(Map<String, String> form) {
        String content = form.getOrDefault("content", "");
        List<JsonObject> found = new ArrayList<>();
        if (!content.trim().isEmpty()) for (JsonObject r : recipes) if (matches(r, content)) found.add(r);
        return items(pageOf(found, page(form), SEARCH_PAGE_SIZE), form);
    }

    private JsonElement getFoodList(Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : recipes) if (name.isEmpty() || strings(r, "categories").contains(name)) found.add(r);
        return items(pageOf(found, page(form), PAGE_SIZE), form);
    }

    private JsonElement getSeasons(Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim();
        String content = form.getOrDefault("content", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : recipes) {
            if (!name.isEmpty() && !strings(r, "season").contains(name)) continue;
            if (!content.trim().isEmpty() && !matches(r, content)) continue;
            found.add(r);
        }
        return items(pageOf(found, page(form), PAGE_SIZE), form);
    }

    /** The most viewed recipes first (the app asks for type 1 alone). */
    private JsonElement ranking(Map<String, String> form) {
        List<JsonObject> list = new ArrayList<>(recipes);
        list.sort(Comparator.comparingInt(this::pv).reversed());
        return items(list.subList(0, Math.min(PAGE_SIZE, list.size())), form);
    }

    private JsonElement getFoodInfo(Map<String, String> form) throws ApiError {
        JsonObject r = recipe(form);
        JsonObject d = item(r, form);
        for (String f : new String[]{"tags", "star"}) d.addProperty(f, str(r, f));
        JsonArray ingredient = new JsonArray();
        for (Map.Entry<String, JsonElement> g : r.getAsJsonObject("ingredients").entrySet()) {
            for (JsonElement e : g.getValue().getAsJsonArray()) {
                JsonObject i = new JsonObject();
                i.addProperty("name", str(e.getAsJsonObject(), "name"));
                i.addProperty("amount", str(e.getAsJsonObject(), "amount"));
                ingredient.add(i);
            }
        }
        JsonArray instruction = new JsonArray();
        JsonArray steps = r.getAsJsonArray("steps");
        for (int i = 0; i < steps.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("step", String.valueOf(i));
            s.addProperty("url", abs(form, str(steps.get(i).getAsJsonObject(), "url")));
            s.addProperty("text", str(steps.get(i).getAsJsonObject(), "text"));
            instruction.add(s);
        }
        d.add("ingredient", ingredient);
        d.add("instruction", instruction);
        return d;
    }

    /** type 2 counts a collect (collect 1) or an uncollect (collect 0); any other type a view. */
    private JsonElement doOperate(Map<String, String> form) throws ApiError {
        JsonObject r = recipe(form);
        String fid = str(r, "fid");
        if ("2".equals(form.get("type"))) {
            String collect = form.get("collect");
            if ("1".equals(collect)) collects.computeIfAbsent(fid, k -> new AtomicInteger()).incrementAndGet();
            else if ("0".equals(collect)) collects.computeIfAbsent(fid, k -> new AtomicInteger()).decrementAndGet();
            else throw new ApiError(CODE_BAD_REQUEST, "参数错误");
        } else {
            views.computeIfAbsent(fid, k -> new AtomicInteger()).incrementAndGet();
        }
        return null;
    }

    private JsonElement getFreshInfo(Map<String, String> form) throws ApiError {
        JsonObject r = recipe(form);
        JsonObject d = new JsonObject();
        d.addProperty("n_pv", String.valueOf(pv(r)));
        d.addProperty("n_collects", String.valueOf(collectCount(r)));
        return d;
    }

    /** count: how many different 食材 the dishes sent need. */
    private JsonElement getInventory(Map<String, String> form) {
        Set<String> names = new LinkedHashSet<>();
        for (String id : ids(form.get("ids"))) {
            JsonObject r = byId.get(id);
            if (r == null) continue;
            for (JsonElement e : r.getAsJsonObject("ingredients").getAsJsonArray("食材")) {
                names.add(str(e.getAsJsonObject(), "name"));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", names.size());
        return d;
    }

    /** Per meal, one row per id sent (unknown ids, such as own dishes, with empty lists). */
    private JsonElement getFoodInventory(Map<String, String> form) {
        JsonObject d = new JsonObject();
        String[] meals = {"breakfast", "lunch", "dinner"};
        for (int m = 0; m < meals.length; m++) {
            JsonArray list = new JsonArray();
            for (String id : ids(form.get(meals[m]))) {
                JsonObject r = byId.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("foodid", id);
                o.addProperty("name", r == null ? "" : str(r, "name"));
                o.addProperty("cover", r == null ? "" : abs(form, str(r, "cover")));
                o.add("ingredients", new Gson().toJsonTree(r == null ? List.of() : group(r, "食材")));
                o.add("charge", new Gson().toJsonTree(r == null ? List.of() : group(r, "配料")));
                o.add("seasoning", new Gson().toJsonTree(r == null ? List.of() : group(r, "调料")));
                o.addProperty("type", m + 1);
                list.add(o);
            }
            d.add(meals[m], list);
        }
        return d;
    }

    // Option lists of the DIY screen, by index.
    private static final int[] MAIN_DISHES = {2, 3, 4, 5};
    private static final int[] BREAKFAST_DISHES = {1, 2, 2, 3};
    private static final String[] STYLES = {"", "家常菜", "川菜/湘菜", "粤菜", "鲁菜", "闽菜", "浙菜", "客家菜", "日韩料理", "西餐/泰餐", "东北菜", "徽菜", "快手菜"};
    private static final String[][] ALLERGENS = {{}, {"虾", "鱼", "鲈", "蟹", "贝", "紫菜"}, {"鸡蛋", "蛋清", "皮蛋"}, {"牛奶", "奶"}, {"花生", "芝麻", "核桃"}};
    private static final String[] MEAT = {"肉", "鸡", "鸭", "鱼", "鲈", "虾", "排骨", "牛", "羊", "火腿", "蛋"};

    /** times: meal indices (0 breakfast, 1 lunch, 2 dinner); the other fields narrow the choice. */
    private JsonElement getPlanFood(Map<String, String> form) {
        List<Integer> num = indices(form.get("num"));
        int size = num.isEmpty() ? 1 : Math.min(3, num.get(0));
        List<JsonObject> allowed = new ArrayList<>();
        for (JsonObject r : recipes) if (allowed(r, form)) allowed.add(r);
        List<String> styles = new ArrayList<>();
        for (int i : indices(form.get("style"))) if (i > 0 && i < STYLES.length) styles.addAll(Arrays.asList(STYLES[i].split("/")));
        boolean soup = indices(form.get("other")).contains(3);
        boolean inSeason = indices(form.get("other")).contains(6);
        String season = str(currentSeason(), "name");

        JsonObject d = new JsonObject();
        String[] meals = {"breakfast", "lunch", "dinner"};
        for (int meal : indices(form.get("times"))) {
            if (meal < 0 || meal > 2) continue;
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject r : allowed) {
                boolean breakfast = strings(r, "categories").contains("早餐");
                if ((meal == 0) == breakfast && (!inSeason || strings(r, "season").contains(season))) pool.add(r);
            }
            Collections.shuffle(pool, random);
            // Dishes of the chosen styles (and a soup when asked) come first.
            pool.sort(Comparator.comparingInt(r -> {
                for (String s : styles) if (str(r, "tags").contains(s)) return 0;
                return 1;
            }));
            if (soup && meal > 0) {
                for (int i = 0; i < pool.size(); i++) {
                    if (strings(pool.get(i), "categories").contains("汤羹")) {
                        pool.add(0, pool.remove(i));
                        break;
                    }
                }
            }
            int count = meal == 0 ? BREAKFAST_DISHES[size] : MAIN_DISHES[size];
            d.add(meals[meal], items(pool.subList(0, Math.min(count, pool.size())), form));
        }
        return d;
    }

    private boolean allowed(JsonObject r, Map<String, String> form) {
        String tags = str(r, "tags");
        String names = allNames(r);
        List<Integer> people = indices(form.get("people"));
        boolean noSpicy = indices(form.get("spicy")).contains(1) || people.contains(0) || people.contains(1);
        if (noSpicy && (tags.contains("辣") || names.contains("辣"))) return false;
        for (int a : indices(form.get("allergy"))) {
            if (a > 0 && a < ALLERGENS.length) for (String s : ALLERGENS[a]) if (names.contains(s)) return false;
        }
        List<Integer> other = indices(form.get("other"));
        if (other.contains(1)) for (String s : MEAT) if (names.contains(s)) return false;
        if (other.contains(2) && (names.contains("肝") || names.contains("肚") || names.contains("肠"))) return false;
        if (other.contains(4) && (tags.contains("辣") || names.contains("五花肉"))) return false;
        if (other.contains(5) && (names.contains("牛") || names.contains("羊"))) return false;
        return true;
    }

    private static List<Integer> indices(String csv) {
        List<Integer> list = new ArrayList<>();
        for (String s : ids(csv)) {
            try {
                list.add(Integer.parseInt(s));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    private JsonElement savePushUser(Map<String, String> form) throws ApiError {
        String notice = form.getOrDefault("isnotice", "");
        if (!"1".equals(notice) && !"0".equals(notice)) throw new ApiError(CODE_BAD_REQUEST, "参数错误");
        pushUsers.put(form.getOrDefault("pushid", ""), notice);
        return null;
    }

    // ---------------------------------------------------------------- pictures

    /** The one plain picture shipped beside this server, for every cover and step. */
    private byte[] picture() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/picture.png")) {
            if (in == null) throw new IOException("server/picture.png is not on the class path");
            return in.readAllBytes();
        }
    }
}
