package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import java.io.OutputStream
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.function.Supplier

/** A note: a row of `Notes` (data.room.Note), its path relative to the repository root. */
data class CacheRecord(
    @JvmField val id: Int,
    val relativePath: String,
    val content: String,
    val lastModifiedTimeMillis: Long,
) : Parcelable {
    /** The path, as the card's title shows it (relative to the current folder). */
    @JvmField
    val title: String = relativePath

    /** The card's preview: the text. */
    @JvmField
    val description: String = content

    /** What the card shows: the text ([ErrorResult] for a note that failed to load). */
    fun getValue(): Any? = content
    val name: String get() = relativePath.substringAfterLast('/')

    /** The note's file under the repository [root]. */
    fun resolve(root: String) = ContentEntry(Paths.get(root, relativePath).toString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(relativePath)
        parcel.writeString(content)
        parcel.writeLong(lastModifiedTimeMillis)
    }
}

typealias NoteFile = CacheRecord

/** A folder: a row of `NoteFolders` (data.room.NoteFolder), "" for the root. */
data class FileEntry(@JvmField val path: String, val id: Int) {
    val name: String get() = path
}

object PathNames {
    fun of(path: String) = path
}

/** Random ids for new rows. */
abstract class IdGenerator {
    companion object Default {
        fun nextId(): Int = kotlin.random.Random.nextInt()
    }
}

/** Paths kept relative, without a leading or trailing slash. */
fun trimSlashes(path: String) = path.trim('/')

/** A file or folder on disk, by its full path. */
abstract class FileHandle(pathName: String) {
    @JvmField
    val path: Path = Paths.get(pathName)

    fun exists() = Files.exists(path)

    override fun toString() = path.toString()
}

/** A file. */
class ContentEntry(val name: String) : FileHandle(name) {
    val fileInfo get() = FileInfo(path.fileName.toString())

    fun delete(): Result<Unit> = runCatching { Files.delete(path) }
}

class FileInfo(val fileName: String) {
    val extension get() = fileName.substringAfterLast('.', "")
}

fun Path.toFileHandle() = LocalFolder(toString(), toUri().toString())

fun Path.toMyFile() = ContentEntry(toString())

fun pathNode(path: Path) = path.toFileHandle()

object FolderLoader {
    fun fromPath(path: Path) = path.toFileHandle()
}

/** A folder counter for the index's progress. */
class ScanProgress {
    var count = 0
}

/** The index's progress: the folder being read. */
class Progress(val path: String)

typealias NotesDatabase = io.github.prilarix.gitnote.data.room.RepoDatabase

object Encodings {
    val DEFAULT: Charset = Charsets.UTF_8
}

fun writeString(stream: OutputStream, text: String, charset: Charset) = stream.write(text.toByteArray(charset))

fun tryRun(task: Producer): Result<Any?> = runCatching { task.compute() }

/** What the note writes need: the DAO, the repository root and the app's strings. */
class StorageContext(val dao: NoteImporter, val rootDir: Supplier<String>, val strings: Toaster)

/** The app's strings and toasts. */
class Toaster(val context: Context) {
    fun format(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun text(id: Int) = id

    companion object {
        @JvmStatic
        fun show(toaster: Toaster, text: String) = Handler(Looper.getMainLooper()).post {
            Toast.makeText(toaster.context, text, Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun show(toaster: Toaster, id: Int) = show(toaster, toaster.context.getString(id))
    }
}

enum class ExtensionType { Text, Markdown }

object Strings {
    /** `trimMargin()`. */
    @JvmStatic
    fun trimMargin(text: String): String = text.trimMargin()

    /** [prefix] followed by [number]. */
    @JvmStatic
    fun concat(number: Int, prefix: String) = prefix + number

    /** `substringAfterLast(delimiter, missing)`: the text after the last [delimiter], or [missing] without one. */
    @JvmStatic
    fun substringAfterLast(text: String, delimiter: Char, missing: String): String = text.substringAfterLast(delimiter, missing)
}

object CoroutineUtils {
    /** A `when` with no matching branch: nothing is done. */
    @JvmStatic
    fun logUnknown() {}

    @JvmStatic
    fun throwCoroutineError(): Nothing = throw IllegalStateException("This coroutine had a null argument")

    /** `error(message)`. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** `error(...)` whose message the caller logged first. */
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException()

    /** A `when` that matched no branch. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalStateFor(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
}

/** A note on the grid, as the selection holds it. */
data class PullRefreshStatus(@JvmField val record: CacheRecord) {
    val path: String get() = record.relativePath

    /** Whether the grid shows the note as selected (not part of equality: the selection holds items by note). */
    @JvmField
    var selected = false

    /** Whether the card can unfold (collapsed, it shows the file name alone); notes never do. */
    @JvmField
    val isExpandable = false
}

typealias GridItem = PullRefreshStatus

/** `PathTask(file, 4)`: DispatchingSupplier's case 4, which creates a file and its missing folders and fails when it exists. */
typealias PathTask = DispatchingSupplier
