package unnamed;

/* Stand-in: a mode configuration of library code, renamed. */
public interface ModeConfig {
}
