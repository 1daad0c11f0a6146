// Stand-in for the app's API server (project stand-in): a small HTTP server on localhost with its data in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every endpoint is a POST with a JSON body and answers HTTP 200 with the envelope the app reads:
 * {@code {"code":200,"msg":"success","data":...}}; errors have another code and a msg.
 * Requests carry {@code Authorization: <token>}; paths under /oauth_api/ and paths containing
 * /public/ need none, the others answer 7001 "登录已失效,请重新登录" without a known token.
 *
 * <p>Adding endpoints: write a class with {@code register(BackendServer s)} that calls
 * {@code s.handle(path, call -> data)} for each path (see {@link OauthApi}), using
 * {@link #store()} for data, {@link Pages} for pages, {@link ApiException} for errors, and add it
 * to {@link #registerAll()}.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Files the server itself made (GET path -> PNG bytes), e.g. mini-program codes. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private final Accounts accounts = new Accounts(store);
    private final OauthApi oauth = new OauthApi(accounts);
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean verbose;

    private BackendServer(int port) throws IOException {
        registerAll();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The endpoint groups. Add new ones here. */
    private void registerAll() {
        oauth.register(this);
        ShopApi.register(this);
        UserApi.register(this);
        TeamApi.register(this);
        ScriptApi.register(this);
        BoxApi.register(this);
        PayApi.register(this);
        MemberApi.register(this);
        StaffApi.register(this);
        CouponApi.register(this);
        BookApi.register(this);
        MsgApi.register(this);
    }

    /** Starts on 127.0.0.1; port 0 picks a free port (see {@link #port()}). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8080" (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers (or replaces) the handler of a path, e.g. "/store_api/store/room/v1_0/addRoomInfo". */
    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler of a path, or null. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    public Store store() {
        return store;
    }

    public Accounts accounts() {
        return accounts;
    }

    /** The last SMS code sent to this phone and not yet used (for tests), or null. */
    public String lastCode(String tel) {
        List<JsonObject> sent = store.find(MemberApi.CODES, r -> tel.equals(r.get("tel").getAsString()));
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).get("code").getAsString();
    }

    /** Logs each request and its answer code to stdout. */
    public BackendServer verbose(boolean on) {
        verbose = on;
        return this;
    }

    /** Keeps a PNG that GET path answers with; returns its URL. */
    public String putImage(String path, byte[] png) {
        images.put(path, png);
        return baseUrl() + path;
    }

    public static boolean isPublic(String path) {
        return path.startsWith("/oauth_api/") || path.contains("/public/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] image = "GET".equals(ex.getRequestMethod()) ? images.get(path) : null;
        if (image != null) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(image);
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data = dispatch(ex, path);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("data", data);
        } catch (ApiException e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", ApiException.SERVER_ERROR);
            envelope.addProperty("msg", "服务异常: " + e);
            envelope.add("data", null);
        }
        if (verbose) System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + envelope.get("code"));
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement dispatch(HttpExchange ex, String path) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (!"POST".equals(ex.getRequestMethod())) throw new ApiException(405, "只支持POST: " + path);
        JsonObject user = accounts.userForToken(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null && !isPublic(path)) throw ApiException.loginExpired();
        Handler handler = handlers.get(path);
        if (handler == null) {
            System.err.println("[backend] no handler for " + path);
            throw new ApiException(ApiException.NOT_FOUND, "接口不存在: " + path);
        }
        return handler.handle(new Call(path, parseBody(ex, raw), user, ex.getRequestHeaders(), raw));
    }

    /** The JSON body; {} when empty or not JSON (e.g. a multipart upload, see {@link Call#raw}). */
    private static JsonObject parseBody(HttpExchange ex, byte[] raw) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || (type != null && !type.contains("json"))) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) { JsonObject o = new JsonObject(); o.add("list", e); return o; } // a list body is handed on as {"list": [...]}
            if (!e.isJsonObject()) throw ApiException.badRequest("请求体不是JSON对象");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw ApiException.badRequest("请求体不是合法JSON");
        }
    }

    /** Starts on the given port (default 8080) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port).verbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[backend] stand-in API server on " + server.baseUrl());
        new CountDownLatch(1).await();
    }
}
