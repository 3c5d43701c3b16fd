package unnamed;

/* Stand-in: okhttp3.HttpUrl under its obfuscated name. */
public final class m31 {
    public final String url;

    public m31(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
