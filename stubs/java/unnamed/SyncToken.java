/* Stand-in: a plain lock object of an R8-merged kind, renamed SyncToken. */
package unnamed;

public final class SyncToken {
    public final int kind;

    public SyncToken(int kind) {
        this.kind = kind;
    }
}
