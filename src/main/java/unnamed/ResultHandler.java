/*
 * Function1 that sends its argument to the va3 handler in a way chosen by mode. Mode 0 passes the
 * a32's field a with p21.U to handler.a. Every other mode converts an hg2 with j42.w(false), hands
 * the result to handler.e, and then calls a() on the hg2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1<Object, Object> {
    public final int mode;
    public final va3 handler;

    public ResultHandler(va3 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                a32 resources = (a32) arg;
                this.handler.a(resources.a, p21.U);
                return unit;
            case 1:
                hg2 product = (hg2) arg;
                this.handler.e(j42.w(product, false));
                // a() runs only after j42.w has read the value and handler.e has returned.
                product.a();
                return unit;
            default:
                hg2 it = (hg2) arg;
                this.handler.e(j42.w(it, false));
                it.a();
                return unit;
        }
    }
}
