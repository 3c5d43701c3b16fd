package unnamed;

/* Stand-in: a renamed factory key an adapter is made for. */
public interface Factory {
}
