package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

/**
 * Opens a link item's address with an ACTION_VIEW intent. This is the "open URL" command of
 * SwitchTask2 (opcode 19), which cannot join the build yet (see README); once it does, link items
 * can take new SwitchTask2(19, url, context) instead.
 */
public final class OpenLinkAction implements Function0<Object> {
    public final String url;
    public final Context context;

    public OpenLinkAction(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        this.context.startActivity(intent);
        return UnitValue.INSTANCE;
    }
}
