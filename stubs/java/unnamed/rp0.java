package unnamed;

/* Stand-in: Compose foundation's FillElement under its obfuscated name (ny2.a fills the width, ny2.c the size). */
public final class rp0 extends Modifier2 {
    rp0(Modifier2 fill) {
        super(fill.elements());
    }
}
