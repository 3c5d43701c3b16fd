/* Stand-in: Guava Futures.transform as library code calls it, renamed: applies the mapper to the
   result (Kotlin for the LoadResult name, see ResultLoader). */
package unnamed

object ResultTransforms {
    @JvmStatic
    fun transform(result: LoadResult, mapper: ResultMapper): LoadResult = mapper.invoke(result) as LoadResult
}
