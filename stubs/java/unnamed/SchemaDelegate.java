/* Stand-in: androidx.room RoomOpenDelegate: version, identity hashes and the schema callbacks FrameworkOpenHelper drives. */
package unnamed;

public abstract class SchemaDelegate implements OpenHelper {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public SchemaDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createTables(DbConnection connection);

    public abstract void dropTables(DbConnection connection);

    public abstract void onCreated(DbConnection connection);

    public abstract void onOpened(DbConnection connection);

    public abstract void afterMigrate(DbConnection connection);

    public abstract void beforeMigrate(DbConnection connection);

    public abstract ValidationResult validate(DbConnection connection);
}
