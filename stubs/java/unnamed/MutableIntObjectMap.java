package unnamed;

/* Stand-in: androidx.collection's MutableIntObjectMap, the type of the composer's provider updates
   (composition-local maps by group). */
public interface MutableIntObjectMap {
}
