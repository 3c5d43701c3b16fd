package unnamed;

/* Stand-in: Ktor's URLProtocol (its name, e.g. "https"), renamed. */
public final class UrlProtocol {
    public final String name;

    public UrlProtocol(String name) {
        this.name = name;
    }
}
