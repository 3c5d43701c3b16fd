/*
 * Forwards lookups to the held store; queryItems returns vm0.g when item.d() holds or when an
 * SQLException is thrown.
 */
package unnamed

import android.database.SQLException

class DatabaseQuery(private val store: ii3) {

    suspend fun loadItem(id: x92): Any? = ii3.a(store, id)

    suspend fun queryItems(item: ch3): Any =
        if (item.d()) vm0.g
        else try {
            item.a(bh3.IMMEDIATE) { ii3.a(store, it) } as Set<*>
        } catch (e: SQLException) {
            vm0.g
        }
}
