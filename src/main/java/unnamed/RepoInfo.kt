/*
 * Declares the repository location base, the editor's result types, and a Parcelable creator that
 * restores one of two classes chosen by a kind byte. Fields are read in a fixed order that the
 * writing side must match.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Where the notes repository lives. */
abstract class RepoInfo : Parcelable {
    abstract fun path(): String

    /**
     * Calls path() on each access, so subclasses only implement the function.
     */
    val path: String get() = path()
}

/** Parcelable creators by kind: 8 reads a [SavedNote], 15 a [NamedFlagParcelable]. */
open class TaggedCreator<T>(private val kind: Byte) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind.toInt()) {
        8 -> {
            // Kind 8 reads an int, two strings and a long for the record, then the edit type's
            // name and two strings; a null string or an unknown name throws.
            val note = CacheRecord(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readLong())
            SavedNote(EditType.valueOf(parcel.readString()!!), note, parcel.readString()!!, parcel.readString()!!)
        }
        // Kind 15 reads a string, then an int where any nonzero value means true.
        15 -> NamedFlagParcelable(parcel.readString()!!, parcel.readInt() != 0)
        else -> throw IllegalArgumentException("kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind.toInt()) {
        8 -> arrayOfNulls<SavedNote>(size)
        15 -> arrayOfNulls<NamedFlagParcelable>(size)
        else -> throw IllegalArgumentException("kind $kind")
    } as Array<T?>
}

class ParcelableCreators<T>(kind: Byte) : TaggedCreator<T>(kind)

/** What a save did. */
enum class EditType { Create, Update }

typealias EditAction = EditType

/** The editor's result. */
abstract class NoteResult : Parcelable

enum class ErrorKind { Other }
