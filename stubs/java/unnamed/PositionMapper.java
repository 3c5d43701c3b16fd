package unnamed;

/* Stand-in: Compose's PositionCalculator (screenToLocal on packed offsets) under a renamed name. */
public interface PositionMapper {
    long screenToLocal(long position);
}
