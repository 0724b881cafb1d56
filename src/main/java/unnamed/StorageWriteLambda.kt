/*
 * Carries out one storage change and reports problems to the user instead of the caller. Variant 0
 * inserts a record through the DAO and writes its content to its resolved file. Variant 1 deletes
 * the record and its file. Any other variant removes the previous record and file, then inserts
 * and writes the new one. Each file step logs its failure, shows a toast, then continues.
 */
package unnamed

import android.util.Log
import io.github.prilarix.gitnote.R
import java.nio.file.Files

class StorageWriteLambda : suspend () -> Result<Unit> {
	private val variant: Byte
	private val context: StorageContext
	private val record: CacheRecord
	/**
	 * Only the three-record constructor sets this, and that constructor fixes variant at 2; the
	 * other constructor leaves it null.
	 */
	private var previous: CacheRecord? = null

	constructor(context: StorageContext, previous: CacheRecord, record: CacheRecord) {
		variant = 2
		this.context = context
		this.previous = previous
		this.record = record
	}

	constructor(context: StorageContext, record: CacheRecord, variant: Byte) {
		this.variant = variant
		this.context = context
		this.record = record
	}

	override suspend fun invoke(): Result<Unit> {
		val previous = previous
		when (variant.toInt()) {
			// Store a new record and write its content
			0 -> {
				val dao = context.dao
				DatabaseCalls.perform(RecordTask(dao, record, 1), dao.database, false, true)
				val target = record.resolve(context.rootDir.get())
				// A failure to create the path is reported but does not stop the write attempt
				// below.
				tryRun(PathTask(target, 4)).exceptionOrNull()?.let {
					val text = context.strings.format(R.string.create_file_failed, it.message)
					Log.e("StorageManager", text)
					Toaster.show(context.strings, text)
				}
				val content = record.content
				val result: Result<Unit> = try {
					Files.newOutputStream(target.path).use { stream ->
						writeString(stream, content, Encodings.DEFAULT)
					}
					Result.success(Unit)
				} catch (e: Exception) {
					e.printStackTrace()
					Result.failure(e)
				}
				result.exceptionOrNull()?.let {
					val text = context.strings.format(R.string.write_file_failed, it.message)
					Log.e("StorageManager", text)
					Toaster.show(context.strings, text)
				}
			}
			// Remove a record and its entry
			1 -> {
				context.dao.delete(record)
				val entry = record.resolve(context.rootDir.get())
				entry.delete().exceptionOrNull()?.let {
					val text = context.strings.format(R.string.delete_file_failed, entry.name, it.message)
					Log.e("StorageManager", text)
					Toaster.show(context.strings, text)
				}
			}
			// Replace the previous record with the new one
			else -> {
				// previous is non-null only when built through the three-record constructor. If
				// the variant constructor is given a value other than 0 or 1, this !! throws.
				context.dao.delete(previous!!)
				val dao = context.dao
				DatabaseCalls.perform(RecordTask(dao, record, 1), dao.database, false, true)
				val root = context.rootDir.get()
				val entry = previous.resolve(root)
				// A failed delete of the old file is only reported, so the new record's file is
				// still created and written.
				entry.delete().exceptionOrNull()?.let {
					val text = context.strings.format(R.string.delete_file_failed, entry.name, it.message)
					Log.e("StorageManager", text)
					Toaster.show(context.strings, text)
				}
				val target = record.resolve(root)
				tryRun(PathTask(target, 4)).exceptionOrNull()?.let {
					val text = context.strings.format(R.string.create_file_failed, it.message)
					Log.e("StorageManager", text)
					Toaster.show(context.strings, text)
				}
				val content = record.content
				val result: Result<Unit> = try {
					Files.newOutputStream(target.path).use { stream ->
						writeString(stream, content, Encodings.DEFAULT)
					}
					Result.success(Unit)
				} catch (e: Exception) {
					e.printStackTrace()
					Result.failure(e)
				}
				result.exceptionOrNull()?.let {
					val text = context.strings.format(R.string.write_file_failed, it.message)
					Log.e("StorageManager", text)
					Toaster.show(context.strings, text)
				}
			}
		}
		// Failures above are only logged and shown, so the caller always receives success.
		return Result.success(Unit)
	}
}
