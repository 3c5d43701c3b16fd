/* Stand-in: androidx.room RoomDatabase.Builder (Room.databaseBuilder): finds the generated <Database>_Impl and opens it under the given file name. */
package unnamed;

import android.content.Context;

public final class DatabaseBuilder {
    public final Context context;
    public final Class<?> databaseClass;
    public final String name;

    public DatabaseBuilder(Context context, Class<?> databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    /**
     * A nested class resolves to Outer$Db_Impl here, but to Outer_Db_Impl in Room; no builder
     * options apply.
     */
    public Request build() {
        String implName = databaseClass.getName() + "_Impl";
        Request database;
        try {
            database = (Request) Class.forName(implName, true, databaseClass.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot find implementation for " + databaseClass.getCanonicalName() + ". " + implName + " does not exist", e);
        }
        database.init(context, name);
        return database;
    }
}
