/*
 * Supplies a DAO on demand for its kind, casting owner to Request; invoke builds a new PlaylistDao
 * on every call, and any kind other than 23 throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The DAO factories of the generated databases, chosen by kind. Kind 23 builds the playlist DAO
 * of the PlaylistDatabase it was made for.
 */
public final class DaoFactory implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public DaoFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 23:
                return new PlaylistDao((Request) this.owner);
            default:
                throw new IllegalStateException("No DAO of kind " + this.kind);
        }
    }
}
