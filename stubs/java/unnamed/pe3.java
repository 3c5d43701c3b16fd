package unnamed;

/* Stand-in: okio.Timeout (no deadline) under its obfuscated name. */
public class pe3 {
}
