/*
 * Indexes a folder tree of notes into a database and reads the results back. importPath flushes
 * pending work, walks the folders from a root, and has a visitor collect file and folder records
 * and queue subfolders. It then hands both lists to the database. scanFolder and the single-record
 * methods each wrap database blocks. buildNotesSource binds a pooled query into a paging source
 * over the Notes table, and folders reruns its NoteFolders query each time the tracker reports
 * that table.
 */
package unnamed

import android.util.Log
import java.nio.file.Path
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.nio.file.Paths

open class NoteImporter(
    val database: NotesDatabase,
) {
    val fileSource = NoteSource(0)
    val dbSource: NoteSource = NoteSource(1)
    val fileSink: NoteSink = NoteSink(0)
    val dbSink: NoteSink = NoteSink(1)
    val fileFlow: NoteFlow = NoteFlow(NoteSource(2), NoteSink(2), 10)
    val dbFlow: NoteFlow = NoteFlow(NoteSource(3), NoteSink(3), 10)

    /**
     * Copies the query from a pool and wraps its SQL with a binder. It then wraps that binding
     * once more and returns a paging source that is given Notes as the table it depends on.
     */
    fun buildNotesSource(query: NotesQuery): NotesPagingSource {
        val pooled = PooledQueries.copyOf(query)
        val sql = pooled.sql
        val bound = BoundQuery(sql, StatementBinder(pooled, 16))
        val rebound = BoundQuery(sql, QueryBinderBlock(bound, 0))
        val tables = arrayOf("Notes")
        return NotesPagingSource(rebound, this, database, tables)
    }

    suspend fun importPath(src: NoteImporter, root: String, modifiedTimes: HashMap<String, Long>, onProgress: ((Progress) -> Unit)?) {
        Log.d("Dao", "clearAndInit")
        // Pending statements are flushed before the walk starts, so they run before any new record
        // is written.
        flushPending(src)

        val rootPath = Paths.get(root)
        val rootFs = FolderLoader.fromPath(rootPath)
        val rootId = IdGenerator.nextId()
        val rootRecord = FileEntry(PathNames.of(""), rootId)
        val files = ArrayList<CacheRecord>()
        val dirs = ArrayList<FileEntry>()
        dirs.add(rootRecord)
        // This counts the root folder name plus one separator, so a root named notes gives 6. The
        // value is passed to the visitor.
        val prefixLen = rootFs.name.length + 1
        val progress = ScanProgress()
        val queue = ArrayDeque<LocalFolder>()
        queue.addLast(rootFs)
        // Walks the folder tree depth-first; the visitor collects entries and queues subfolders.
        while (!queue.isEmpty()) {
            val dir = queue.removeLast()
            dir.forEachChild(NoteIndexScan(prefixLen, modifiedTimes, files, src, dirs, progress, onProgress, queue))
        }
        // Files are written before folders. Both writes use the database of the importer passed
        // in, not this instance's.
        DatabaseCalls.perform(EntryListBlock(src, files, 0), src.database, false, true)
        DatabaseCalls.perform(EntryListBlock(src, dirs, 1), src.database, false, true)
    }

    suspend fun flushPending(src: NoteImporter) {
        DatabaseCalls.perform(StatementBlock(25), src.database, false, true)
        DatabaseCalls.perform(StatementBlock(24), src.database, false, true)
    }

    suspend fun scanFolder(src: NoteImporter, folder: FileEntry) {
        // For a folder named a/b the prefix is a/b/, so the trailing slash is included.
        val prefix = folder.name + "/"
        DatabaseCalls.perform(PrefixBlock(prefix, 5), src.database, false, true)
        DatabaseCalls.perform(FolderEntryBlock(src, folder, 0), src.database, false, true)
    }

    suspend fun insertNote(file: NoteFile) {
        DatabaseCalls.perform(NoteFileBlock(this, file, 0), database, false, true)
    }

    suspend fun delete(record: CacheRecord) {
        DatabaseCalls.perform(RecordTask(this, record, 0), database, false, true)
    }

    /** Whether a note is stored at [path]. */
    suspend fun exists(path: String) = database.withConnection { db ->
        db.prepare("SELECT 1 FROM `Notes` WHERE `relativePath` = ?").use {
            // The path fills the single placeholder. The result of step becomes the function's
            // result, so a returned row means true.
            it.bindText(1, path)
            it.step()
        }
    }

    /** The subfolders of [path], read once the NoteFolders changes are followed and again after each. */
    fun folders(path: String, sortOrder: FolderSortOrder): Flow<List<FileEntry>> =
        database.tracker.observe(true, "NoteFolders").map {
            // Each tracker emission opens a connection and reruns the query, so the flow yields a
            // fresh list after every reported change.
            database.withConnection { db ->
                db.prepare("SELECT * FROM `NoteFolders` WHERE parentPath(`relativePath`) = ? AND `relativePath` != '' ORDER BY ${sortOrder.sql}").use {
                    it.bindText(1, path)
                    // Rows are read until step returns false. The id column is read as a Long and
                    // narrowed to Int for FileEntry. The root, whose relativePath is empty, is
                    // left out by the query.
                    buildList { while (it.step()) add(FileEntry(it.getText(it.columnIndex("relativePath")), it.getLong(it.columnIndex("id")).toInt())) }
                }
            }
        }
}
