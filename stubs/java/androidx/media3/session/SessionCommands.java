package androidx.media3.session;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/* Stand-in: androidx.media3.session.SessionCommands (media3 is not served): the commands a controller may send. */
public final class SessionCommands {
    public static final SessionCommands EMPTY = new Builder().build();

    public final Set<SessionCommand> commands;

    private SessionCommands(Set<SessionCommand> commands) {
        this.commands = Collections.unmodifiableSet(new HashSet<>(commands));
    }

    public boolean contains(SessionCommand command) {
        return commands.contains(command);
    }

    /**
     * This builder only adds one command at a time; media3's builder can also remove commands and
     * add whole predefined sets.
     */
    public static final class Builder {
        private final Set<SessionCommand> commands = new HashSet<>();

        public Builder add(SessionCommand command) {
            commands.add(command);
            return this;
        }

        public SessionCommands build() {
            return new SessionCommands(commands);
        }
    }
}
