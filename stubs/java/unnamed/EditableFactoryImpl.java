package unnamed;

import android.text.Editable;

/* Stand-in: emoji2 EmojiEditableFactory, renamed: the shared Editable factory of emoji EditTexts. */
public final class EditableFactoryImpl extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactoryImpl instance;
    public static Class<?> watcherClass;
}
