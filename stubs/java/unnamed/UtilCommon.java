package unnamed;

/* Stand-in: OkHttp's isSensitiveHeader (in its common utilities), renamed. */
public final class UtilCommon {
    private UtilCommon() {
    }

    public static boolean isSensitiveHeader(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
