package unnamed;

/* Stand-in: Compose's AnimationSpec. */
public class AnimationSpec {
}
