package unnamed;

/* Stand-in: OkHttp's isSensitiveHeader under its obfuscated name. */
public final class yr3 {
    private yr3() {
    }

    public static boolean k(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
