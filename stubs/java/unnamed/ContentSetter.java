package unnamed;

import android.app.Activity;

/* Stand-in: AndroidX activity-compose's ComponentActivity.setContent: builds the root view,
 * composes the content into it with the activity as LocalContext, and sets it as content view. */
public final class ContentSetter {
    private ContentSetter() {
    }

    /**
     * Always builds a new root; the library reuses an existing ComposeView.
     */
    public static Composer setContent(Activity activity, ComposableLambdaImpl content) {
        Composer composer = Composer.create(activity);
        composer.locals.put(AndroidLocals.localContext, activity);
        composer.setContent(content);
        activity.setContentView(composer.root);
        return composer;
    }
}
