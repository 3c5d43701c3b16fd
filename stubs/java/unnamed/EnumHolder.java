package unnamed;

/* Stand-in: kotlinx.serialization's enum serializer (the enum's constants), renamed. */
public final class EnumHolder {
    public final Enum[] values;

    public EnumHolder(Enum[] values) {
        this.values = values;
    }
}
