package unnamed;

/* Stand-in: Compose UI graphics' DoubleFunction (a colour space's transfer function) under its obfuscated name. */
public interface co2 {
    double c(double value);
}
