package unnamed;

/**
 * Looks up entries by a string key.
 */
public interface StringKeyLookup {

    /**
     * Returns the {@link LookupKey} for the given name.
     *
     * @param name the string key to look up
     * @return the matching {@link LookupKey}
     */
    public abstract LookupKey lookupByName(final String name);
}
