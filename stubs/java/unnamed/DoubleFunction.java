package unnamed;

/* Stand-in: Compose UI graphics' DoubleFunction (a colour space's transfer function). */
public interface DoubleFunction {
    double invoke(double value);
}
