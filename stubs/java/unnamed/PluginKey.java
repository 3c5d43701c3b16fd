/* Stand-in: io.ktor.util AttributeKey (name and type), renamed. */
package unnamed;

public final class PluginKey {
    public final String name;
    public final TypeDescriptor type;

    public PluginKey(String name, TypeDescriptor type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "AttributeKey: " + name;
    }
}
