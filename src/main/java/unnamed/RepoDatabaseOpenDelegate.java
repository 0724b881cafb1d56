package unnamed;

import io.github.prilarix.gitnote.data.room.RepoDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Open delegate for RepoDatabase_Impl; the superclass receives version 2 and two hash strings.
 */
public final class RepoDatabaseOpenDelegate extends p02 {
    public final RepoDatabase_Impl database;

    public RepoDatabaseOpenDelegate(RepoDatabase_Impl db) {
        super(2, "629876da98854b1836f711fc3d20c0a0", "7f8e3846be9e56e667d1e8c208d38bf7");
        this.database = db;
    }

    /**
     * On open, sets up the modification-log table unless the connection is query-only, then marks
     * the observer in helper.h.
     */
    @Override
    public final void d(i12 connection) {
        connection.getClass();
        ks0 tracker = this.database.e();
        nr2 helper = tracker.b;
        helper.getClass();

        // A query-only connection cannot create or drop tables, so the whole setup is skipped for
        // it.
        k12 queryModeStatement = connection.q("PRAGMA query_only");
        boolean isQueryOnly;
        try {
            queryModeStatement.m();
            isQueryOnly = queryModeStatement.k();
        } catch (Throwable t) {
            // On failure the statement is closed with the error attached, and the error is
            // rethrown; on success it is closed with null.
            try {
                throw t;
            } finally {
                q5.o(queryModeStatement, t);
            }
        }
        q5.o(queryModeStatement, null);

        if (!isQueryOnly) {
            String tempTableDropQuery = "DROP TABLE IF EXISTS room_table_modification_log";
            String tempTableCreateQueryTemp = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)";

            // Connection settings are applied before the table is dropped and created again.
            pr1.k(connection, "PRAGMA temp_store = MEMORY");
            pr1.k(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means a table left over from an earlier open is always replaced by a
            // fresh one.
            pr1.k(connection, tempTableDropQuery);

            // helper.d keeps the query as written; otherwise it is rewritten through rf2.B with
            // the "TEMP" token.
            if (helper.d) {
                pr1.k(connection, tempTableCreateQueryTemp);
            } else {
                pr1.k(connection, rf2.B(tempTableCreateQueryTemp, "TEMP", ""));
            }

            jg1 obs = helper.h;
            // obs.d is set under obs.a so that readers holding the same lock see the change.
            ReentrantLock lock = obs.a;
            lock.lock();
            try {
                obs.d = true;
            } finally {
                lock.unlock();
            }
        }

        synchronized (tracker.h) {
            // Empty block: only acquires and releases the tracker's lock
        }
    }

    /**
     * Drops every trigger whose name starts with room_fts_content_sync_; all other triggers are
     * kept.
     */
    @Override
    public final void f(i12 connection) {
        connection.getClass();
        y01 triggersList = so.r();
        // Names are collected and the cursor closed before any DROP runs, so sqlite_master is not
        // changed while it is being read.
        k12 queryTriggers = connection.q("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (queryTriggers.m()) {
                triggersList.add(queryTriggers.c(0));
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                q5.o(queryTriggers, t);
            }
        }
        q5.o(queryTriggers, null);

        xl0 iterator = (xl0) so.k(triggersList).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            if (rf2.D(triggerName, "room_fts_content_sync_")) {
                String dropQuery = "DROP TRIGGER IF EXISTS ".concat(triggerName);
                pr1.k(connection, dropQuery);
            }
        }
    }

    /**
     * Checks NoteFolders, Notes, then NotesFts; the first mismatch returns a failing fg0 with
     * expected and found text, and only full success returns fg0(null, true).
     */
    @Override
    public final fg0 g(i12 connection) {
        connection.getClass();
        String expectedTableDef = "CREATE VIRTUAL TABLE IF NOT EXISTS `NotesFts` USING FTS4(`relativePath` TEXT NOT NULL, `content` TEXT NOT NULL, content=`Notes`)";
        
        // Validate NoteFolders table
        Map foldersPrimaryKey = new LinkedHashMap();
        foldersPrimaryKey.put("relativePath", new ci2("relativePath", "TEXT", true, 1, null, 1));
        foldersPrimaryKey.put("id", new ci2("id", "INTEGER", true, 0, null, 1));
        fi2 expectedFolders = new fi2("NoteFolders", foldersPrimaryKey, new LinkedHashSet(), new LinkedHashSet());
        fi2 actualFolders = e82.t(connection, "NoteFolders");
        if (!expectedFolders.equals(actualFolders)) {
            return new fg0("NoteFolders(io.github.prilarix.gitnote.data.room.NoteFolder).\n Expected:\n" + expectedFolders + "\n Found:\n" + actualFolders, false);
        }

        // Validate Notes table
        Map notesPrimaryKey = new LinkedHashMap();
        notesPrimaryKey.put("relativePath", new ci2("relativePath", "TEXT", true, 1, null, 1));
        notesPrimaryKey.put("content", new ci2("content", "TEXT", true, 0, null, 1));
        notesPrimaryKey.put("lastModifiedTimeMillis", new ci2("lastModifiedTimeMillis", "INTEGER", true, 0, null, 1));
        notesPrimaryKey.put("id", new ci2("id", "INTEGER", true, 0, null, 1));
        fi2 expectedNotes = new fi2("Notes", notesPrimaryKey, new LinkedHashSet(), new LinkedHashSet());
        fi2 actualNotes = e82.t(connection, "Notes");
        if (!expectedNotes.equals(actualNotes)) {
            return new fg0("Notes(io.github.prilarix.gitnote.data.room.Note).\n Expected:\n" + expectedNotes + "\n Found:\n" + actualNotes, false);
        }

        // Validate NotesFts table
        Set expectedFtsCols = new LinkedHashSet();
        expectedFtsCols.add("relativePath");
        expectedFtsCols.add("content");
        // The FTS table is compared only by its column names and the set vr0.C derives from its
        // CREATE statement.
        mg0 expectedNotesFts = new mg0(expectedFtsCols, vr0.C(expectedTableDef));

        y72 ftsColumns = new y72();
        k12 queryColumns = connection.q("PRAGMA table_info(`NotesFts`)");
        try {
            // With no rows the column set stays empty; the name column index is looked up once and
            // reused for every row.
            if (queryColumns.m()) {
                int nameIndex = yr1.n(queryColumns, "name");
                do {
                    ftsColumns.add(queryColumns.c(nameIndex));
                } while (queryColumns.m());
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                q5.o(queryColumns, t);
            }
        }
        q5.o(queryColumns, null);
        
        y72 verifiedColumns = e82.h(ftsColumns);

        String createSql = "";
        k12 queryMaster = connection.q("SELECT * FROM sqlite_master WHERE `name` = 'NotesFts'");
        try {
            if (queryMaster.m()) {
                int sqlIndex = yr1.n(queryMaster, "sql");
                createSql = queryMaster.c(sqlIndex);
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                q5.o(queryMaster, t);
            }
        }
        q5.o(queryMaster, null);

        Set verifiedDefinitions = vr0.C(createSql);
        mg0 actualNotesFts = new mg0(verifiedColumns, verifiedDefinitions);

        if (!expectedNotesFts.equals(actualNotesFts)) {
            return new fg0("NotesFts(io.github.prilarix.gitnote.data.room.NoteFts).\n Expected:\n" + expectedNotesFts + "\n Found:\n" + actualNotesFts, false);
        }

        return new fg0(null, true);
    }
}
