/*
 * Defines the notes database schema. It has a folders table and a notes table keyed by relative
 * path, plus an FTS4 full-text table that uses the notes table as its external content. Four
 * triggers keep the full-text index in step with inserts, updates and deletes on the notes table.
 * The version and the two identity hashes are only stored here. The pre-migrate, post-migrate and
 * schema-validation hooks throw when called.
 */
package unnamed;

public abstract class NotesDatabaseDelegate {
    public final int version;

    public NotesDatabaseDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public final String identityHash;
    public final String legacyIdentityHash;

    /**
     * Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this again on an
     * existing database adds nothing twice. Base tables come before the full-text table and its
     * triggers, because those name the notes table.
     */
    public void createAllTables(DbConnection db) {
        SqlExec.execute(db, "CREATE TABLE IF NOT EXISTS `NoteFolders` (`relativePath` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`relativePath`))");
        SqlExec.execute(db, "CREATE TABLE IF NOT EXISTS `Notes` (`relativePath` TEXT NOT NULL, `content` TEXT NOT NULL, `lastModifiedTimeMillis` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`relativePath`))");
        SqlExec.execute(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `NotesFts` USING FTS4(`relativePath` TEXT NOT NULL, `content` TEXT NOT NULL, content=`Notes`)");
        // Before an update or delete, the old full-text row is removed by matching docid to the
        // note's rowid. After an insert or update, the new row is indexed under the same rowid,
        // which keeps the two tables aligned.
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_BEFORE_UPDATE BEFORE UPDATE ON `Notes` BEGIN DELETE FROM `NotesFts` WHERE `docid`=OLD.`rowid`; END");
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_BEFORE_DELETE BEFORE DELETE ON `Notes` BEGIN DELETE FROM `NotesFts` WHERE `docid`=OLD.`rowid`; END");
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_AFTER_UPDATE AFTER UPDATE ON `Notes` BEGIN INSERT INTO `NotesFts`(`docid`, `relativePath`, `content`) VALUES (NEW.`rowid`, NEW.`relativePath`, NEW.`content`); END");
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_AFTER_INSERT AFTER INSERT ON `Notes` BEGIN INSERT INTO `NotesFts`(`docid`, `relativePath`, `content`) VALUES (NEW.`rowid`, NEW.`relativePath`, NEW.`content`); END");
        SqlExec.execute(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in a single row with a fixed id, replacing any row already
        // there.
        SqlExec.execute(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '629876da98854b1836f711fc3d20c0a0')");
    }

    /**
     * SQLite drops a table's triggers along with the table. The master table is not dropped.
     */
    public void dropAllTables(DbConnection db) {
        SqlExec.execute(db, "DROP TABLE IF EXISTS `NoteFolders`");
        SqlExec.execute(db, "DROP TABLE IF EXISTS `Notes`");
        SqlExec.execute(db, "DROP TABLE IF EXISTS `NotesFts`");
    }

    public void onOpen(DbConnection db) {
    }

    public void onPreMigrate(DbConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Recreates only the four sync triggers, with the same SQL as createAllTables, leaving the
     * tables untouched.
     */
    public void createFtsTriggers(DbConnection db) {
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_BEFORE_UPDATE BEFORE UPDATE ON `Notes` BEGIN DELETE FROM `NotesFts` WHERE `docid`=OLD.`rowid`; END");
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_BEFORE_DELETE BEFORE DELETE ON `Notes` BEGIN DELETE FROM `NotesFts` WHERE `docid`=OLD.`rowid`; END");
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_AFTER_UPDATE AFTER UPDATE ON `Notes` BEGIN INSERT INTO `NotesFts`(`docid`, `relativePath`, `content`) VALUES (NEW.`rowid`, NEW.`relativePath`, NEW.`content`); END");
        SqlExec.execute(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NotesFts_AFTER_INSERT AFTER INSERT ON `Notes` BEGIN INSERT INTO `NotesFts`(`docid`, `relativePath`, `content`) VALUES (NEW.`rowid`, NEW.`relativePath`, NEW.`content`); END");
    }

    public void onPostMigrate(DbConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public ValidationResult validateSchema(DbConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
