/*
 * A list iterator whose position lives in the inherited g field. Kind 0 reads the array at g,
 * moving g after a forward read and before a backward one. Kind 1 returns the same value each time
 * while still moving g. At either end, el0.j() is called and null is returned.
 */
package unnamed;

// Kind 0 walks an array, kind 1 yields one value.
public final class SingleOrArrayIterator extends w0
{
    public final int kind;
    public final Object value;
    
    public SingleOrArrayIterator(final Object[] value, final int n, final int n2) {
        super(n, n2);
        this.kind = 0;
        this.value = value;
    }
    
    public SingleOrArrayIterator(final int n, final Object value) {
        // The single value uses 1 as the second w0 argument.
        super(n, 1);
        this.kind = 1;
        this.value = value;
    }
    
    @Override
    public final Object next() {
        final Object value = this.value;
        switch (this.kind) {
            case 0:
                if (this.hasNext()) {
                    // Reads at g, then advances: with g=0 it returns element 0 and leaves g=1.
                    return ((Object[]) value)[this.g++];
                }
                el0.j();
                return null;
            default:
                if (this.hasNext()) {
                    this.g++;
                    return value;
                }
                el0.j();
                return null;
        }
    }
    
    @Override
    public final Object previous() {
        final Object value = this.value;
        switch (this.kind) {
            case 0:
                if (this.hasPrevious()) {
                    // Steps back first: with g=1 it returns element 0 and leaves g=0, so next()
                    // followed by previous() yields the same element twice.
                    return ((Object[]) value)[--this.g];
                }
                el0.j();
                return null;
            default:
                if (this.hasPrevious()) {
                    this.g--;
                    return value;
                }
                el0.j();
                return null;
        }
    }
}
