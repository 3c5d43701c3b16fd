package unnamed;

/* Stand-in: media3's ImmutableList of command buttons under its obfuscated name. */
public class h51 {
}
