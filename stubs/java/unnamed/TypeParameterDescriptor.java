/* Stand-in: kotlin.jvm.internal TypeParameterReference, renamed. */
package unnamed;

public final class TypeParameterDescriptor {
    public final Object container;
    public Object upperBound;

    public TypeParameterDescriptor(Object container) {
        this.container = container;
    }
}
