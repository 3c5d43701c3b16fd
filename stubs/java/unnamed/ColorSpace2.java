package unnamed;

/* Stand-in: Compose UI graphics' ColorSpace (model: its packed colour model); the 2 keeps it apart from
   the first commit's ColorSpace, which is out of the build. */
public class ColorSpace2 {
    public final long model;

    ColorSpace2(long model) {
        this.model = model;
    }
}
