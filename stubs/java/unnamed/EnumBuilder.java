package unnamed;

/* Stand-in: kotlinx.serialization's EnumDescriptor (a descriptor of an enum's constants), renamed. */
public final class EnumBuilder extends ElementBuilder {
    public EnumBuilder(int elementsCount, String serialName) {
        super(serialName, elementsCount);
    }
}
