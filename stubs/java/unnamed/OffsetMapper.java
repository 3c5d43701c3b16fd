package unnamed;

/* Stand-in: Compose's OffsetMapping (from the original text to the transformed one), renamed. */
public interface OffsetMapper {
    int originalToTransformed(int offset);
}
