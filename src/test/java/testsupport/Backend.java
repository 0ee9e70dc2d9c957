/*
 * Reaches the shared server only through reflection. start loads stubserver.StubServer, calls its
 * static shared method once and keeps the instance. Every other call goes through invoke, which
 * starts the server if needed and then calls the named method on it, matched by name and argument
 * count. Working by name instead of by type lets the instance belong to a class loader other than
 * this class's own.
 */
package testsupport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The backend for the app's tests: one stub server (stubs/server) for the whole JVM, started on first use, with the
 * JVM's proxy and trust store pointed at it, so every host the app names reaches it. Robolectric loads test classes
 * in a sandbox class loader of its own; the server is therefore always taken from the system class loader, so all
 * sandboxes share it.
 */
public final class Backend {
    private static Object server;

    private Backend() {
    }

    /** Starts the shared server if it is not running yet. */
    public static synchronized void start() {
        if (server != null) return;
        Class<?> type;
        try {
            type = Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            // When the system class loader cannot see the class, the copy this loader sees is used
            // instead. The server is then shared only among users of this loader.
            type = stubserver.StubServer.class;
        }
        // A null target calls the static shared method, and its result is kept as the one server.
        server = call(type, null, "shared");
    }

    public static int port() {
        return (Integer) invoke("port");
    }

    /** The last verification code the server "texted" to phone, or null. */
    public static String lastCode(String phone) {
        return (String) invoke("lastCode", phone);
    }

    /** Back to the seed state: the seed accounts, no tokens, no codes. */
    public static void reset() {
        invoke("reset");
    }

    /** Expires every issued token; the next call with one gets code 10. */
    public static void expireTokens() {
        invoke("expireTokens");
    }

    private static Object invoke(String name, Object... args) {
        start();
        return call(server.getClass(), server, name, args);
    }

    /**
     * Takes the first public method that has the given name and number of arguments. Overloads
     * with the same count are not told apart, and a type mismatch surfaces as
     * IllegalArgumentException from Method.invoke.
     */
    private static Object call(Class<?> type, Object target, String name, Object... args) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Passes on the server's own exception as the cause, so the test report shows
                    // it instead of the reflection wrapper.
                    throw new IllegalStateException("stub server: " + name + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("stub server has no " + name);
    }
}
