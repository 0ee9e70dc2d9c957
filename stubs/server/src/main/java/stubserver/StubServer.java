package stubserver;

/** Stand-in for the app's backend (work in progress). */
public class StubServer {
}
