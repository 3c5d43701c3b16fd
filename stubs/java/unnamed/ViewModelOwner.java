package unnamed;

/* Stand-in: androidx.lifecycle ViewModelStoreOwner, renamed. */
public interface ViewModelOwner {
}
