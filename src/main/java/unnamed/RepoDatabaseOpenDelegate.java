/*
 * Open delegate for the notes repository database. When a connection opens it prepares the tables
 * used for invalidation tracking. Around migrations it drops FTS content-sync triggers and then
 * creates them again. validateSchema checks the NoteFolders, Notes and NotesFts tables against the
 * definitions written in the code. Every prepared statement is closed through closeFinally on both
 * the success path and the failure path, and any failure keeps the original throwable as the one
 * raised. The only state kept is the database reference, which onOpen uses to reach the tracker.
 */
package unnamed;

import io.github.prilarix.gitnote.data.room.RepoDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jdk7.AutoCloseableKt;

public final class RepoDatabaseOpenDelegate extends NotesDatabaseDelegate {
    public final RepoDatabase_Impl database;

    public RepoDatabaseOpenDelegate(RepoDatabase_Impl db) {
        super(2, "629876da98854b1836f711fc3d20c0a0", "7f336ed6a50fa337412df530230f5a64");
        this.database = db;
    }

    /**
     * On open, sets up the modification-log table unless the connection is query-only, then marks
     * the observed tables for a trigger sync.
     */
    @Override
    public final void onOpen(DbConnection connection) {
        // getClass only forces a NullPointerException when the connection is null. The same check
        // appears in onPreMigrate and validateSchema.
        connection.getClass();
        InvalidationTracker tracker = this.database.getTracker();
        TriggerBasedInvalidationTracker helper = tracker.implementation;
        helper.getClass();

        DbStatement queryModeStatement = connection.prepare("PRAGMA query_only");
        boolean isQueryOnly;
        try {
            queryModeStatement.step();
            isQueryOnly = queryModeStatement.getBoolean(0);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                AutoCloseableKt.closeFinally(queryModeStatement, t);
            }
        }
        AutoCloseableKt.closeFinally(queryModeStatement, null);

        // Setup runs only on a writable connection. A query-only connection skips it but still
        // takes the tracker lock below.
        if (!isQueryOnly) {
            String tempTableDropQuery = "DROP TABLE IF EXISTS room_table_modification_log";
            String tempTableCreateQueryTemp = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)";

            // temp_store = MEMORY keeps temporary tables in memory, and recursive_triggers = 1
            // lets triggers fire on changes made by other triggers.
            SqlExec.execute(connection, "PRAGMA temp_store = MEMORY");
            SqlExec.execute(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means each open starts with a new, empty log table and no old rows.
            SqlExec.execute(connection, tempTableDropQuery);

            // With a temp table the query is kept as written; otherwise the "TEMP" token is
            // removed.
            if (helper.useTempTable) {
                SqlExec.execute(connection, tempTableCreateQueryTemp);
            } else {
                // TEMP occurs once in the query, so the result reads "CREATE  TABLE IF NOT EXISTS
                // ..." with a double space.
                SqlExec.execute(connection, tempTableCreateQueryTemp.replace("TEMP", ""));
            }

            ObservedTableStates obs = helper.observedTableStates;
            // needsSync is set under the lock so that readers holding the same lock see the change.
            ReentrantLock lock = obs.lock;
            lock.lock();
            try {
                obs.needsSync = true;
            } finally {
                lock.unlock();
            }
        }

        // Runs for every connection, query-only or not, and blocks while another thread holds
        // trackerLock.
        synchronized (tracker.trackerLock) {
            // Empty block: only acquires and releases the tracker's lock
        }
    }

    /**
     * Collects every trigger name first and drops triggers only after the SELECT statement is
     * closed, so no statement is open while DROP runs. Only names that start with
     * room_fts_content_sync_ are dropped.
     */
    @Override
    public final void onPreMigrate(DbConnection connection) {
        connection.getClass();
        List<String> triggersList = new ArrayList<>();
        DbStatement queryTriggers = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // step returns false when no rows remain. A schema with no triggers gives an empty
            // list and nothing is dropped.
            while (queryTriggers.step()) {
                triggersList.add(queryTriggers.getText(0));
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                AutoCloseableKt.closeFinally(queryTriggers, t);
            }
        }
        AutoCloseableKt.closeFinally(queryTriggers, null);

        ListIterator<String> iterator = triggersList.listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = iterator.next();
            if (triggerName.startsWith("room_fts_content_sync_")) {
                String dropQuery = "DROP TRIGGER IF EXISTS ".concat(triggerName);
                SqlExec.execute(connection, dropQuery);
            }
        }
    }

    /**
     * After a migration the FTS triggers are created again.
     */
    @Override
    public final void onPostMigrate(DbConnection connection) {
        createFtsTriggers(connection);
    }

    /**
     * Checks NoteFolders, Notes, then NotesFts; the first mismatch returns a failing result with
     * expected and found text, and only full success returns a valid one.
     */
    @Override
    public final ValidationResult validateSchema(DbConnection connection) {
        connection.getClass();
        String expectedTableDef = "CREATE VIRTUAL TABLE IF NOT EXISTS `NotesFts` USING FTS4(`relativePath` TEXT NOT NULL, `content` TEXT NOT NULL, content=`Notes`)";
        
        // Validate NoteFolders table
        Map foldersPrimaryKey = new LinkedHashMap();
        // The expected NoteFolders table has the columns relativePath and id, plus two empty sets.
        // Equality with what TableInfo.read finds decides whether the check passes.
        foldersPrimaryKey.put("relativePath", new TableInfo.Column("relativePath", "TEXT", true, 1, null, 1));
        foldersPrimaryKey.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        TableInfo expectedFolders = new TableInfo("NoteFolders", foldersPrimaryKey, new LinkedHashSet(), new LinkedHashSet());
        TableInfo actualFolders = TableInfo.read(connection, "NoteFolders");
        // The first mismatch returns at once, so Notes and NotesFts are not read when NoteFolders
        // fails.
        if (!expectedFolders.equals(actualFolders)) {
            return new ValidationResult("NoteFolders(io.github.prilarix.gitnote.data.room.NoteFolder).\n Expected:\n" + expectedFolders + "\n Found:\n" + actualFolders, false);
        }

        // Validate Notes table
        Map notesPrimaryKey = new LinkedHashMap();
        notesPrimaryKey.put("relativePath", new TableInfo.Column("relativePath", "TEXT", true, 1, null, 1));
        notesPrimaryKey.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        notesPrimaryKey.put("lastModifiedTimeMillis", new TableInfo.Column("lastModifiedTimeMillis", "INTEGER", true, 0, null, 1));
        notesPrimaryKey.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        TableInfo expectedNotes = new TableInfo("Notes", notesPrimaryKey, new LinkedHashSet(), new LinkedHashSet());
        TableInfo actualNotes = TableInfo.read(connection, "Notes");
        if (!expectedNotes.equals(actualNotes)) {
            return new ValidationResult("Notes(io.github.prilarix.gitnote.data.room.Note).\n Expected:\n" + expectedNotes + "\n Found:\n" + actualNotes, false);
        }

        // Validate NotesFts table
        Set expectedFtsCols = new LinkedHashSet();
        expectedFtsCols.add("relativePath");
        expectedFtsCols.add("content");
        // The FTS table is compared only by its column names and the options of its CREATE
        // statement.
        FtsTableInfo expectedNotesFts = new FtsTableInfo(expectedFtsCols, FtsTableInfo.parseOptions(expectedTableDef));

        Set ftsColumns = new LinkedHashSet();
        DbStatement queryColumns = connection.prepare("PRAGMA table_info(`NotesFts`)");
        try {
            // columnIndex is looked up once, on the first row. When the table is absent there are
            // no rows and the column set stays empty.
            if (queryColumns.step()) {
                int nameIndex = queryColumns.columnIndex("name");
                do {
                    ftsColumns.add(queryColumns.getText(nameIndex));
                } while (queryColumns.step());
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                AutoCloseableKt.closeFinally(queryColumns, t);
            }
        }
        AutoCloseableKt.closeFinally(queryColumns, null);


        // Starts empty, so when sqlite_master has no NotesFts row an empty string is parsed.
        String createSql = "";
        DbStatement queryMaster = connection.prepare("SELECT * FROM sqlite_master WHERE `name` = 'NotesFts'");
        try {
            // Only the first matching row is read.
            if (queryMaster.step()) {
                int sqlIndex = queryMaster.columnIndex("sql");
                createSql = queryMaster.getText(sqlIndex);
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                AutoCloseableKt.closeFinally(queryMaster, t);
            }
        }
        AutoCloseableKt.closeFinally(queryMaster, null);

        Set verifiedDefinitions = FtsTableInfo.parseOptions(createSql);
        FtsTableInfo actualNotesFts = new FtsTableInfo(ftsColumns, verifiedDefinitions);

        if (!expectedNotesFts.equals(actualNotesFts)) {
            return new ValidationResult("NotesFts(io.github.prilarix.gitnote.data.room.NoteFts).\n Expected:\n" + expectedNotesFts + "\n Found:\n" + actualNotesFts, false);
        }

        // A null message together with true marks success.
        return new ValidationResult(null, true);
    }
}
