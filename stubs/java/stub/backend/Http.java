/*
 * Stand-in for the app's backend servers (not the app's code): request/reply plumbing of the
 * stand-in server in BackendServer, over the JDK's com.sun.net.httpserver.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    /** A refusal: HTTP status plus the envelope code and message. */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(200, 10001, msg);
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final String contentType;
        final String authorization;
        final byte[] body;
        private JsonObject mJson;
        private List<Part> mParts;
        String userId;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            path = decode(p);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                parseForm(q, query);
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            body = readAll(ex.getRequestBody());
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        int qInt(String key, int def) {
            try {
                return Integer.parseInt(q(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The JSON body; a form-encoded body is read as a flat JSON object too. */
        JsonObject json() {
            if (mJson == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (contentType.startsWith("application/x-www-form-urlencoded")) {
                    Map<String, String> m = new LinkedHashMap<>();
                    parseForm(text, m);
                    mJson = new JsonObject();
                    for (Map.Entry<String, String> e : m.entrySet()) {
                        mJson.addProperty(e.getKey(), e.getValue());
                    }
                } else if (text.isEmpty()) {
                    mJson = new JsonObject();
                } else {
                    try {
                        JsonElement el = JsonParser.parseString(text);
                        if (!el.isJsonObject()) {
                            throw fail("请求体格式错误");
                        }
                        mJson = el.getAsJsonObject();
                    } catch (RuntimeException e) {
                        if (e instanceof Fail) {
                            throw e;
                        }
                        throw fail("请求体格式错误");
                    }
                }
            }
            return mJson;
        }

        /** A string field of the JSON body, trying each name in turn ("" when absent). */
        String s(String... keys) {
            JsonObject o = json();
            for (String k : keys) {
                JsonElement e = o.get(k);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return "";
        }

        List<Part> parts() {
            if (mParts == null) {
                mParts = parseMultipart(contentType, body);
            }
            return mParts;
        }

        Part part(String name) {
            for (Part p : parts()) {
                if (name.equals(p.name)) {
                    return p;
                }
            }
            return null;
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseForm(String q, Map<String, String> into) {
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body; the bytes are handled as ISO-8859-1 so indexes match. */
    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            String chunk = all.substring(start + 2, next);
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                Part part = new Part();
                for (String line : chunk.substring(0, headEnd).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        String utf = new String(line.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        part.name = attr(utf, "name");
                        part.fileName = attr(utf, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                part.data = chunk.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                parts.add(part);
            }
            pos = next + 2;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        for (String seg : header.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(key + "=")) {
                String v = seg.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            ex.getResponseBody().write(data);
        }
        ex.close();
    }

    private Http() {
    }
}
