package unnamed;

/* Stand-in: javac's switch map over the Mode enum, as the compiled code names it: the cursor and the
   selection start are cases 1 and 2, the selection end case 3. */
public final class ModeMapping {
    public static final int[] $SwitchMap$unnamed$Mode = {1, 2, 3};

    private ModeMapping() {
    }
}
