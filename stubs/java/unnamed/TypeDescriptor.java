/* Stand-in: io.ktor.util.reflect TypeInfo (class and kotlin type), renamed. */
package unnamed;

public final class TypeDescriptor {
    public final Object type;
    public final TypeReference kotlinType;

    public TypeDescriptor(Object type, TypeReference kotlinType) {
        this.type = type;
        this.kotlinType = kotlinType;
    }
}
