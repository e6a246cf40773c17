// Stand-in for the app's backend (not the real service): one request as a handler sees it — query,
// path parameters, headers, and the body after decryption (JSON object or multipart parts).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class Req {

    static final Charset UTF8 = Charset.forName("UTF-8");

    /** One part of a multipart body. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    final Map<String, String> query;
    final Headers headers;
    Map<String, String> pathParams;
    private final StandInServer server;
    /** The body as the app wrote it (decrypted when it came encrypted). */
    private final byte[] plain;
    private final JsonObject body;
    private final List<Part> parts;

    Req(StandInServer server, String method, String path, Map<String, String> query, Headers headers, byte[] raw) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        String contentType = headers.get("Content-Type");
        if (raw.length > 0 && contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            String content = parseQuery(new String(raw, UTF8)).get("content");
            if (content == null) {
                throw new StandInServer.ApiError(400, "请求内容为空");
            }
            synchronized (server.state()) {
                plain = CryptoApi.decryptBody(server.state(), header(CryptoApi.HEADER_UUID), content);
            }
        } else {
            plain = raw;
        }
        String text = new String(plain, UTF8);
        JsonObject json = null;
        List<Part> multipart = null;
        if (text.startsWith("--")) {
            multipart = parseMultipart(plain);
        } else if (!text.trim().isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(text);
                json = element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                json = null;
            }
        }
        body = json == null ? new JsonObject() : json;
        parts = multipart == null ? new ArrayList<Part>() : multipart;
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** A {name} segment of the route's pattern. */
    public String param(String name) {
        return pathParams.get(name);
    }

    /** A body field (JSON) or else a query parameter, as text; null when absent or JSON null. */
    public String arg(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    /** arg(name) as a number (the app sends ints, doubles or numeric strings); fallback when absent or not a number. */
    public double num(String name, double fallback) {
        String s = arg(name);
        try {
            return s == null ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The body bytes as the app wrote them (decrypted when they came encrypted). */
    public byte[] rawBody() {
        return plain;
    }

    public JsonObject body() {
        return body;
    }

    /** The parts with this name, in order. */
    public List<Part> parts(String name) {
        List<Part> list = new ArrayList<>();
        for (Part p : parts) {
            if (name.equals(p.name)) {
                list.add(p);
            }
        }
        return list;
    }

    /** The body text as the log shows it. */
    String text() {
        return new String(plain, UTF8);
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    /** The logged-in account behind the tokens header, or null. Marks today as an active day. */
    public State.Account viewer() {
        State.Account account = server.state().accountByToken(header("tokens"));
        if (account != null) {
            account.activeDays.add(State.today());
        }
        return account;
    }

    /** The logged-in account; a 401 "请先登录" answer when there is none. */
    public State.Account user() {
        State.Account account = viewer();
        if (account == null) {
            throw new StandInServer.ApiError(401, "请先登录");
        }
        return account;
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query.isEmpty()) {
            return map;
        }
        try {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** Parses multipart/form-data; the boundary is read from the first line. */
    private static List<Part> parseMultipart(byte[] data) {
        List<Part> list = new ArrayList<>();
        int lineEnd = indexOf(data, "\r\n".getBytes(UTF8), 0);
        if (lineEnd < 0) {
            return list;
        }
        byte[] delimiter = ("\r\n" + new String(data, 0, lineEnd, UTF8)).getBytes(UTF8);
        int pos = lineEnd + 2;
        while (pos < data.length) {
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(UTF8), pos);
            if (headersEnd < 0) {
                break;
            }
            String name = null;
            String filename = null;
            String contentType = null;
            for (String line : new String(data, pos, headersEnd - pos, UTF8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionValue(line, "name");
                    filename = dispositionValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int start = headersEnd + 4;
            int end = indexOf(data, delimiter, start);
            if (end < 0) {
                break;
            }
            list.add(new Part(name, filename, contentType, Arrays.copyOfRange(data, start, end)));
            pos = end + delimiter.length;
            if (pos + 1 < data.length && data[pos] == '-' && data[pos + 1] == '-') {
                break;
            }
            pos += 2;
        }
        return list;
    }

    private static String dispositionValue(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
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
}
