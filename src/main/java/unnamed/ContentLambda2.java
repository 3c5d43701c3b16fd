/*
 * When the composer runs the group, reads shape m from the fj3 consumed at hj3.a. It then passes
 * the background colour, that shape and a yo2.G body wrapping content and layout to p12.b.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2<Object, Object, Object>
{
    public final long backgroundColor;
    public final t72 content;
    public final fv0 layout;

    public ContentLambda2(long backgroundColor, t72 content, fv0 layout)
    {
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2)
    {
        Composer composer = (Composer) obj1;
        int i = ((Number) obj2).intValue();
        // Bit 0 of i is passed on as is. The second argument is false only when the low two bits
        // are exactly 2: i=2 gives false, while i=3 or i=0 gives true.
        if (composer.shouldExecute(i & 1, (i & 0x3) != 0x2))
        {
            final nd3 shape = ((fj3) composer.consume(hj3.a)).m;
            final o20 body = yo2.G(417635459, new ns(0, this.content, this.layout), composer);
            p12.b(this.backgroundColor, shape, body, composer, 384);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
