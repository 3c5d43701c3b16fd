package unnamed;

/* Stand-in: Compose runtime's SlotTable under its obfuscated name. */
public interface kz2 {
}
