/*
 * Stand-in for the app's API server (com.cyderix.newcar.config.Server.API), which can't be had.
 * It runs on the JDK's HTTP server on 127.0.0.1, reads each request as the app sends it (form
 * fields, multipart parts, a JSON body or query parameters) and answers in the envelope that the
 * app parses, {"head":{"statusCode","message"},"body":...}, or with a bare token for
 * /api/token/issuer. Answers are computed from the data set in data.json beside this class and
 * from the state this server keeps (users, SMS codes, tokens, orders, coupons, feedback).
 * An SMS code is written to the log and can be read by tests with lastSmsCode(phone).
 *
 * Alone: java -cp <classes>:<gson.jar> com.cyderix.newcar.stubserver.ApiServer [port]
 */
package com.cyderix.newcar.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Logger;

public class ApiServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Logger LOG = Logger.getLogger("ApiServer");

    /** Status codes of the head, the values of config.ErrorCode. */
    public static final String SUCCESS = "10000";
    public static final String ERROR = "-1";
    public static final String NO_DATA = "10001";
    public static final String PASSWORD_ERROR = "10002";
    public static final String PHONE_ERROR = "10003";
    public static final String VERIFICATION_CODE_ERROR = "10004";
    public static final String ORDER_HAS_PAYBACK_ERROR = "10005";
    public static final String REALNAME_NO_PASS_ERROR = "10006";
    public static final String TOKEN_EXPIRE = "40001";
    public static final String UNAUTHORIZED = "40100";
    public static final String BAD_REQUEST = "40000";

    /** Salt of the activation signature, as SplashActivity signs it. */
    private static final String ACTIVATE_SALT = "ACTIVATE_SALT_PLACEHOLDER";
    private static final int TOKEN_LIFETIME_SECONDS = 7200;

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Store mStore;
    private final Map<String, Route> mRoutes = new HashMap<String, Route>();
    private final List<String> mBehaviorUploads = new java.util.concurrent.CopyOnWriteArrayList<String>();

    /** What one request carries, read once from the exchange. */
    static class Req {
        String path;
        Map<String, String> params = new LinkedHashMap<String, String>();
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        Headers headers;
        /** The body as sent, as text. */
        String body = "";

        String get(String name) {
            String v = params.get(name);
            if (v == null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) {
                        return e.getValue();
                    }
                }
            }
            return v;
        }

        String str(String name, String def) {
            String v = get(name);
            return v == null || v.length() == 0 ? def : v;
        }

        int intv(String name, int def) throws ApiError {
            String v = get(name);
            if (v == null || v.length() == 0) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, name + " 格式错误");
            }
        }

        double dbl(String name, double def) throws ApiError {
            String v = get(name);
            if (v == null || v.length() == 0) {
                return def;
            }
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, name + " 格式错误");
            }
        }

        boolean bool(String name, boolean def) {
            String v = get(name);
            if (v == null || v.length() == 0) {
                return def;
            }
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        String require(String name) throws ApiError {
            String v = get(name);
            if (v == null || v.trim().length() == 0) {
                throw new ApiError(BAD_REQUEST, "缺少参数 " + name);
            }
            return v.trim();
        }
    }

    /** A refused request: its code and message go into the head. */
    static class ApiError extends Exception {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One endpoint: gives the body of a successful envelope or throws ApiError. */
    interface Route {
        JsonElement handle(Req req) throws ApiError;
    }

    private ApiServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mStore = new Store(loadData(getBaseUrl()));
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        // Daemon threads, so a test JVM or a main that returns isn't held open by the server.
        mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ApiServer");
                t.setDaemon(true);
                return t;
            }
        });
        mServer.setExecutor(mExecutor);
        Routes.register(this, mStore);
    }

    /** Starts a server on 127.0.0.1 and the given port; 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.mServer.start();
        LOG.info("API stand-in listening on " + server.getBaseUrl());
        return server;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The host to save in the app, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The last SMS code sent to this phone, or null; what the phone would have received. */
    public String lastSmsCode(String phone) {
        return mStore.smsCodes.get(phone);
    }

    /** Sets the newest app version offered by /api/start/checkversion and the oldest still allowed. */
    public void setLatestVersion(String latestVersion, String minVersion) {
        mStore.setLatestVersion(latestVersion, minVersion);
    }

    /** Marks every issued token as expired, as after its lifetime. */
    public void expireTokens() {
        mStore.expireTokens();
    }

    /** The feedback texts stored so far, oldest first. */
    public List<String> feedback() {
        List<String> list = new ArrayList<String>();
        for (Store.Feedback f : mStore.feedback) {
            list.add(f.question);
        }
        return list;
    }

    /** The crash reports uploaded so far (the JSON text that was posted), oldest first. */
    public List<String> crashReports() {
        return new ArrayList<String>(mStore.crashReports);
    }

    /** The analytics uploads received so far (the JSON text that was posted), oldest first. */
    public List<String> behaviorUploads() {
        return new ArrayList<String>(mBehaviorUploads);
    }

    /** Number of activation calls accepted for this device id. */
    public int activations(String deviceId) {
        Integer n = mStore.activations.get(deviceId);
        return n == null ? 0 : n;
    }

    /**
     * Adds an applied order (state 1) of the user with this phone, made as if by a new account when
     * the phone is unknown, for this car and product at 30% down and 12 months; returns its child id.
     */
    public String addOrder(String phone, int carId, int productId) {
        Store.User u = mStore.usersByPhone.get(phone);
        if (u == null) {
            u = mStore.newUser(null, phone);
        }
        Store.Order o = new Store.Order();
        o.childOrderId = mStore.nextOrderId("CO");
        o.yxOrderId = mStore.nextLoanOrderId();
        o.userId = u.id;
        o.carId = carId;
        o.productId = productId;
        o.downPaymentRate = 0.3;
        o.period = 12;
        o.status = 1;
        o.createTime = Store.now();
        o.history.add(new String[]{o.createTime, "提交申请"});
        mStore.orders.add(o);
        return o.childOrderId;
    }

    /** The child order ids of the user with this phone. */
    public List<String> orderIds(String phone) {
        List<String> ids = new ArrayList<String>();
        for (Store.Order o : mStore.orders) {
            if (o.userId.equals(mStore.usersByPhone.get(phone).id)) {
                ids.add(o.childOrderId);
            }
        }
        return ids;
    }

    /** The state of an order (1 applied, 2 repaying, 3 cancelled, 4 refund asked), or 0 if unknown. */
    public int orderState(String childOrderId) {
        for (Store.Order o : mStore.orders) {
            if (o.childOrderId.equals(childOrderId)) {
                return o.status;
            }
        }
        return 0;
    }

    /** The refund reason that was submitted for an order, or null. */
    public String refundReason(String childOrderId) {
        for (Store.Order o : mStore.orders) {
            if (o.childOrderId.equals(childOrderId)) {
                return o.refundReason;
            }
        }
        return null;
    }

    /** Registers a user with this phone and password, as if signed up earlier; gives the user id. */
    public String addUser(String phone, String password) {
        Store.User u = mStore.newUser(null, phone);
        u.passwordMd5 = md5Upper(password);
        return u.id;
    }

    /** Whether this phone's password is now the given one. */
    public boolean passwordIs(String phone, String password) {
        Store.User u = mStore.usersByPhone.get(phone);
        return u != null && md5Upper(password).equals(u.passwordMd5);
    }

    /** The third-party id (by the app's thirdType) kept on this phone's user, or null. */
    public String thirdPartyId(String phone, int thirdType) {
        Store.User u = mStore.usersByPhone.get(phone);
        return u == null ? null : u.thirdParty.get(thirdType);
    }

    /** Whether the user holds an unexpired token (a logout drops them). */
    public boolean hasToken(String userId) {
        for (Store.Token t : mStore.tokens.values()) {
            if (t.userId.equals(userId) && t.expiresAt > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    void route(String path, Route route) {
        mRoutes.put(normalize(path), route);
    }

    static String normalize(String path) {
        String p = path.toLowerCase(Locale.US);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    static void log(String message) {
        LOG.info(message);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = read(ex);
            String key = normalize(req.path);
            if (key.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8", H5Pages.page(key.substring(3), req, getBaseUrl()));
                return;
            }
            if (key.equals("api/token/issuer")) {
                serveToken(ex, req);
                return;
            }
            if (key.equals("app/api/collect/behaviorinfoup")) {
                serveBehaviorInfo(ex, req);
                return;
            }
            if (key.equals("oauth/authorize")) {
                serveJdAuthorize(ex, req);
                return;
            }
            if (key.equals("oauth/token")) {
                serveJdToken(ex, req);
                return;
            }
            if (req.path.toLowerCase(Locale.US).startsWith("/img/")) {
                send(ex, 200, "image/png", H5Pages.image(req.path.substring(5)));
                return;
            }
            if (key.startsWith("download/")) {
                send(ex, 200, "application/vnd.android.package-archive", mStore.apkBytes(key));
                return;
            }
            Route route = mRoutes.get(key);
            if (route == null) {
                log(ex.getRequestMethod() + " " + req.path + " -> 404");
                send(ex, 404, "application/json; charset=utf-8",
                        envelope(ERROR, "no such endpoint: " + req.path, null).getBytes(UTF8));
                return;
            }
            String json;
            try {
                JsonElement body = route.handle(req);
                json = envelope(SUCCESS, "成功", body);
            } catch (ApiError e) {
                json = envelope(e.code, e.getMessage(), null);
            }
            log("POST " + req.path + " " + req.params.keySet() + " -> " + abbreviate(json));
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(UTF8));
        } catch (RuntimeException e) {
            LOG.warning("failure on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "application/json; charset=utf-8",
                    envelope(ERROR, "server error", null).getBytes(UTF8));
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    private final Gson mGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    String envelope(String code, String message, JsonElement body) {
        JsonObject head = new JsonObject();
        head.addProperty("statusCode", code);
        head.addProperty("message", message);
        JsonObject root = new JsonObject();
        root.add("head", head);
        root.add("body", body == null ? JsonNull.INSTANCE : body);
        return mGson.toJson(root);
    }

    /** OAuth client-credentials grant: client_id is the user id, client_secret the secret that login gave. */
    private void serveToken(HttpExchange ex, Req req) throws IOException {
        String clientId = req.get("client_id");
        if (clientId != null) {
            clientId = URLDecoder.decode(clientId, "UTF-8");
        }
        String secret = req.get("client_secret");
        String grant = req.get("grant_type");
        JsonObject out = new JsonObject();
        int status;
        Store.User user = clientId == null ? null : mStore.usersById.get(clientId);
        if (!"client_credentials".equals(grant)) {
            status = 400;
            out.addProperty("error", "unsupported_grant_type");
        } else if (user == null || secret == null || !secret.equals(user.secret)) {
            status = 401;
            out.addProperty("error", "invalid_client");
        } else {
            Store.Token token = mStore.issueToken(user, req.str("scope", ""));
            status = 200;
            out.addProperty("access_token", token.value);
            out.addProperty("token_type", "Bearer");
            out.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
            out.addProperty("scope", token.scope);
        }
        log("POST /api/token/issuer client_id=" + clientId + " -> " + status);
        send(ex, status, "application/json; charset=utf-8", mGson.toJson(out).getBytes(UTF8));
    }

    /** The analytics SDK's upload (autotrack LogConfig.sServerUrl): kept as posted, answered {"code":200}. */
    private void serveBehaviorInfo(HttpExchange ex, Req req) throws IOException {
        mBehaviorUploads.add(req.body);
        log("POST " + req.path + " -> code 200");
        send(ex, 200, "application/json; charset=utf-8", "{\"code\":200}".getBytes(UTF8));
    }

    /** JD's OAuth authorization: the user agrees at once and is sent back to redirect_uri with a code. */
    private void serveJdAuthorize(HttpExchange ex, Req req) throws IOException {
        String redirect = req.get("redirect_uri");
        if (redirect == null || redirect.length() == 0) {
            send(ex, 400, "text/plain; charset=utf-8", "redirect_uri missing".getBytes(UTF8));
            return;
        }
        String code = Store.randomHex(8);
        mStore.jdCodes.put(code, "jd" + Store.randomHex(4));
        String state = req.get("state");
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (state == null ? "" : "&state=" + java.net.URLEncoder.encode(state, "UTF-8"));
        log("GET /oauth/authorize -> " + location);
        ex.getResponseHeaders().set("Location", location);
        send(ex, 302, "text/plain; charset=utf-8", new byte[0]);
    }

    /** JD's OAuth code exchange: a code that /oauth/authorize gave, once. */
    private void serveJdToken(HttpExchange ex, Req req) throws IOException {
        String code = req.get("code");
        JsonObject out = new JsonObject();
        int status = 200;
        String uid = code == null ? null : mStore.jdCodes.remove(code);
        if (uid == null) {
            status = 400;
            out.addProperty("code", 1);
            out.addProperty("error_description", "invalid code");
        } else {
            out.addProperty("access_token", Store.randomHex(16));
            out.addProperty("code", 0);
            out.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
            out.addProperty("time", System.currentTimeMillis());
            out.addProperty("token_type", "bearer");
            out.addProperty("uid", uid);
            out.addProperty("user_nick", "jd_" + uid);
        }
        send(ex, status, "application/json; charset=utf-8", mGson.toJson(out).getBytes(UTF8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream os = ex.getResponseBody();
        if (bytes.length > 0) {
            os.write(bytes);
        }
        os.close();
    }

    /** Reads the query, then the body as form fields, multipart parts or a JSON object. */
    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        req.headers = ex.getRequestHeaders();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        req.body = new String(body, UTF8);
        String type = req.headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.US);
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                String boundary = null;
                for (String part : ex.getRequestHeaders().getFirst("Content-Type").split(";")) {
                    part = part.trim();
                    if (part.toLowerCase(Locale.US).startsWith("boundary=")) {
                        boundary = part.substring(9).replace("\"", "");
                    }
                }
                if (boundary != null) {
                    parseMultipart(body, boundary, req);
                }
            } else if (type.contains("json") || (body[0] == '{')) {
                String text = new String(body, UTF8).trim();
                try {
                    JsonElement el = new JsonParser().parse(text);
                    if (el.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString()
                                    : v.isJsonNull() ? null : v.toString());
                        }
                    }
                } catch (RuntimeException e) {
                    parseForm(text, req.params);
                }
            } else {
                parseForm(new String(body, UTF8), req.params);
            }
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, UTF8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the boundary
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            boolean isFile = false;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.US).startsWith("content-disposition")) {
                    for (String attr : line.split(";")) {
                        attr = attr.trim();
                        if (attr.startsWith("name=")) {
                            name = attr.substring(5).replace("\"", "");
                        } else if (attr.startsWith("filename=")) {
                            isFile = true;
                        }
                    }
                }
            }
            if (name != null) {
                if (isFile) {
                    req.files.put(name, content);
                } else {
                    req.params.put(name, new String(content, UTF8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Reads data.json; its links name "{host}", which becomes this server's own address. */
    static JsonObject loadData(String host) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IllegalStateException("data.json is not on the class path beside ApiServer");
        }
        String text = new String(readAll(in), UTF8).replace("{host}", host);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    static String md5Upper(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02X", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks the activation signature: MD5 twice over device id + ts + salt. */
    static boolean activationSignOk(String deviceId, String ts, String sign) {
        return sign != null && sign.equalsIgnoreCase(md5Upper(md5Upper(deviceId + ts + ACTIVATE_SALT)));
    }

    static final SecureRandom RANDOM = new SecureRandom();

    /** Runs the server alone: the first argument is the port (default 0, a free port). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer server = start(port);
        System.out.println("API stand-in: " + server.getBaseUrl());
        System.out.println("SMS codes and requests are written to this log. Ctrl-C stops it.");
        Thread.currentThread().join();
    }

}
