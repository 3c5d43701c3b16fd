package unnamed;

/* Stand-in: Guava Futures.transform as library code calls it, renamed: applies the mapper to the result. */
public final class ResultTransforms {
    private ResultTransforms() {
    }

    public static LoadResult transform(LoadResult result, ResultMapper mapper) {
        return (LoadResult) mapper.invoke(result);
    }
}
