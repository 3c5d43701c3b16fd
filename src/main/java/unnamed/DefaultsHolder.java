/*
 * Exposes the DefaultSettings singleton as one shared constant, DEFAULTS.
 */
package unnamed;

public interface DefaultsHolder
{
    public static final DefaultSettings DEFAULTS = DefaultSettings.INSTANCE;
}
