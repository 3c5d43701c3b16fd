package unnamed;

/* Stand-in: a value converter and processor interface of library code, renamed. */
public interface ValueHandler {
    Object convert(Object input);

    Object execute(ProcessKey key, Object input);
}
