/*
 * Parses one HTTP/1.1 request from a stream. It reads the request line, then headers stored
 * lower-cased with repeats kept in order, then host and port from a CONNECT target, an absolute
 * URL, the tunnel host or the Host header, and finally a Content-Length or chunked body. Lines are
 * read byte by byte as ISO-8859-1, so each call consumes exactly one request, and query strings
 * are URL-decoded as UTF-8 only when queryParams or decodeForm runs.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One HTTP/1.1 request as the stub server reads it: origin-form, absolute-form (proxy) or CONNECT. */
final class Request {
    String method;
    String scheme;
    String host;
    int port;
    String path;
    String query = "";
    String version;
    final Map<String, List<String>> headers = new LinkedHashMap<>();
    byte[] body = new byte[0];

    /** Reads the next request from in, or returns null at the end of the connection. */
    static Request read(InputStream in, String scheme, String tunnelHost) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) line = readLine(in);
        if (line == null) return null;
        String[] parts = line.split(" ");
        if (parts.length != 3) throw new IOException("bad request line: " + line);
        Request r = new Request();
        r.method = parts[0].toUpperCase(Locale.ROOT);
        r.version = parts[2];
        r.scheme = scheme;
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            if (colon <= 0) continue;
            r.headers.computeIfAbsent(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), k -> new ArrayList<>())
                    .add(h.substring(colon + 1).trim());
        }
        String target = parts[1];
        if (r.method.equals("CONNECT")) {
            int colon = target.lastIndexOf(':');
            r.host = (colon > 0 ? target.substring(0, colon) : target).toLowerCase(Locale.ROOT);
            r.port = colon > 0 ? Integer.parseInt(target.substring(colon + 1)) : 443;
            r.path = "";
            return r;
        }
        String authority;
        int schemeEnd = target.indexOf("://");
        if (schemeEnd > 0 && !target.startsWith("/")) {
            r.scheme = target.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
            int slash = target.indexOf('/', schemeEnd + 3);
            authority = slash < 0 ? target.substring(schemeEnd + 3) : target.substring(schemeEnd + 3, slash);
            target = slash < 0 ? "/" : target.substring(slash);
        } else {
            authority = tunnelHost != null ? tunnelHost : r.header("host");
            if (authority == null) authority = "";
        }
        int colon = authority.lastIndexOf(':');
        if (colon > 0 && authority.indexOf(']') < colon) {
            r.host = authority.substring(0, colon);
            r.port = Integer.parseInt(authority.substring(colon + 1));
        } else {
            r.host = authority;
            r.port = r.scheme.equals("https") ? 443 : 80;
        }
        r.host = r.host.toLowerCase(Locale.ROOT);
        int q = target.indexOf('?');
        r.path = q < 0 ? target : target.substring(0, q);
        r.query = q < 0 ? "" : target.substring(q + 1);
        r.body = readBody(in, r);
        return r;
    }

    String header(String name) {
        List<String> v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    boolean keepAlive() {
        String c = header("connection");
        if (c == null) c = header("proxy-connection");
        if (c != null && c.equalsIgnoreCase("close")) return false;
        return !"HTTP/1.0".equals(version) || (c != null && c.equalsIgnoreCase("keep-alive"));
    }

    String url() {
        return scheme + "://" + host + path + (query.isEmpty() ? "" : "?" + query);
    }

    /** The decoded query parameters. */
    Map<String, String> queryParams() {
        return decodeForm(query);
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readBody(InputStream in, Request r) throws IOException {
        String te = r.header("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) throw new IOException("truncated chunked body");
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { /* trailers */ }
                    return out.toByteArray();
                }
                out.write(readFully(in, n));
                readLine(in);
            }
        }
        String cl = r.header("content-length");
        return cl == null ? new byte[0] : readFully(in, Integer.parseInt(cl.trim()));
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length != n) throw new IOException("truncated body");
        return b;
    }

    /** Reads one CRLF- or LF-terminated line as ISO-8859-1, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                byte[] bytes = b.toByteArray();
                int len = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
                return new String(bytes, 0, len, StandardCharsets.ISO_8859_1);
            }
            b.write(c);
        }
        return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
    }
}
