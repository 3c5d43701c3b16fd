package unnamed;

/* Stand-in: a renamed continuation as a bring-into-view request resumes it (i is resume). */
public interface zm3 {
    void i(Object value);
}
