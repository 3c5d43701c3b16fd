/*
 * Sets n92 and ec3 state according to an enabled flag, and when enabled animates the n92 value
 * from 1 down to 0.
 */
package unnamed

class FadeAnimation {
    suspend fun fadeTarget(target: n92, enabled: Boolean) {
        // When disabled, the value goes to 0 at once and no animation runs.
        if (!enabled) {
            target.h(0.0f)
            return
        }
        target.h(1.0f)
        m92.n(150L)
        val scope = g8.T(450, sk0.b, 2)
        val block = ap(3, target)
        v62.h(1.0f, 0.0f, scope, block, 4)
    }

    suspend fun fadeLayer(ec: ec3, enabled: Boolean) {
        var sourceLayer: ud? = null
        // sourceLayer stays null, and nothing happens, when gd3.c is true; otherwise the layer is
        // passed on even when disabled.
        if (!gd3.c(ec.n().b)) {
            sourceLayer = p12.o(ec.n())
            if (enabled) {
                val oneDpadding: Int = gd3.e(ec.n().b)
                val epad = x22.a(oneDpadding, oneDpadding)
                val error: lc3 = ec3.e(ec.n().a, epad)
                ec.c.h(error)
                ec.q(gx0.None)
            }
        }
        if (sourceLayer != null) {
            val epad = ec.g
            if (epad != null) {
                val unit = yo2.Q(sourceLayer)
                (epad as a7).a(unit)
            }
        }
    }
}
