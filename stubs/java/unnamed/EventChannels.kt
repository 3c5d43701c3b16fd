/* Stand-in: kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)
   with its defaults mask, under a renamed name. */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object EventChannels {
    @JvmStatic
    fun create(replay: Int, defaults: Int, onBufferOverflow: BufferOverflow?): MutableSharedFlow<Any> =
        MutableSharedFlow(if (defaults and 1 != 0) 0 else replay, 0, onBufferOverflow ?: BufferOverflow.SUSPEND)
}
