package stubserver;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend and the other hosts it reaches: one HTTP server on 127.0.0.1 that the app's JVM
 * uses as its proxy (http.proxyHost / https.proxyHost). It takes absolute-form requests
 * ("GET http://api.example/... HTTP/1.1") and CONNECT tunnels, which it ends with its own certificate, and answers by
 * host: api.example (the API, see {@link Api}), the update hosts, the image hosts and the marketplace pages
 * (see {@link Hosts}). Its state starts from seed.json; verification codes it "texts" go to its log and to
 * {@link #lastCode(String)}.
 */
public final class StubServer {
    private final ServerSocket serverSocket;
    private final ExecutorService pool;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Api api;
    private volatile Tls tls;
    volatile boolean quiet;
    /** Guarded by this server's lock. */
    State state;

    private StubServer(int port) throws IOException {
        state = State.load();
        api = new Api(this);
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts a server on 127.0.0.1 at port (0: any free port), with the seed state and a TLS certificate. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        try {
            s.tls = Tls.create(s);
        } catch (GeneralSecurityException e) {
            s.stop();
            throw new IOException("could not set up TLS", e);
        }
        s.pool.execute(s::acceptLoop);
        s.log("listening on 127.0.0.1:" + s.port());
        return s;
    }

    private static StubServer shared;

    /** The JVM's shared server (started on a free port on first use) with this JVM pointed at it (useAsProxy). */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) shared = start(0).quiet(!Boolean.getBoolean("stubserver.verbose")).useAsProxy();
        return shared;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        pool.shutdownNow();
    }

    /**
     * Points this JVM at the server: http and https proxy properties, the trust store holding the server's
     * certificate (javax.net.ssl.trustStore*), and the default HttpsURLConnection socket factory trusting it.
     */
    public StubServer useAsProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("javax.net.ssl.trustStore", trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", Tls.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.clientContext.getSocketFactory());
        return this;
    }

    /** The PKCS12 trust store (password "stubserver") that holds the server's certificate. */
    public String trustStore() {
        return tls.trustStore.toString();
    }

    /** The last verification code "texted" to phone, or null. */
    public synchronized String lastCode(String phone) {
        return state.lastCodes.get(phone);
    }

    /** Drops every change: accounts, tokens, codes, uploads and all else start again from seed.json. */
    public synchronized void reset() {
        state = State.load();
        log("state reset to the seed");
    }

    /** Makes every issued token expired, so the next call with one gets code 10 (the app then refreshes it). */
    public synchronized void expireTokens() {
        for (State.Token t : state.tokens.values()) t.expires = State.now();
    }

    /** Stops the request log (SMS codes are still logged). */
    public StubServer quiet(boolean quiet) {
        this.quiet = quiet;
        return this;
    }

    void log(String message) {
        System.out.println("[stub-server] " + message);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                open.add(s);
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) log("accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try {
            socket.setSoTimeout(60_000);
            serveConnection(socket, new BufferedInputStream(socket.getInputStream()), new BufferedOutputStream(socket.getOutputStream()), "http", null);
        } catch (SocketTimeoutException | SocketException e) {
            // idle or closed by the client
        } catch (IOException e) {
            log("connection failed: " + e);
        } finally {
            open.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void serveConnection(Socket socket, InputStream in, OutputStream out, String scheme, String tunnelHost) throws IOException {
        while (true) {
            Request req = Request.read(in, scheme, tunnelHost);
            if (req == null) return;
            if (req.method.equals("CONNECT")) {
                if (tunnelHost != null) {
                    Response.notFound("CONNECT inside a tunnel").write(out, false, false);
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = tls.accept(socket, req.host, req.port);
                open.add(ssl);
                try {
                    serveConnection(ssl, new BufferedInputStream(ssl.getInputStream()), new BufferedOutputStream(ssl.getOutputStream()), "https", req.host);
                } finally {
                    open.remove(ssl);
                }
                return;
            }
            if ("100-continue".equalsIgnoreCase(req.header("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            Response res = dispatch(req);
            if (!quiet) log(req.method + " " + req.url() + " -> " + res.status);
            boolean keepAlive = req.keepAlive();
            res.write(out, req.method.equals("HEAD"), keepAlive);
            if (!keepAlive) return;
        }
    }

    private Response dispatch(Request req) {
        String host = req.host;
        if (host.equals("api.example") || host.equals("127.0.0.1") || host.equals("localhost")) return api.handle(req);
        if (Hosts.isUpdateHost(host)) return Hosts.update(this, req);
        if (Hosts.isImageHost(host)) return Hosts.image(this, req);
        if (Hosts.isMarketHost(host)) return Hosts.market(this, req);
        return Response.notFound("host " + host);
    }

    /** Starts the server on the port given as the first argument (default 8888) and logs to stdout until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
        StubServer s = start(port);
        s.log("use it as the app JVM's proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.port()
                + " -Djavax.net.ssl.trustStore=" + s.trustStore() + " -Djavax.net.ssl.trustStorePassword=" + Tls.PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
        synchronized (s) {
            State.User first = s.state.seed.users.get(0);
            s.log("first account: " + first.mobile + " / " + first.pwd + ", invite code " + first.requestcode);
        }
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }
}
