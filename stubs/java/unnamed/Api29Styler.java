package unnamed;

/* Stand-in: AndroidX activity's EdgeToEdgeApi29 (its bar styling is EdgeToEdgeStyler's). */
public class Api29Styler extends Api28Styler {
}
