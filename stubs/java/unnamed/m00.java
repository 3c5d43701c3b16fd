package unnamed;

/* Stand-in: Compose UI graphics' ColorSpace under its obfuscated name (b: its packed colour model). */
public class m00 {
    public final long b;

    m00(long model) {
        this.b = model;
    }
}
