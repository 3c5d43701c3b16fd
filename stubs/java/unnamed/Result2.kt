/* Stand-in: the static helpers of kotlin.Result (box-impl, exceptionOrNull-impl) that compiled Java
   calls; a raw value is a success, a Result.Failure a failure. */
package unnamed

object Result2 {
    @JvmStatic
    fun box(raw: Any?): Any = Result.success(raw)

    @JvmStatic
    fun exceptionOrNull(raw: Any?): Throwable? = Result.success(raw).exceptionOrNull()
}
