/*
 * Two-argument callback whose behaviour switchId selects, with operand cast to the type that case
 * needs. Case 0 passes a to a Consumer, case 1 writes a header line through a MediaWrapper, and
 * cases 2 to 4 turn an IntSize and constraints into an IntSizeResult by packing a position into a
 * long.
 */
package unnamed;

public final class ValueOperator implements Continuation {
    public final int switchId;
    public final Object operand;

    public ValueOperator(int switchId, Object operand) {
        this.switchId = switchId;
        this.operand = operand;
    }

    @Override
    public final Object combine(Object a, Object b) {
        switch (this.switchId) {
            case 0: {
                Consumer consumer = (Consumer) this.operand;
                // b must be a Unit or the cast throws ClassCastException; its value is not used.
                b = (Unit) b;
                consumer.apply(a);
                return Unit.INSTANCE;
            }
            case 1: {
                MediaWrapper headers = (MediaWrapper) this.operand;
                String name = (String) a;
                String value = (String) b;
                name.getClass();
                value.getClass();
                // Content-Length and Expect are skipped, matched case-sensitively; every other
                // name and value pair is written.
                if (!name.equals("Content-Length") && !name.equals("Expect")) {
                    headers.writeHeaderLine(name, value);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Measurer measurer = (Measurer) this.operand;
                IntSize size = (IntSize) a;
                Constraints2 constraints = (Constraints2) b;
                // The high 32 bits of size are passed as the width, and the position lands in the
                // high half with 0 in the low half; for size (5L << 32) | 7, 5 is passed.
                return new IntSizeResult(((long) measurer.position(0, (int) (size.value >> 32), constraints) << 32));
            }
            case 3: {
                IntMeasure measure = (IntMeasure) this.operand;
                IntSize size = (IntSize) a;
                Constraints2 constraints = (Constraints2) b;
                // The low 32 bits are passed as the height, and only the low half of the position
                // is kept; for size (5L << 32) | 7, 7 is passed.
                return new IntSizeResult((measure.position(0, (int) (size.value & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
            }
            default: {
                LongMeasure measure = (LongMeasure) this.operand;
                IntSize size = (IntSize) a;
                Constraints2 constraints = (Constraints2) b;
                // Any other switchId passes the whole packed size and wraps the returned position
                // unchanged.
                return new IntSizeResult(measure.position(0L, size.value, constraints));
            }
        }
    }
}
