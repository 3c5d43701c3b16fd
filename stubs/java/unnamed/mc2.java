package unnamed;

/* Stand-in: OkHttp's platform registry (the application context holder, unset here) under its
   obfuscated name. */
public final class mc2 {
    public static Object a;

    private mc2() {
    }
}
