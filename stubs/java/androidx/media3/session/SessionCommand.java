package androidx.media3.session;

import android.os.Bundle;

import java.util.Objects;

/*
 * Stand-in: androidx.media3.session.SessionCommand (media3 is not served): a custom command, known by
 * its action. Not final here, so that the renamed copy the app's files call can extend it.
 */
public class SessionCommand {
    /**
     * Only the custom-action constructor is here; media3's SessionCommand also builds predefined
     * commands from a command code.
     */
    public static final int COMMAND_CODE_CUSTOM = 0;

    public final int commandCode;
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(String action, Bundle extras) {
        this.commandCode = COMMAND_CODE_CUSTOM;
        this.customAction = Objects.requireNonNull(action);
        this.customExtras = new Bundle(Objects.requireNonNull(extras));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SessionCommand)) {
            return false;
        }
        SessionCommand that = (SessionCommand) other;
        return commandCode == that.commandCode && customAction.equals(that.customAction);
    }

    @Override
    public int hashCode() {
        return Objects.hash(customAction, commandCode);
    }
}
