package unnamed;

/* Stand-in: Compose UI's Measurable. */
public interface MeasurableChild {
    PlaceableChild measure(long constraints);
}
