package unnamed;

/* Stand-in: Compose runtime's Composer companion under the obfuscated name o30; a is Composer.Empty (the same object as ComposerConstants.EMPTY). */
public final class o30 {
    public static final yq3 a = (yq3) ComposerConstants.EMPTY;

    private o30() {
    }
}
