package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Where the notes repository lives. */
abstract class RepoInfo : Parcelable {
    abstract fun path(): String

    val path: String get() = path()
}

/** Parcelable creators by kind: 15 reads a [NamedFlagParcelable] (label, then enabled). */
class ParcelableCreators<T>(private val kind: Byte) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind.toInt()) {
        15 -> NamedFlagParcelable(parcel.readString()!!, parcel.readInt() != 0)
        else -> throw IllegalArgumentException("kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind.toInt()) {
        15 -> arrayOfNulls<NamedFlagParcelable>(size)
        else -> throw IllegalArgumentException("kind $kind")
    } as Array<T?>
}

enum class ErrorKind { Other }
