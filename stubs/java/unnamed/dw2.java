package unnamed;

/* Stand-in: media3's PlayerInfo under its obfuscated name. */
public class dw2 {
}
