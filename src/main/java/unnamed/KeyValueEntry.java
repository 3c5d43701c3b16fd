/*
 * Immutable holder of three values. Two Consumers are exposed as key and value through
 * KeyedInterval. The ComposableLambdaImpl is kept in scope and has no accessor here.
 */
package unnamed;

public final class KeyValueEntry implements KeyedInterval {
    public final Consumer key;
    public final Consumer value;
    public final ComposableLambdaImpl scope;

    public KeyValueEntry(Consumer function2, Consumer function3, ComposableLambdaImpl layout2) {
        this.key = function2;
        this.value = function3;
        this.scope = layout2;
    }

    @Override
    public final Consumer getValue() {
        return this.value;
    }

    @Override
    public final Consumer getKey() {
        return this.key;
    }
}
