package unnamed;

/* Stand-in: kotlin.coroutines.Continuation under its obfuscated name, as b63's blocks hand it on. */
public interface q90 {
}
