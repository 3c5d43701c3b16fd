/* Stand-in: androidx.room RoomOpenDelegateMarker (what createOpenHelper returns). */
package unnamed;

public interface OpenHelper {
}
