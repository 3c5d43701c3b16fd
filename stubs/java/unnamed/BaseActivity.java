package unnamed;

/* Stand-in: AndroidX activity's ComponentActivity as the about and settings activities extend it. */
public class BaseActivity extends ComponentActivity {
}
