/*
 * Closeable wrapper over an SQLiteDatabase whose transaction, open-state and close calls each pass
 * straight to the database. Closing this helper closes the underlying database, so nothing else
 * may keep using that database afterwards.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class DatabaseHelper implements Closeable {
   /**
    * Shared zero-length array, reusable wherever an empty String[] is needed without allocating.
    */
   public static final String[] EMPTY_STRINGS = new String[0];
   public static final LazyRef txLazy;
   public static final LazyRef dbLazy;
   public final SQLiteDatabase database;

   public DatabaseHelper(SQLiteDatabase database) {
      this.database = database;
   }

   public final boolean inTransaction() {
      return this.database.inTransaction();
   }

   public final void beginTransaction() {
      this.database.beginTransaction();
   }

   public final void endTransaction() {
      this.database.endTransaction();
   }

   @Override
   public final void close() {
      this.database.close();
   }

   public final boolean isOpen() {
      return this.database.isOpen();
   }

   static {
      IndexedInitializer initializer = new IndexedInitializer(14);
      ThreadSafetyMode mode = ThreadSafetyMode.PUBLICATION;
      txLazy = LazyFactory.create(mode, initializer);
      dbLazy = LazyFactory.create(mode, new IndexedInitializer(15));
   }
}
