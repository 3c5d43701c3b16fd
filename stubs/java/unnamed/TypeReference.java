/* Stand-in: kotlin.jvm.internal TypeReference (classifier, arguments, flags), renamed. */
package unnamed;

import java.util.List;

/**
 * Identity equality here; the real TypeReference compares classifier, arguments and flags.
 */
public final class TypeReference {
    public final Object classifier;
    public final List arguments;
    public final int flags;

    public TypeReference(Object classifier, List arguments, int flags) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.flags = flags;
    }
}
