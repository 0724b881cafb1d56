/*
 * Holds a saved note result: the cached record, an edit type, a name and content, all required
 * non-null. equals compares all four fields. hashCode mixes the record's id, not its own hash,
 * with the other three, so equal records are expected to carry equal ids. writeToParcel writes the
 * record through its own writeToParcel, then the edit type's enum name, then name and content, and
 * a reader must consume them in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SavedNote extends NoteResult {
    public static final Parcelable.Creator<SavedNote> CREATOR = new TaggedCreator((byte) 8);
    public final CacheRecord note;
    public final EditType editType;
    public final String name;
    public final String content;

    public SavedNote(EditType editType, CacheRecord cacheRecord, String name, String content) {
        // getClass on a null argument throws NullPointerException, so construction fails before
        // any field is set.
        cacheRecord.getClass();
        editType.getClass();
        name.getClass();
        content.getClass();
        this.note = cacheRecord;
        this.editType = editType;
        this.name = name;
        this.content = content;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedNote)) {
            return false;
        }
        SavedNote other = (SavedNote) obj;
        if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        if (this.editType != other.editType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as ((id*31 + editType)*31 + name)*31 + content. For example, id 1 with the
        // other three hashes at 0 gives ((31)*31)*31 = 29791.
        return this.content.hashCode() + ((this.name.hashCode() + ((this.editType.hashCode() + (this.note.id * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Saved(note=" + this.note + ", editType=" + this.editType + ", name=" + this.name + ", content=" + this.content + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        this.note.writeToParcel(parcel, i);
        // The edit type is stored as its enum name, so renaming a constant changes what older
        // parcels decode to.
        parcel.writeString(this.editType.name());
        parcel.writeString(this.name);
        parcel.writeString(this.content);
    }
}
