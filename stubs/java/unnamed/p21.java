package unnamed;

/* Stand-in: OkHttp's request tags (I: no tags) under its obfuscated name. */
public final class p21 {
    public static final p21 I = new p21();
}
