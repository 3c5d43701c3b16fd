/*
 * Reads styled attributes for the element under the wrapped XML parser. Each read ORs the typed
 * array's changing-configuration mask into `config`. parseComplexColor returns an inline color, an
 * inflated color resource, or a zero color. readFloat returns the caller's default when the
 * attribute is absent. equals and hashCode compare only the parser and `config`; `state` is left
 * out.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    public final XmlPullParser xmlParser;
    public final VectorState state;
    /**
     * Bitmask built up by addConfigChanges. It starts at 0 and bits are only ever added, never
     * cleared.
     */
    public int config;

    public AndroidVectorParser(XmlResourceParser xmlResourceParser) {
        this.xmlParser = xmlResourceParser;
        this.config = 0;
        this.state = new VectorState();
        // The shared state starts with a 64-slot float buffer, allocated once per parser.
        float[] values = new float[64];
        this.state.values = values;
    }

    /**
     * `str` is the attribute name looked up on the XML parser, and `index` is its slot in
     * `typedArray`. Each path that returns adds the array's configuration mask exactly once.
     */
    public final ComplexColor parseComplexColor(TypedArray typedArray, Resources.Theme theme, String str, int index) {
        ComplexColor fromResource;
        int resourceId;

        if (ResourceUtils.hasAttribute(this.xmlParser, str)) {
            TypedValue tv = new TypedValue();
            typedArray.getValue(index, tv);
            // Types 28..31 are inline color values; anything else is a color resource to inflate.
            if (tv.type < 28 || tv.type > 31) {
                Resources resources = typedArray.getResources();
                resourceId = typedArray.getResourceId(index, 0);
                try {
                    fromResource = ComplexColor.inflate(resources, resourceId, theme);
                } catch (Exception e) {
                    // An inflation failure is logged and not rethrown. The null result then drops
                    // through to the zero color below.
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                    fromResource = null;
                }
                if (fromResource != null) {
                    addConfigChanges(typedArray.getChangingConfigurations());
                    return fromResource;
                }
            } else {
                fromResource = new ComplexColor(tv.data, (Object) null);
                addConfigChanges(typedArray.getChangingConfigurations());
                return fromResource;
            }
        }
        // Reached when the attribute is absent, or when inflation threw or returned null. Either
        // way the caller gets color 0 rather than null.
        fromResource = new ComplexColor(0, (Object) null);
        addConfigChanges(typedArray.getChangingConfigurations());
        return fromResource;
    }

    /**
     * Example: with the attribute absent and `f` = 1.0, the method returns 1.0 without touching
     * the typed array's value. Configuration bits are still recorded in that case.
     */
    public final float readFloat(TypedArray styledAttributes, String str, int i, float f) {
        float result = ResourceUtils.hasAttribute(this.xmlParser, str) ? styledAttributes.getFloat(i, f) : f;
        addConfigChanges(styledAttributes.getChangingConfigurations());
        return result;
    }

    public final void addConfigChanges(int i) {
        // Bits only accumulate: a config of 0x1 followed by adding 0x4 gives 0x5.
        this.config = i | this.config;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser androidVectorParser = (AndroidVectorParser) other;
        if (!ObjectUtils.areEqual(this.xmlParser, androidVectorParser.xmlParser)) {
            return false;
        }
        // Two parsers over the same XML parser that differ only in `state` compare equal.
        return this.config == androidVectorParser.config;
    }

    @Override
    public final int hashCode() {
        // Matches equals: it combines the parser hash times 31 with the config value.
        return Integer.hashCode(this.config) + (this.xmlParser.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidVectorParser(xmlParser=");
        sb.append(this.xmlParser);
        sb.append(", config=");
        return Preconditions2.format(sb, this.config, ')');
    }
}
