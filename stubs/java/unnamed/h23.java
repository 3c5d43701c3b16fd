package unnamed;

/* Stand-in: Compose's AnimationSpec under its obfuscated name. */
public class h23 {
}
