/* Stand-in: a renamed animation target that animates with a spec (SwitchTask kind 15). */
package unnamed

interface vd0 {
    suspend fun animate(spec: em1)
}

/* Stand-in: a renamed animation spec. */
interface em1
