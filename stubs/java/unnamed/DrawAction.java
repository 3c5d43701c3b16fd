package unnamed;

/* Stand-in: Compose UI's DrawScope.() -> Unit block of drawBehind; views do not draw it. */
public interface DrawAction {
}
