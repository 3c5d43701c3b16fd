package unnamed;

/* Stand-in: OkHttp's request tags (EMPTY: no tags), renamed. */
public final class Tags {
    public static final Tags EMPTY = new Tags();
}
