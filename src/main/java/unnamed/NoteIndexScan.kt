/*
 * Handles one entry of a folder walk. Supported files up to 2 MiB are read as UTF-8 into cache
 * records. Visible, non-link folders become file entries and are queued so the caller visits them
 * later. Both lists belong to the caller and are flushed to the database once they reach 1000
 * entries, so fewer than 1000 leftovers stay unwritten here. Stored paths drop the first
 * prefixLength characters of the name.
 */
package unnamed

import android.util.Log
import io.github.prilarix.gitnote.manager.MimeTypeManagerKt.isExtensionSupportedLib
import java.io.InputStreamReader
import java.nio.file.Files

class NoteIndexScan(
    private val prefixLength: Int,
    private val modifiedTimes: HashMap<String, Long>,
    private val cacheBatch: MutableList<CacheRecord>,
    private val dao: NoteImporter,
    private val fileList: MutableList<FileEntry>,
    private val progress: ScanProgress,
    private val onProgress: ((Progress) -> Unit)?,
    private val queue: ArrayDeque<LocalFolder>
) : suspend (FileHandle?) -> Unit {

    override suspend fun invoke(file: FileHandle?) {
        if (file == null) { CoroutineUtils.throwCoroutineError(); return }
        val path = file.path
        if (file is ContentEntry) {
            if (!isExtensionSupportedLib(file.fileInfo.extension)) return
            val size = Files.size(path)
            val name = file.name
            // 2_097_152 bytes is 2 MiB; a larger file is logged and left out.
            if (size > 2_097_152L) {
                Log.d("Dao", "skipped $name because size was above 2097152 ($size)"); return
            }
            val relativePath = name.substring(prefixLength)
            // A time already recorded for this relative path takes precedence over the file
            // system's timestamp.
            val modifiedTime = modifiedTimes[relativePath] ?: Files.getLastModifiedTime(path).toMillis()
            val reader = InputStreamReader(Files.newInputStream(file.path), Charsets.UTF_8)
            val content = reader.use { readToString(it) }
            val id = IdGenerator.Default.nextId()
            cacheBatch.add(CacheRecord(id, trimSlashes(relativePath), content, modifiedTime))
            // entries are written to the database in batches of 1000
            if (cacheBatch.size < 1000) return
            DatabaseCalls.perform(EntryListBlock(dao, cacheBatch, 0), dao.database, false, true)
            // Clearing after the write lets the same list object collect the next batch.
            cacheBatch.clear()
            return
        }
        if (file !is LocalFolder) { CoroutineUtils.throwCoroutineError(); return }
        // Hidden folders and symbolic links are neither recorded nor queued, so the walk never
        // descends into them.
        if (Files.isHidden(path) || Files.isSymbolicLink(path)) return
        val relativePath = file.name.substring(prefixLength)
        val id = IdGenerator.Default.nextId()
        val entry = FileEntry(trimSlashes(relativePath), id)
        fileList.add(entry)
        if (fileList.size >= 1000) {
            DatabaseCalls.perform(EntryListBlock(dao, fileList, 1), dao.database, false, true)
            fileList.clear()
        }
        // With count 0, 20, 40 and so on, the callback fires, naming the folder just added, before
        // the count goes up.
        if (progress.count % 20 == 0) onProgress?.invoke(Progress(entry.path))
        progress.count++
        queue.addLast(file)
    }
}
