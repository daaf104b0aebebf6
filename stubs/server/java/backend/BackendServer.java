package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the real server can't be had): a small HTTP server serving the
 * paths of app.api.RemoteApiService under /api/gateway/, with its state in memory seeded from
 * /seed.json. Each endpoint does the work from its parameters; answers are {code, msg, data} with
 * code 1 for success. It also stands in for two outside services: the SMS gateway (codes go to
 * an outbox, see {@link #lastSms}, and to the log) and the Qiniu cloud (qiniu_token, qiniu_upload,
 * GET /files/key).
 * <p>
 * Endpoints live in one dispatch table ({@link #route}). The constructor binds 127.0.0.1 at the
 * given port, builds the {@link Store} from the seed files and the placeholder images it serves,
 * has each area's class register its endpoints (AccountApi, CommonApi, ShopApi, MineApi, HomeApi,
 * RecommendApi, CourseApi, SalonApi), serves /api/gateway/, /files/ and /h5/, and starts. To add
 * an area: write
 * {@code static void register(BackendServer s)} calling {@code s.route("name", req -> ...)}, add its
 * tables to seed.json (or the area's seed-AREA.json, see Store.SEED_FILES), and call it next to the others. {@link Req} gives the parameters (query,
 * form, JSON body) and the signed-in user; {@link Store} the tables and paging.
 */
public class BackendServer {

    /** Seeded account usable by tests: mobile, password and a token that is valid from the start. */
    public static final String SEED_MOBILE = "13800000001";
    public static final String SEED_PASSWORD = "123456";
    public static final String SEED_TOKEN = "seed-token-13800000001";
    /** A second seeded account with few points (10), for refusals; password 123456 too. */
    public static final String SEED_MOBILE_2 = "13800000002";
    public static final String SEED_TOKEN_2 = "seed-token-13800000002";
    /** WeChat openid/unionid already bound to the first seeded account. */
    public static final String SEED_OPENID = "seed-openid-1";
    public static final String SEED_UNIONID = "seed-unionid-1";

    /** One endpoint: reads the request and answers a JSON object. */
    public interface Endpoint {
        JsonObject handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final int port;
    final Store store;
    /** The dispatch table: endpoint name (path under /api/gateway/) -> handler. */
    private final Map<String, Endpoint> routes = new HashMap<>();

    private BackendServer(int requestedPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        port = http.getAddress().getPort();
        store = new Store("http://127.0.0.1:" + port);
        FileStore.createPlaceholders(store);

        AccountApi.register(this);
        CommonApi.register(this);
        ShopApi.register(this);
        MineApi.register(this);
        HomeApi.register(this);
        RecommendApi.register(this);
        CourseApi.register(this);
        SalonApi.register(this);

        http.createContext("/api/gateway/", this::api);
        http.createContext("/files/", ex -> FileStore.serve(store, ex));
        http.createContext("/h5/", ex -> FileStore.page(store, ex));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        log("listening on " + baseUrl());
    }

    /** Starts the server on 127.0.0.1 at the port given (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/api/gateway/";
    }

    public int port() {
        return port;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this mobile and not used yet, or null (the SMS outbox). */
    public String lastSms(String mobile) {
        synchronized (store) {
            return store.smsOutbox.get(mobile);
        }
    }

    /**
     * Review mode ("on the shelf" of an app store): on_the_shelf answers code 1 and common's
     * is_open is true, so the app hides courses, salons and articles. Off in the seed.
     */
    public void setReviewMode(boolean on) {
        synchronized (store) {
            store.config.addProperty("review_mode", on);
        }
    }

    /**
     * Stands in for the payment gateway's notification that an order was paid online (Alipay or
     * WeChat): marks the shop or points order paid (points orders also take their points), or the
     * course purchase or seat-fee order. Returns false when there is no such unpaid order or the
     * user's points are short.
     */
    public boolean notifyPaid(String orderNo) {
        synchronized (store) {
            return ShopApi.settleOnlinePayment(store, orderNo) || CourseApi.settleOnlinePayment(store, orderNo);
        }
    }

    /** Adds (or replaces) an endpoint of the dispatch table. */
    public void route(String name, Endpoint endpoint) {
        routes.put(name, endpoint);
    }

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/gateway/".length());
        if (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonElement answer;
        int status = 200;
        synchronized (store) {
            try {
                if (name.equals("qiniu_upload")) {
                    answer = FileStore.upload(store, contentType, body);
                    if (answer.getAsJsonObject().has("error")) {
                        status = 401;
                    }
                } else {
                    Endpoint e = routes.get(name);
                    if (e == null) {
                        status = 404;
                        answer = fail("no such endpoint: " + name);
                    } else {
                        Req req = new Req(name, ex.getRequestURI().getRawQuery(), contentType, body, store);
                        answer = e.handle(req);
                    }
                }
            } catch (RuntimeException err) {
                log(name + " failed: " + err);
                status = 500;
                answer = fail("server error: " + err.getMessage());
            }
        }
        log(ex.getRequestMethod() + " " + name + " -> " + status);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- answers ----

    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return ok("success", data);
    }

    public static JsonObject fail(String msg) {
        return fail(0, msg);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** The answer to a call that needs a signed-in user and came without a valid token. */
    public static JsonObject notLoggedIn() {
        return fail(-1, "请先登录");
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
