package unnamed;

/* Stand-in: Compose UI's LayoutDirection. */
public enum LayoutDirection {
    Ltr,
    Rtl
}
