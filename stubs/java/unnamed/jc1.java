package unnamed;

/* Stand-in: Compose UI's LayoutDirection under the obfuscated name jc1. */
public enum jc1 {
    Ltr,
    Rtl
}
