/*
 * Wraps a directory path with helpers to create it, walk its direct children and check that it is
 * empty. children and forEachChild wrap each entry as a folder handle or a file. They print any
 * error and stop, so a failed listing gives a partial or empty result.
 * CloneViewModel.isTargetInvalid calls validateEmptyDirectory.
 */
package unnamed

import io.github.prilarix.gitnote.MyApp
import io.github.prilarix.gitnote.R
import java.nio.file.Files

class LocalFolder(
    val name: String,
    val url: String,
) : FileHandle(name) {

    /**
     * createDirectories also creates missing parents and succeeds when the directory already
     * exists; any exception comes back as a failure.
     */
    fun ensureExists(): Result<Unit> {
        return try {
            Files.createDirectories(path)
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun <T> children(transform: suspend (FileHandle) -> T?): List<T> {
        val items = ArrayList<T>()
        try {
            // The "*" glob matches every entry, but only direct children are listed, with no
            // recursion.
            Files.newDirectoryStream(path, "*").use {
                for (child in it) {
                    val handle = if (Files.isDirectory(child))
                        child.toFileHandle()
                    else
                        child.toMyFile()
                    val item = transform(handle)
                    // A null from transform drops that entry from the result.
                    if (item != null)
                        items.add(item)
                }

            }
        } catch (e: Exception) {
            // Items collected before the error are still returned.
            e.printStackTrace()
        }
        return items

    }

    suspend fun forEachChild(action: suspend (FileHandle) -> Unit) {
        try {
            Files.newDirectoryStream(path, "*").use {
                for (child in it) {
                    val handle = if (Files.isDirectory(child))
                        child.toFileHandle()
                    else
                        child.toMyFile()
                    action(handle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing path fails the isDirectory check and gets the same message as a plain file.
     */
    fun validateEmptyDirectory(): Result<Unit> {
        try {
            if (!Files.isDirectory(path)) {
                return Result.failure(
                    Exception(
                        MyApp.appComponent.context.getString(R.string.manual_clone_empty_directory_selected)
                    )
                )
            }

            val children = Files.newDirectoryStream(path, "*").use {
                it.toList()
            }
            if (children.isNotEmpty())
                return Result.failure(
                    Exception(
                        MyApp.appComponent.context.getString(R.string.manual_clone_directory_not_empty)
                    )
                )
        } catch (e: Exception) {
            // I/O errors such as denied access are returned as failures rather than thrown.
            return Result.failure(e)
        }
        return Result.success(Unit)
    }
}
