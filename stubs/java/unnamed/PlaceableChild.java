package unnamed;

/* Stand-in: Compose UI's Placeable, reduced to its measured size. */
public class PlaceableChild {
    public int width;
    public int height;
}
