/*
 * Reads and writes the note and folder rows. Writes go through small blocks that each run one
 * change against a connection, built on inserters and deleters that pick their table by kind.
 * Queries are built as SQL with sort orders and text arguments. A paging source runs a bound query
 * in LIMIT/OFFSET pages and invalidates itself after a write to the tables it watches.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** Inserts rows: kinds 0 and 2 into Notes, 1 and 3 into NoteFolders. */
class NoteSource(private val kind: Int) {
    /**
     * The id is bound last to match the column list, and use closes the statement even when step
     * throws.
     */
    fun insert(db: DbConnection, item: Any) = if (kind % 2 == 0) {
        val note = item as CacheRecord
        db.prepare("INSERT INTO `Notes` (`relativePath`,`content`,`lastModifiedTimeMillis`,`id`) VALUES (?,?,?,?)").use {
            it.bindText(1, note.relativePath)
            it.bindText(2, note.content)
            it.bindLong(3, note.lastModifiedTimeMillis)
            it.bindLong(4, note.id.toLong())
            it.step()
        }
    } else {
        val folder = item as FileEntry
        db.prepare("INSERT INTO `NoteFolders` (`relativePath`,`id`) VALUES (?,?)").use {
            it.bindText(1, folder.path)
            it.bindLong(2, folder.id.toLong())
            it.step()
        }
    }
}

/** Deletes rows by path: kinds 0 and 2 from Notes, 1 and 3 from NoteFolders. */
class NoteSink(private val kind: Int) {
    fun delete(db: DbConnection, item: Any) {
        // The item's type must match the kind's parity, or the cast throws ClassCastException.
        val (table, path) = if (kind % 2 == 0) "Notes" to (item as CacheRecord).relativePath else "NoteFolders" to (item as FileEntry).path
        db.prepare("DELETE FROM `$table` WHERE `relativePath` = ?").use {
            it.bindText(1, path)
            it.step()
        }
    }
}

/** Inserts a row, or replaces the row at its path. */
class NoteFlow(private val source: NoteSource, private val sink: NoteSink, private val flags: Int) {
    /**
     * Deleting by path before inserting makes a second write to the same path replace the row
     * instead of adding one. Reversing the order would delete the row just inserted.
     */
    fun upsert(db: DbConnection, item: Any) {
        sink.delete(db, item)
        source.insert(db, item)
    }
}

/** Writes a list: kind 0 notes, 1 folders. */
class EntryListBlock(private val dao: NoteImporter, private val items: List<Any>, private val kind: Int) : (DbConnection) -> Unit {
    override fun invoke(db: DbConnection) {
        // Any kind other than 0 takes dbSource, and the items are inserted one at a time in list
        // order.
        val source = if (kind == 0) dao.fileSource else dao.dbSource
        items.forEach { source.insert(db, it) }
    }
}

/** Clears a table: 24 NoteFolders, 25 Notes. */
class StatementBlock(private val kind: Int) : (DbConnection) -> Unit {
    /**
     * Any kind other than 24 clears Notes.
     */
    override fun invoke(db: DbConnection) = SqlExec.execute(db, if (kind == 24) "DELETE FROM `NoteFolders`" else "DELETE FROM `Notes`")
}

/** Deletes the notes under a folder prefix ("a/" for folder "a"). */
class PrefixBlock(private val prefix: String, private val kind: Int) : (DbConnection) -> Unit {
    /**
     * Both uses of ?1 take the one bound prefix, and substr compares the first length(prefix)
     * characters. So "a/" matches "a/b.md" and "a/c/d.md" but not "ab.md".
     */
    override fun invoke(db: DbConnection) = db.prepare("DELETE FROM `Notes` WHERE substr(`relativePath`, 1, length(?1)) = ?1").use {
        it.bindText(1, prefix)
        it.step()
        Unit
    }
}

/** Deletes a folder's row. */
class FolderEntryBlock(private val dao: NoteImporter, private val folder: FileEntry, private val kind: Int) : (DbConnection) -> Unit {
    override fun invoke(db: DbConnection) = dao.dbSink.delete(db, folder)
}

/** Inserts or replaces a note. */
class NoteFileBlock(private val dao: NoteImporter, private val note: NoteFile, private val kind: Int) : (DbConnection) -> Unit {
    override fun invoke(db: DbConnection) = dao.fileFlow.upsert(db, note)
}

/** One note: kind 0 deletes it, 1 inserts it. */
class RecordTask(private val dao: NoteImporter, private val note: CacheRecord, private val kind: Int) : (DbConnection) -> Unit {
    override fun invoke(db: DbConnection) {
        // Any kind other than 0 inserts.
        if (kind == 0) dao.fileSink.delete(db, note) else dao.fileSource.insert(db, note)
    }
}

/** Sort orders of the notes. */
enum class SortOrder(val sql: String) {
    AZ("fullName(`relativePath`) COLLATE NOCASE"),
    ZA("fullName(`relativePath`) COLLATE NOCASE DESC"),
    MostRecent("`lastModifiedTimeMillis` DESC"),
    Oldest("`lastModifiedTimeMillis`"),
}

/** Sort orders of the folders. */
enum class FolderSortOrder(val sql: String) {
    AZ("fullName(`relativePath`) COLLATE NOCASE"),
    ZA("fullName(`relativePath`) COLLATE NOCASE DESC"),
}

/** A query over Notes and its arguments. */
class NotesQuery(val sql: String, val args: List<String>) {
    /**
     * Each search word becomes a quoted prefix term with its own quotes removed: foo and x"y give
     * "foo*" "xy*". Blank text yields an empty match string.
     */
    companion object {
        /** The notes of one folder. */
        fun inFolder(path: String, sortOrder: SortOrder) =
            NotesQuery("SELECT * FROM `Notes` WHERE parentPath(`relativePath`) = ? ORDER BY ${sortOrder.sql}", listOf(path))

        /** The notes whose path or content hold every word of [text], best first. */
        fun search(text: String) = NotesQuery(
            "SELECT `Notes`.* FROM `Notes` JOIN `NotesFts` ON `Notes`.rowid = `NotesFts`.docid " +
                "WHERE `NotesFts` MATCH ? ORDER BY rank(matchinfo(`NotesFts`)) DESC",
            listOf(text.split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ") { "\"${it.replace("\"", "")}*\"" }),
        )
    }
}

object PooledQueries {
    /**
     * The copy holds its own argument list, separate from the one in the query passed in.
     */
    fun copyOf(query: NotesQuery) = NotesQuery(query.sql, query.args.toList())
}

/** Binds a query's arguments. */
class StatementBinder(private val query: NotesQuery, private val flags: Int) : (DbStatement) -> Unit {
    /**
     * SQL parameters count from 1, so argument i goes to index i + 1.
     */
    override fun invoke(statement: DbStatement) = query.args.forEachIndexed { i, arg -> statement.bindText(i + 1, arg) }
}

class QueryBinderBlock(private val bound: BoundQuery, private val kind: Int) : (DbStatement) -> Unit {
    override fun invoke(statement: DbStatement) = bound.binder(statement)
}

class BoundQuery(val sql: String, val binder: (DbStatement) -> Unit)

/**
 * Columns are found by name, so the column order of SELECT * does not matter; the id is narrowed
 * from Long to Int.
 */
fun readNote(row: DbStatement) = CacheRecord(
    row.getLong(row.columnIndex("id")).toInt(),
    row.getText(row.columnIndex("relativePath")),
    row.getText(row.columnIndex("content")),
    row.getLong(row.columnIndex("lastModifiedTimeMillis")),
)

/** Pages of a notes query by limit and offset; invalid once a write changes one of [tables]. */
class NotesPagingSource(
    private val query: BoundQuery,
    private val dao: NoteImporter,
    private val database: NotesDatabase,
    tables: Array<String>,
) : PagingSource<Int, CacheRecord>() {
    /**
     * The first emission of the observation invalidates this source, and invalidation cancels the
     * scope, which stops the observer. Each source therefore reacts to one change at most.
     */
    init {
        val scope = CoroutineScope(database.context)
        scope.launch {
            database.tracker.observe(false, *tables).first()
            invalidate()
        }
        registerInvalidatedCallback { scope.cancel() }
    }

    override fun getRefreshKey(state: PagingState<Int, CacheRecord>) =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CacheRecord> {
        // A null key is the first load, which starts at offset 0.
        val offset = params.key ?: 0
        val rows = database.withConnection { db ->
            db.prepare("SELECT * FROM (${query.sql}) LIMIT ? OFFSET ?").use {
                query.binder(it)
                // LIMIT and OFFSET go after the query's own parameters. The inFolder query has one
                // '?', so the limit is bound at 2 and the offset at 3.
                val arguments = query.sql.count { c -> c == '?' }
                it.bindLong(arguments + 1, params.loadSize.toLong())
                it.bindLong(arguments + 2, offset.toLong())
                buildList { while (it.step()) add(readNote(it)) }
            }
        }
        // The previous key steps back by loadSize and stops at 0: offset 40 with loadSize 20 gives
        // 20, and offset 10 gives 0. A page shorter than loadSize ends paging: 15 rows of 20 give
        // a null next key.
        return LoadResult.Page(
            rows,
            if (offset == 0) null else maxOf(0, offset - params.loadSize),
            if (rows.size < params.loadSize) null else offset + rows.size,
        )
    }
}
