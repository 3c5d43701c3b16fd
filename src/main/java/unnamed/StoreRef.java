/*
 * One accessor, getValue, which returns the referenced store as an untyped Object.
 */
package unnamed;

/** A reference to the store whose current {@link Snapshot} SwitchTask2's binding task binds. */
public interface StoreRef {
    Object getValue();
}
