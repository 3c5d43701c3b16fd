/* Stand-in: androidx.room RoomDatabase under the renamed name Request: opens its schema through an Android SQLiteOpenHelper and runs DAO work on one connection. R8-merged name: also a request's url and scheme. */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class Request {
    private final Object connectionLock = new Object();
    private SupportDatabase openHelper;
    private InvalidationTracker invalidationTracker;
    /** R8-merged name: a request's address and scheme (SwitchTask2's default opcode reads them here). */
    public String url;
    public UrlProtocol scheme;

    public abstract List createAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract OpenHelper createOpenHelper();

    public abstract Set getRequiredAutoMigrations();

    public abstract LinkedHashMap getTypeConverters();

    /** Called once by DatabaseBuilder.build(); the file is opened on first use. */
    public final void init(Context context, String name) {
        // Unlike Room's init, this stub never calls createAutoMigrations,
        // getRequiredAutoMigrations or getTypeConverters, so no migrations or converters are
        // checked or installed.
        invalidationTracker = createInvalidationTracker();
        openHelper = new FrameworkOpenHelper(context, name, (SchemaDelegate) createOpenHelper());
    }

    public final ChangeTracker getChangeTracker() {
        return invalidationTracker;
    }

    public final SupportDatabase getOpenHelper() {
        return openHelper;
    }

    /** Room's DBUtil.performBlocking: runs block on the connection, in a transaction if asked. */
    public final <R> R perform(boolean readOnly, boolean inTransaction, Function1<? super DbConnection, ? extends R> block) {
        synchronized (connectionLock) {
            DatabaseHelper database = openHelper.getWritableDatabase();
            FrameworkConnection connection = new FrameworkConnection(database);
            if (!inTransaction) {
                return block.invoke(connection);
            }
            database.beginTransaction();
            try {
                R result = block.invoke(connection);
                database.database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        }
    }

    public void close() {
        synchronized (connectionLock) {
            try {
                openHelper.close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
