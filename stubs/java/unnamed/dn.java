package unnamed;

/* Stand-in: Compose foundation's bring-into-view responder node under its obfuscated name: its scroll
   container (u); N0 gives the rectangle a child asks to show, as its bounds provider gives it. */
public class dn {
    public t80 u;

    public static il2 N0(dn node, o12 child, j7 bounds) {
        return bounds.a();
    }
}
