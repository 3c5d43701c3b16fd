package unnamed;

import java.util.ArrayList;

/* Stand-in: kotlinx.serialization's PluginGeneratedSerialDescriptor, renamed: a serial name and its
   elements' names with whether each is optional. */
public class ElementBuilder {
    public final String serialName;
    public final ArrayList<String> elementNames;
    public final ArrayList<Boolean> optional;

    public ElementBuilder(String serialName, int elementsCount) {
        this.serialName = serialName;
        this.elementNames = new ArrayList<>(elementsCount);
        this.optional = new ArrayList<>(elementsCount);
    }

    public void addElement(String name, boolean isOptional) {
        elementNames.add(name);
        optional.add(isOptional);
    }
}
