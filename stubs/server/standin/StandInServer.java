// Stand-in for the app's backend (not the real service): an HTTP + WebSocket server on 127.0.0.1
// built on okhttp3 MockWebServer; routes by method + path to the handlers of the areas (Areas).
//
// Usage: java -cp <test class path> standin.StandInServer [port]   (default 8866, blocks until killed)
//   in a test: StandInServer s = new StandInServer(); s.start(0);
//              System.setProperty("closerange.server", s.baseUrl());  ...  s.shutdown();
//   hooks: s.lastSmsCode(phone), s.requests(), s.state(), s.pushMessage(userId, json)
//   every REST answer is HTTP 200 {"code":200,"msg":"ok","data":...}; errors carry another code.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StandInServer {

    public interface Handler {
        /** Returns the envelope's data (JsonElement, any Gson-serialisable object or null), a Reply or a Raw. */
        Object handle(Req req);
    }

    /** A failure answered as {"code":code,"msg":msg,"data":null}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success with its own msg (shown by the app as a toast). */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A non-envelope answer (a stored file). */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request as the app sent it, body decrypted (WebSocket frames: method "WS"). */
    public static class Logged {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        /** Content type the app sent: an encrypted POST arrives as a form. */
        public final String contentType;

        Logged(String method, String path, Map<String, String> query, String body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static class Route {
        final String[] segments;
        final Handler handler;
        final int wildcards;

        Route(String pattern, Handler handler) {
            this.segments = pattern.substring(1).split("/", -1);
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (s.startsWith("{")) {
                    n++;
                }
            }
            this.wildcards = n;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    if (path[i].isEmpty()) {
                        return null;
                    }
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String SOCKET_PATH = "/sk";

    private final State state = new State();
    private final Map<String, List<Route>> routes = new HashMap<>();
    private final List<Logged> log = new ArrayList<>();
    /** userId -> the user's open socket (one per user). */
    private final Map<String, WebSocket> sockets = new HashMap<>();
    private MockWebServer server;

    public StandInServer() {
        Areas.registerAll(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** Adds a route; pattern segments like {id} match one path segment (read with req.param("id")). */
    public void route(String method, String pattern, Handler handler) {
        List<Route> list = routes.get(method);
        if (list == null) {
            list = new ArrayList<>();
            routes.put(method, list);
        }
        list.add(new Route(pattern, handler));
    }

    public void start(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void shutdown() throws IOException {
        synchronized (state) {
            for (WebSocket ws : new ArrayList<>(sockets.values())) {
                ws.close(1001, "服务器已关闭");
            }
            sockets.clear();
        }
        server.shutdown();
    }

    public int port() {
        return server.getPort();
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- test hooks ----

    /** The last SMS code sent to the phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.SmsCode code = state.smsCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** A copy of the request log, oldest first. */
    public List<Logged> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The live state; lock it (synchronized (server.state())) while the app may be calling. */
    public State state() {
        return state;
    }

    /**
     * Sends {"action":"MESSAGE","data":message} to the user's socket. Returns false when the user
     * has no open socket (the message then waits for GET /wss/chatMsg/getUnreadMsg).
     */
    public boolean pushMessage(String userId, JsonObject message) {
        synchronized (state) {
            WebSocket ws = sockets.get(userId);
            if (ws == null) {
                return false;
            }
            JsonObject frame = new JsonObject();
            frame.addProperty("action", "MESSAGE");
            frame.add("data", message);
            return ws.send(GSON.toJson(frame));
        }
    }

    // ---- dispatch ----

    private MockResponse answer(RecordedRequest request) {
        String target = request.getPath();
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> query = Req.parseQuery(q < 0 ? "" : target.substring(q + 1));
        byte[] raw = request.getBody().clone().readByteArray();
        Req req = null;
        Object result;
        int code = 200;
        String msg = "ok";
        try {
            req = new Req(this, request.getMethod(), path, query, request.getHeaders(), raw);
            if (SOCKET_PATH.equals(path)) {
                log(req);
                return socketUpgrade(query.get("token"));
            }
            Route route = null;
            Map<String, String> params = null;
            List<Route> candidates = routes.get(request.getMethod());
            String[] segments = path.substring(1).split("/", -1);
            if (candidates != null) {
                for (Route r : candidates) {
                    Map<String, String> m = r.match(segments);
                    if (m != null && (route == null || r.wildcards < route.wildcards)) {
                        route = r;
                        params = m;
                    }
                }
            }
            log(req);
            if (route == null) {
                throw new ApiError(404, "接口不存在：" + request.getMethod() + " " + path);
            }
            req.pathParams = params;
            synchronized (state) {
                result = route.handler.handle(req);
            }
        } catch (ApiError e) {
            if (req == null) {
                log(new Logged(request.getMethod(), path, query, new String(raw, Req.UTF8), request.getHeader("Content-Type")));
            }
            code = e.code;
            msg = e.getMessage();
            result = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器内部错误";
            result = null;
        }
        if (result instanceof Raw) {
            Raw r = (Raw) result;
            return new MockResponse().setHeader("Content-Type", r.contentType).setBody(new Buffer().write(r.bytes));
        }
        if (result instanceof Reply) {
            msg = ((Reply) result).msg;
            result = ((Reply) result).data;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    private void log(Req req) {
        log(new Logged(req.method, req.path, req.query, req.text(), req.headers.get("Content-Type")));
    }

    private void log(Logged entry) {
        synchronized (log) {
            log.add(entry);
        }
    }

    // ---- WebSocket /sk?token= ----

    private MockResponse socketUpgrade(String token) {
        final State.Account account;
        synchronized (state) {
            account = state.accountByToken(token);
        }
        if (account == null) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 401);
            envelope.addProperty("msg", "登录已失效，请重新登录");
            envelope.add("data", JsonNull.INSTANCE);
            return new MockResponse().setResponseCode(401).setBody(GSON.toJson(envelope));
        }
        final String userId = account.id;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (state) {
                    WebSocket old = sockets.put(userId, webSocket);
                    if (old != null && old != webSocket) {
                        old.close(1000, "账号已在其他地方连接");
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                log(new Logged("WS", SOCKET_PATH, new HashMap<String, String>(), text, null));
                JsonObject frame;
                try {
                    frame = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                String action = frame.has("action") ? frame.get("action").getAsString() : "";
                if ("HEARTBEAT".equals(action)) {
                    webSocket.send("{\"action\":\"HEARTBEAT\"}");
                } else if ("SIGNED_MESSAGE".equals(action) && frame.has("data") && frame.get("data").isJsonObject()) {
                    JsonElement ids = frame.getAsJsonObject("data").get("ids");
                    if (ids != null && ids.isJsonArray()) {
                        synchronized (state) {
                            MessageApi.markSigned(state, userId, (JsonArray) ids);
                        }
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                forget(webSocket);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                forget(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                forget(webSocket);
            }

            private void forget(WebSocket webSocket) {
                synchronized (state) {
                    if (sockets.get(userId) == webSocket) {
                        sockets.remove(userId);
                    }
                }
            }
        });
    }
}
