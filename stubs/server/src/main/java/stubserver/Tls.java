/*
 * Gives the proxy's CONNECT tunnels a server certificate and the app's JVM a trust store that
 * accepts it. create reuses a PKCS12 key store kept in a temp folder whose name comes from SAN, so
 * a changed host list gets its own certificate; keytool runs only when no usable store is there.
 * The constructor builds the server context from that key, and a client context plus a temp trust
 * store holding only its certificate.
 */
package stubserver;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The server's own certificate for the https hosts the app reaches (tunnelled through CONNECT), made by the JDK's
 * keytool on first use and kept in the temp directory, and a trust store holding it for the app's JVM.
 */
final class Tls {
    static final String PASSWORD = "stubserver";
    static final String ALIAS = "stub-server";
    /** The https names the app reaches, and wildcards for other pages of the same marketplaces. */
    static final String SAN = String.join(",",
            "dns:localhost", "ip:127.0.0.1",
            "dns:detail.tmall.com", "dns:pages.tmall.com", "dns:item.taobao.com", "dns:api.m.taobao.com",
            "dns:uland.taobao.com", "dns:s.click.taobao.com", "dns:h5.m.taobao.com",
            "dns:download.example", "dns:updates.example", "dns:update.host.example", "dns:api.example",
            "dns:img.example", "dns:images.example", "dns:media.example", "dns:media.shop.example",
            "dns:*.tmall.com", "dns:*.taobao.com", "dns:*.m.taobao.com", "dns:*.example");

    final SSLContext serverContext;
    final SSLContext clientContext;
    final Path trustStore;

    private Tls(KeyStore keys) throws GeneralSecurityException, IOException {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD.toCharArray());
        serverContext = SSLContext.getInstance("TLS", "SunJSSE");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry(ALIAS, keys.getCertificate(ALIAS));
        trustStore = Files.createTempFile("stub-server-trust", ".p12");
        trustStore.toFile().deleteOnExit();
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(trust);
        clientContext = SSLContext.getInstance("TLS", "SunJSSE");
        clientContext.init(null, tmf.getTrustManagers(), null);
    }

    /** Loads the kept key pair, or makes a new one with keytool when there is none or it is about to expire. */
    static Tls create(StubServer server) throws IOException, GeneralSecurityException {
        Path dir = Paths.get(System.getProperty("java.io.tmpdir"), "stub-server-tls-" + Goods.md5(SAN).substring(0, 8));
        Path kept = dir.resolve("server.p12");
        KeyStore keys = load(kept);
        if (keys == null) {
            Files.createDirectories(dir);
            // keytool writes to a per-process file that is then moved into place atomically, so a
            // JVM reading server.p12 never sees a half-written store.
            Path fresh = dir.resolve("server-" + ProcessHandle.current().pid() + "-" + System.nanoTime() + ".p12");
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stub-server, O=chaoquan stand-in", "-ext", "SAN=" + SAN,
                    "-keystore", fresh.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            String output;
            try (InputStream in = p.getInputStream()) {
                output = new String(in.readAllBytes());
            }
            try {
                if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException("keytool failed: " + output);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
            keys = load(fresh);
            if (keys == null) throw new IOException("keytool made no usable key store: " + output);
            Files.move(fresh, kept, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            server.log("made a TLS certificate for the https hosts in " + kept);
        }
        return new Tls(keys);
    }

    private static KeyStore load(Path file) {
        if (!Files.isRegularFile(file)) return null;
        try (InputStream in = Files.newInputStream(file)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            X509Certificate cert = (X509Certificate) ks.getCertificate(ALIAS);
            if (cert == null || !ks.isKeyEntry(ALIAS)) return null;
            // A certificate with fewer than 7 days left counts as unusable, so it is remade.
            cert.checkValidity(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)));
            return ks;
        } catch (IOException | GeneralSecurityException e) {
            return null;
        }
    }

    /** Starts TLS as the server on a socket whose CONNECT to host:port was just accepted. */
    SSLSocket accept(Socket socket, String host, int port) throws IOException {
        SSLSocket ssl = (SSLSocket) serverContext.getSocketFactory().createSocket(socket, host, port, true);
        ssl.setUseClientMode(false);
        ssl.startHandshake();
        return ssl;
    }
}
