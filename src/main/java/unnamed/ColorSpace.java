/*
 * Base type for color spaces. It keeps a name, a packed model and an id checked at construction,
 * and compares and hashes instances by all three.
 */
package unnamed;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
        // An empty name is rejected. A null name fails earlier, with a NullPointerException from
        // length().
        if (name.length() == 0) {
            ErrorUtil.throwIllegalArgument("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }
        // The accepted ids are -1 through 63 inclusive, so 64 or -2 is rejected.
        if (id < -1 || id > 63) {
            ErrorUtil.throwIllegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    public boolean isCustom() {
        return false;
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    public abstract long toRgbPacked(float r, float g, float b);

    public abstract float getLuminance(float r, float g, float b);

    public abstract long convert(float r, float g, float b, float a, ColorSpace targetColorSpace);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ColorSpace that = (ColorSpace) o;

        if (id != that.id) return false;
        if (!name.equals(that.name)) return false;
        // The long models are compared through the helper rather than with ==.
        return AtomicHelperBase.modelEquals(model, that.model);
    }

    @Override
    public int hashCode() {
        // The hash mixes the name, then the model, then adds the id.
        int result = name.hashCode() * 31;
        return Preconditions2.mixHash(model, result, 31) + id;
    }

    @Override
    public final String toString() {
        return name + " (id=" + id + ", model=" + AtomicHelperBase.modelToString(model) + ")";
    }
}
