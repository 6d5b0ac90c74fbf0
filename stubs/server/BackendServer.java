/*
 * Stand-in for the app's backend server, which is not part of the project (GUIDE decision 7): a plain
 * HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) with a generic in-memory store per path family.
 * Nothing in it answers for a given screen: its data comes from the seed file and from what the app sends.
 *
 * Start: new BackendServer(0, seedFile).start() (0 = any free port), then point GetBaseUrlUtil's setting at
 * baseUrl() = "http://127.0.0.1:PORT/prod-api/"; stop() at the end. Alone: java server.BackendServer [port] [seed.json].
 *
 * Seed file (every key optional):
 *   {"users":   [{"phone":"13800000000","username":"admin","password":"secret", ...fields of app/user/info}],
 *    "records": {"app/wb/project": [{"id":1,"projectName":"..."}, ...]},      records of a family
 *    "data":    {"app/cms/ad/start": {...}, "app/wb/perm/index": [...]}}     fixed `data` of a path's reply
 *
 * Paths: the "/prod-api/" prefix and a leading "/" are dropped. The family is the path without its action
 * word and without a trailing id; the action word is a whole segment or the head of a camel-case segment
 * (list, add/save/create, edit/modify/update, delete/del/remove, detail, upload), or a "...List" tail;
 * without one, PUT edits, DELETE deletes, another POST adds.
 * "Batch"/"All", a leading get/query/fetch and a noun repeating the segment before are ignored; add/edit
 * words in a GET path read. The last segment is an id unless it is a letter followed by letters, digits,
 * '.', '_'. Examples: app/wb/project/{list,add,edit,detail/7,del/7} -> family "app/wb/project";
 * app/user/{list,save,update}/bank -> "app/user/bank"; app/mine/{addCv,cvList,deleteCv/7} -> "app/mine/cv".
 * ALIASES lists the paths that don't follow it; familyOf(path) tells the family of a path.
 *
 * Answers (HTTP 200, the code in the body): list -> {code,msg,rows,data,total,pageNum,pages} (one shape read
 * both as CloudApiRowsResult and CloudApiListResult), paged by pageNum and pagSize/pageSize and filtered by
 * the parameters whose names are fields of the records (contains; begin<Field>/end<Field> bound a numeric field); detail -> {code,msg,data:record} by id in
 * path or query, else the first record matching the parameters; add (a JSON object or an array) -> stores,
 * gives an "id" when missing, data = id (or count); edit -> merges into the record of that id (without id:
 * into the family's `data`), leaving a field sent as null as it is; delete -> removes by ids (path, query or
 * body, comma separated or array); a GET without action word answers the record of a trailing id or ?id=, else
 * the records as a list (none: an empty list). A `data` entry (keyed by path with query, path, or family)
 * answers reads first (an array as a list).
 * Multipart -> keeps the files in a temp folder and in family "file": data = {id,name,fileName,originFileName,url,size,...
 * form fields} (or the path's `data` entry when there is one), the url served back at /files/.
 * A GET .../download/{id} answers the bytes of the stored file that record {id} of the family names.
 *
 * Login: auth/login (username = phone or username, password; wrong -> "用户名或密码错误"), auth/sms/login
 * (mobile, code; an unknown phone becomes a user; a unionId binds to it), auth/wx/login (unionId of a user)
 * answer data.access_token, a random token. GET code answers {uuid, img (a random code drawn as a base64 PNG),
 * expire}: lastPictureCode(); a call sending a uuid (auth/login, the SMS sends) must send its code, once.
 * app/wx/login?code= plays WeChat's sign-in service: the code is the WeChat user's unionId -> {unionId,
 * phoneNumber of the user bound to it}. auth/sms/send/login and app/sms/sendPwd store a random code:
 * lastSmsCode(phone). app/user/info and system/user/profile answer the token's user (no password),
 * app/user/update/user/info merges into it, app/user/modifyPwd sets password/newPassword (with phone + SMS
 * code: a reset; else for the token's user), app/user/logout removes the account. Without a known token
 * (bare Authorization header, ?token= or the seal SDK's X-QID header)
 * every path outside PUBLIC gets {code:401,msg:"登录过期，请重新登录"}.
 * For tests: put(family, record), records(family), setData(path, json), tokenFor(phone), route(path, r).
 */
package server;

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

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {
    public static final String BASE_PATH = "/prod-api/";
    static final String EXPIRED = "登录过期，请重新登录";
    /** Paths served without a token: exact, or a prefix when ending in "/". */
    static final List<String> PUBLIC = Arrays.asList("auth/login", "auth/sms/", "auth/wx/login", "auth/logout",
            "app/sms/", "code", "app/wx/login", "app/version/", "app/cms/ad/start", "app/user/modifyPwd", "files/",
            "meetapi/");
    /** Paths that don't follow the family rule: path (a prefix when ending in "/") -> family, action. */
    static final String[][] ALIASES = {
            {"app/recruitment/mineDelivery", "app/recruitment/delivery", "list"},
            {"app/cmsSubject/subjectDetail/", "app/cmsSubject", "detail"},
            {"app/wbSubject/getInfo", "app/wbSubject", "detail"},
            {"app/wb/user/auditInfo", "app/wb/user/apply", "detail"},
            {"app/wb/perm/deptTreeSubject", "app/dept", "list"},
    };
    /** The family uploaded files are kept in. */
    public static final String FILES = "file";
    static final List<String> PAGING = Arrays.asList("pageNum", "pagSize", "pageSize", "token", "timestamp", "port", "id");

    /** A route answers a request itself; areas may add theirs with {@link #route}. */
    public interface Route {
        JsonObject answer(BackendServer server, Request request) throws IOException;
    }

    public static final class Request {
        public String method, path, token;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, List<String>> headers;
        public JsonElement body = JsonNull.INSTANCE;
        /** Query parameters and the fields of a JSON/form/multipart body. */
        public JsonObject params = new JsonObject();
        public List<JsonObject> files = new ArrayList<>();
        /** The user of the token, or null. */
        public JsonObject user;

        public String param(String... names) {
            for (String n : names) {
                JsonElement e = params.get(n);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
            }
            return null;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final File fileDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Picture codes by uuid, each good for one call. */
    private final Map<String, String> pictureCodes = new HashMap<>();
    private String lastPictureCode;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private long nextId = 1;

    public BackendServer(int port) throws IOException {
        this(port, null);
    }

    public BackendServer(int port, String seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        fileDir = Files.createTempDirectory("backend-files").toFile();
        if (seedFile != null) seed(JsonParser.parseString(new String(Files.readAllBytes(new File(seedFile).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject());
        authRoutes();
        WorkRoutes.install(this);
        WebRoutes.install(this);
        ContractRoutes.install(this);
        MineRoutes.install(this);
        MeetingRoutes.install(this);
        WorkManageRoutes.install(this);
        InfoRoutes.install(this);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public synchronized void seed(JsonObject seed) {
        if (seed.has("users")) for (JsonElement u : seed.getAsJsonArray("users")) addUser(u.getAsJsonObject());
        if (seed.has("records")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("records").entrySet())
            for (JsonElement r : e.getValue().getAsJsonArray()) put(e.getKey(), r.getAsJsonObject());
        if (seed.has("data")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("data").entrySet())
            data.put(e.getKey(), e.getValue());
    }

    /** Stores a record in a family (gives it an id when it has none) and returns it. */
    public synchronized JsonObject put(String family, JsonObject record) {
        if (!record.has("id") || record.get("id").isJsonNull()) record.addProperty("id", newId());
        records.computeIfAbsent(family, k -> new ArrayList<>()).add(record);
        return record;
    }

    public synchronized List<JsonObject> records(String family) {
        return new ArrayList<>(records.getOrDefault(family, new ArrayList<>()));
    }

    /** Removes a record of a family (one of the objects records() lists). */
    public synchronized boolean remove(String family, JsonObject record) {
        List<JsonObject> all = records.get(family);
        return all != null && all.remove(record);
    }

    /** Sets the fixed `data` a path answers (an array is answered as a list). */
    public synchronized void setData(String path, JsonElement value) {
        data.put(path, value);
    }

    public synchronized JsonElement data(String path) {
        return data.get(path);
    }

    public synchronized JsonObject addUser(JsonObject user) {
        if (!user.has("userId")) user.addProperty("userId", newId());
        users.add(user);
        return user;
    }

    public synchronized JsonObject user(String phoneOrName) {
        for (JsonObject u : users)
            for (String k : new String[]{"phone", "username", "userName", "mobile"})
                if (u.has(k) && u.get(k).isJsonPrimitive() && u.get(k).getAsString().equals(phoneOrName)) return u;
        return null;
    }

    /** The code the last SMS call sent to that phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The code of the last picture (GET code), or null. */
    public synchronized String lastPictureCode() {
        return lastPictureCode;
    }

    /** Issues a token for a user (created with that phone if unknown), as a login does. */
    public synchronized String tokenFor(String phone) {
        return issue(userOrNew(phone));
    }

    synchronized JsonObject userOrNew(String phone) {
        JsonObject u = user(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("userName", phone);
            addUser(u);
        }
        return u;
    }

    synchronized String issue(JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        return token;
    }

    public synchronized void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- replies

    public static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return reply(200, "操作成功", data);
    }

    public static JsonObject fail(String msg) {
        return reply(500, msg, null);
    }

    /** The list envelope: the matching records, paged. */
    public static JsonObject list(List<JsonObject> all, Request req) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : all) if (matches(r, req.params)) hits.add(r);
        int num = Math.max(1, intParam(req, 1, "pageNum"));
        int size = intParam(req, hits.size(), "pagSize", "pageSize");
        if (size <= 0) size = Math.max(1, hits.size());
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(hits.size(), num * size); i++) rows.add(hits.get(i));
        JsonObject o = reply(200, "查询成功", rows);
        o.add("rows", rows);
        o.addProperty("total", hits.size());
        o.addProperty("pageNum", num);
        o.addProperty("pages", (hits.size() + size - 1) / size);
        return o;
    }

    static boolean matches(JsonObject record, JsonObject params) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            if (PAGING.contains(p.getKey()) || !p.getValue().isJsonPrimitive()) continue;
            String want = p.getValue().getAsString();
            Boolean inRange = inRange(record, p.getKey(), want);
            if (inRange != null) {
                if (!inRange) return false;
                continue;
            }
            JsonElement have = record.get(p.getKey());
            if (want.isEmpty() || have == null || !have.isJsonPrimitive()) continue;
            if (!have.getAsString().contains(want)) return false;
        }
        return true;
    }

    /** A begin<Field>/end<Field> parameter bounds a numeric field; null when it is no such bound. */
    static Boolean inRange(JsonObject record, String key, String bound) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(begin|end)([A-Z]\\w*)$").matcher(key);
        if (!m.matches()) return null;
        JsonElement have = record.get(Character.toLowerCase(m.group(2).charAt(0)) + m.group(2).substring(1));
        try {
            double v = have.getAsDouble(), b = Double.parseDouble(bound);
            return m.group(1).equals("begin") ? v >= b : v <= b;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int intParam(Request req, int def, String... names) {
        try {
            String v = req.param(names);
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- login, SMS, user

    private void authRoutes() {
        route("auth/login", (s, r) -> {
            JsonObject bad = badPictureCode(r);
            if (bad != null) return bad;
            JsonObject u = user(String.valueOf(r.param("username", "phone", "mobile")));
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(r.param("password")))
                return fail("用户名或密码错误");
            return loggedIn(u);
        });
        route("auth/sms/login", (s, r) -> {
            String phone = r.param("mobile", "phone");
            JsonObject u;
            synchronized (this) {
                if (phone == null || r.param("code") == null || !r.param("code").equals(smsCodes.get(phone)))
                    return fail("验证码错误");
                smsCodes.remove(phone);
                u = userOrNew(phone);
                if (r.param("unionId") != null) u.addProperty("unionId", r.param("unionId"));
            }
            return loggedIn(u);
        });
        route("auth/wx/login", (s, r) -> {
            synchronized (this) {
                for (JsonObject u : users)
                    if (u.has("unionId") && u.get("unionId").getAsString().equals(r.param("unionId"))) return loggedIn(u);
            }
            return fail("该微信未绑定账号");
        });
        route("app/wx/login", (s, r) -> {
            if (r.param("code") == null) return fail("code不能为空");
            JsonObject d = new JsonObject(), u;
            synchronized (this) {
                u = find(users, "unionId", r.param("code"));
            }
            d.addProperty("unionId", r.param("code"));
            d.addProperty("phoneNumber", u == null ? null : str(u, "phone"));
            return ok(d);
        });
        route("code", (s, r) -> {
            String code = "", uuid = UUID.randomUUID().toString();
            for (int i = 0; i < 4; i++) code += "23456789abcdefghjkmnpqrstuvwxyz".charAt(random.nextInt(31));
            synchronized (this) {
                pictureCodes.put(uuid, lastPictureCode = code);
            }
            JsonObject d = new JsonObject();
            d.addProperty("uuid", uuid);
            d.addProperty("img", picture(code));
            d.addProperty("expire", 120);
            return ok(d);
        });
        Route sms = (s, r) -> {
            String phone = r.param("mobile", "phone", "username");
            if (phone == null) return fail("手机号不能为空");
            JsonObject bad = badPictureCode(r);
            if (bad != null) return bad;
            synchronized (this) {
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            }
            return ok(null);
        };
        route("auth/sms/send/login", sms);
        route("app/sms/sendPwd", sms);
        Route logout = (s, r) -> {
            synchronized (this) {
                tokens.remove(r.token);
            }
            return ok(null);
        };
        route("auth/logout", logout);
        route("app/user/logout", (s, r) -> {
            synchronized (this) {
                users.remove(r.user);
                tokens.values().removeIf(u -> u == r.user);
            }
            return ok(null);
        });
        Route info = (s, r) -> {
            JsonObject u = r.user.deepCopy();
            u.remove("password");
            return ok(u);
        };
        route("app/user/info", info);
        route("system/user/profile", info);
        route("app/user/update/user/info", (s, r) -> {
            synchronized (this) {
                if (r.body.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
                    if (!e.getKey().equals("password")) r.user.add(e.getKey(), e.getValue());
            }
            return ok(null);
        });
        route("app/user/modifyPwd", (s, r) -> {
            String pwd = r.param("newPassword", "password", "pwd");
            JsonObject u = r.user;
            String phone = r.param("mobile", "phone", "username");
            synchronized (this) {
                if (phone != null && r.param("code") != null && r.param("code").equals(smsCodes.get(phone))) {
                    smsCodes.remove(phone);
                    u = user(phone);
                    if (u == null) return fail("用户不存在");
                } else if (r.param("code") != null) {
                    return fail("验证码错误");
                } else if (u == null) {
                    return reply(401, EXPIRED, null);
                } else if (r.param("oldPassword") != null && !r.param("oldPassword").equals(
                        u.has("password") ? u.get("password").getAsString() : null)) {
                    return fail("旧密码错误");
                }
                if (pwd == null) return fail("密码不能为空");
                u.addProperty("password", pwd);
            }
            return ok(null);
        });
    }

    /** The failure for a wrong or used picture code (code with its uuid); null when none is sent or it is right. */
    private synchronized JsonObject badPictureCode(Request r) {
        if (r.param("uuid") == null) return null;
        String want = pictureCodes.remove(r.param("uuid"));
        if (want == null) return fail("验证码已失效");
        return want.equalsIgnoreCase(r.param("code")) ? null : fail("验证码错误");
    }

    /** A code drawn as a small PNG picture, base64. */
    private static String picture(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(code, 16, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private synchronized JsonObject loggedIn(JsonObject u) {
        String token = issue(u);
        JsonObject d = new JsonObject();
        d.addProperty("access_token", token);
        d.addProperty("expires_in", 720);
        d.add("userId", u.get("userId"));
        return ok(d);
    }

    // ---- the generic store

    /** family, action, id of a path (action "" when the path names none). */
    public static String[] familyOf(String path) {
        for (String[] a : ALIASES) {
            if (a[0].endsWith("/") ? path.startsWith(a[0]) : path.equals(a[0]))
                return new String[]{a[1], a[2], a[0].endsWith("/") ? path.substring(a[0].length()) : null};
        }
        List<String> segs = new ArrayList<>(Arrays.asList(path.split("/")));
        String id = null;
        if (segs.size() > 1 && isId(segs.get(segs.size() - 1))) id = segs.remove(segs.size() - 1);
        for (int i = segs.size() - 1; i >= 0; i--) {
            String[] an = action(segs.get(i));
            if (an == null) continue;
            List<String> fam = new ArrayList<>(segs.subList(0, i));
            if (!an[1].isEmpty() && !(i > 0 && an[1].equals(segs.get(i - 1)))) fam.add(an[1]);
            fam.addAll(segs.subList(i + 1, segs.size()));
            return new String[]{String.join("/", fam), an[0], id};
        }
        return new String[]{String.join("/", segs), "", id};
    }

    static boolean isId(String seg) {
        return !seg.matches("[A-Za-z][A-Za-z0-9._]*");
    }

    /** {action, noun} of a segment, or null. */
    static String[] action(String seg) {
        String s = seg.replaceAll("^(get|query|fetch)(?=[A-Z])", "").replaceAll("(Batch|All)$", "")
                .replaceAll("^(batch|all)(?=[A-Z])", "");
        if (s.isEmpty()) return null;
        s = Character.toLowerCase(s.charAt(0)) + s.substring(1);
        if (s.endsWith("List") && s.length() > 4) return new String[]{"list", s.substring(0, s.length() - 4)};
        String[][] words = {{"list", "list"}, {"add", "add"}, {"save", "add"}, {"create", "add"}, {"edit", "edit"},
                {"modify", "edit"}, {"update", "edit"}, {"delete", "delete"}, {"del", "delete"}, {"remove", "delete"},
                {"detail", "detail"}, {"upload", "upload"}};
        for (String[] w : words) {
            if (s.equals(w[0])) return new String[]{w[1], ""};
            if (s.startsWith(w[0]) && Character.isUpperCase(s.charAt(w[0].length()))) {
                String noun = s.substring(w[0].length()).replaceAll("^(All|Batch)(?=[A-Z])", "");
                return new String[]{w[1], Character.toLowerCase(noun.charAt(0)) + noun.substring(1)};
            }
        }
        return null;
    }

    synchronized JsonObject answer(Request r) {
        String[] f = familyOf(r.path);
        String family = f[0], action = f[1], pathId = f[2];
        boolean post = !r.method.equals("GET");
        if (!post && (action.equals("add") || action.equals("edit"))) action = "";
        if (action.isEmpty() && r.method.equals("PUT")) action = "edit";
        if (action.isEmpty() && r.method.equals("DELETE")) action = "delete";
        if (!r.files.isEmpty()) {
            for (JsonObject file : r.files) put(FILES, file);
            if (data.containsKey(r.path)) return ok(data.get(r.path));
            return ok(r.files.size() == 1 ? r.files.get(0) : gson.toJsonTree(r.files));
        }
        String withQuery = r.path + (r.query.isEmpty() ? "" : "?" + queryString(r.query));
        JsonElement fixed = data.containsKey(withQuery) ? data.get(withQuery)
                : data.containsKey(r.path) ? data.get(r.path) : data.get(family);
        if (fixed != null && (action.equals("list") || action.equals("detail") || action.isEmpty())) {
            if (action.isEmpty() && post) store(family, r.body);
            if (!fixed.isJsonArray()) return ok(fixed);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : fixed.getAsJsonArray()) if (e.isJsonObject()) all.add(e.getAsJsonObject());
            return all.size() == fixed.getAsJsonArray().size() ? list(all, r) : ok(fixed);
        }
        List<JsonObject> all = records.computeIfAbsent(family, k -> new ArrayList<>());
        String id = pathId != null ? pathId : r.param("id");
        switch (action) {
            case "list":
                return list(all, r);
            case "add":
                return ok(store(family, r.body));
            case "edit": {
                JsonObject rec = id == null ? null : find(all, id);
                if (id == null) {
                    JsonElement old = data.get(family);
                    rec = old != null && old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
                    data.put(family, rec);
                }
                if (rec == null) return fail("数据不存在");
                if (r.body.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
                    if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) rec.add(e.getKey(), e.getValue());
                return ok(rec.get("id"));
            }
            case "delete": {
                List<String> ids = new ArrayList<>();
                if (pathId != null) ids.addAll(Arrays.asList(pathId.split(",")));
                if (r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray())
                    if (e.isJsonPrimitive()) ids.add(e.getAsString());
                for (String n : new String[]{"id", "ids"}) {
                    JsonElement e = r.params.get(n);
                    if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ids.add(x.getAsString());
                    else if (e != null && e.isJsonPrimitive()) ids.addAll(Arrays.asList(e.getAsString().split(",")));
                }
                int before = all.size();
                all.removeIf(rec -> rec.has("id") && ids.contains(rec.get("id").getAsString()));
                return before == all.size() ? fail("数据不存在") : ok(null);
            }
            default:
                if (post && action.isEmpty()) return ok(store(family, r.body));
                if (id != null) {
                    JsonObject rec = find(all, id);
                    return rec == null ? fail("数据不存在") : ok(rec);
                }
                if (action.equals("detail")) {
                    for (JsonObject x : all) if (matches(x, r.params)) return ok(x);
                    return fail("数据不存在");
                }
                return list(all, r);
        }
    }

    private JsonElement store(String family, JsonElement body) {
        if (body.isJsonObject()) return put(family, body.getAsJsonObject()).get("id");
        if (!body.isJsonArray()) return JsonNull.INSTANCE;
        int n = 0;
        for (JsonElement e : body.getAsJsonArray()) if (e.isJsonObject()) { put(family, e.getAsJsonObject()); n++; }
        return new JsonPrimitive(n);
    }

    long newId() {
        return nextId++;
    }

    private static JsonObject find(List<JsonObject> all, String id) {
        for (JsonObject r : all) if (r.has("id") && r.get("id").getAsString().equals(id)) return r;
        return null;
    }

    /** The first record whose field `key` reads `value` (for the area routes). */
    static JsonObject find(List<JsonObject> all, String key, String value) {
        if (value == null) return null;
        for (JsonObject x : all) if (value.equals(str(x, key))) return x;
        return null;
    }

    /** A field as text, "" when it is missing or not a primitive. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getPath();
            if (raw.startsWith("/files/")) {
                File f = kept(raw);
                send(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0],
                        "application/octet-stream");
                return;
            }
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = raw.startsWith(BASE_PATH) ? raw.substring(BASE_PATH.length()) : raw.replaceFirst("^/+", "");
            r.headers = ex.getRequestHeaders();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) r.query = parseForm(q);
            for (Map.Entry<String, String> e : r.query.entrySet()) r.params.addProperty(e.getKey(), e.getValue());
            readBody(ex, r);
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            if (r.token == null || r.token.isEmpty()) r.token = r.query.get("token");
            if (r.token == null || r.token.isEmpty()) r.token = ex.getRequestHeaders().getFirst("X-QID");
            Route route = null;
            synchronized (this) {
                r.user = r.token == null ? null : tokens.get(r.token);
                for (Map.Entry<String, Route> e : routes.entrySet())
                    if (e.getKey().endsWith("/") ? r.path.startsWith(e.getKey()) : r.path.equals(e.getKey())) route = e.getValue();
            }
            boolean open = false;
            for (String p : PUBLIC) open |= p.endsWith("/") ? r.path.startsWith(p) : r.path.equals(p);
            byte[] file = r.user == null && !open ? null : download(r.path);
            if (file != null) {
                send(ex, 200, file, "application/octet-stream");
                return;
            }
            JsonObject out;
            if (r.user == null && !open) out = reply(401, EXPIRED, null);
            else out = route != null ? route.answer(this, r) : answer(r);
            send(ex, 200, gson.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (RuntimeException e) {
            send(ex, 200, gson.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=UTF-8");
        }
    }

    /** .../download/{id}: the stored file that record {id} of the family names (a /files/ address), or null. */
    private synchronized byte[] download(String path) throws IOException {
        int at = path.indexOf("/download/");
        if (at < 0) return null;
        JsonObject rec = find(records.getOrDefault(path.substring(0, at), new ArrayList<>()), path.substring(at + 10));
        if (rec == null) return null;
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsString().contains("/files/")) continue;
            File f = kept(e.getValue().getAsString());
            if (f.isFile()) return Files.readAllBytes(f.toPath());
        }
        return null;
    }

    /** Keeps the bytes as a file served at /files/ and answers its address. */
    String keep(String name, byte[] content) throws IOException {
        String stored;
        synchronized (this) {
            stored = newId() + "_" + new File(name).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        }
        Files.write(new File(fileDir, stored).toPath(), content);
        return "http://127.0.0.1:" + port() + "/files/" + stored;
    }

    /** The kept file that an address under /files/ names. */
    File kept(String url) {
        return new File(fileDir, new File(url).getName());
    }

    private void readBody(HttpExchange ex, Request r) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (bytes.length == 0) return;
        if (type.startsWith("multipart/")) {
            JsonObject fields = new JsonObject();
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (byte[] part : split(bytes, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
                int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (headEnd < 0) continue;
                String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, headEnd + 4, Math.max(headEnd + 4, part.length - 2));
                String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    String original = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    JsonObject file = new JsonObject();
                    file.addProperty("name", original);
                    file.addProperty("fileName", original);
                    file.addProperty("originFileName", original);
                    file.addProperty("url", keep(original, content));
                    file.addProperty("size", content.length);
                    r.files.add(file);
                } else {
                    fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            for (JsonObject file : r.files) for (Map.Entry<String, JsonElement> e : fields.entrySet()) file.add(e.getKey(), e.getValue());
            r.body = fields;
        } else if (type.contains("x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : parseForm(new String(bytes, StandardCharsets.UTF_8)).entrySet())
                o.addProperty(e.getKey(), e.getValue());
            r.body = o;
        } else {
            try {
                r.body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                r.body = new JsonPrimitive(new String(bytes, StandardCharsets.UTF_8));
            }
        }
        if (r.body.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
            r.params.add(e.getKey(), e.getValue());
    }

    private static List<byte[]> split(byte[] all, byte[] sep) {
        List<byte[]> parts = new ArrayList<>();
        int at = indexOf(all, sep, 0);
        while (at >= 0) {
            int next = indexOf(all, sep, at + sep.length);
            if (next < 0) break;
            parts.add(Arrays.copyOfRange(all, at + sep.length + 2, next));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] all, byte[] sub, int from) {
        outer:
        for (int i = from; i <= all.length - sub.length; i++) {
            for (int j = 0; j < sub.length; j++) if (all[i + j] != sub[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static String queryString(Map<String, String> q) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        return b.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        s.start();
        System.out.println("Backend stand-in: " + s.baseUrl());
    }
}
