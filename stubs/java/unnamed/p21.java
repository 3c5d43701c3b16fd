package unnamed;

/* Stand-in: OkHttp's request tags (I: no tags) under its obfuscated name; R8-merged name: also
   Compose UI's Alignment companion (u: Start). */
public final class p21 {
    public static final p21 I = new p21();
    public static final LayoutAlignment u = Alignments.columnAlignment;
}
