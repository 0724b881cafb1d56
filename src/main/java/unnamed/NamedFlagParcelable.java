/*
 * Parcelable holding a label and a flag that says whether to append a repository name, with path()
 * returning the label. None is an empty-label, false-flag instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written as label, then appendRepoName. CREATOR must read the fields back in that order.
 */
public final class NamedFlagParcelable extends RepoInfo {
    public static final Parcelable.Creator<NamedFlagParcelable> CREATOR = new ParcelableCreators((byte)15);

    public static final NamedFlagParcelable None = new NamedFlagParcelable("", false);

    public String label;
    public final boolean appendRepoName;

    public NamedFlagParcelable(String label, boolean appendRepoName) {
        super();
        // A null label throws NullPointerException here.
        label.getClass();
        this.label = label;
        this.appendRepoName = appendRepoName;
    }

    @Override
    public final String path() { return label; }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.getClass();
        out.writeString(this.label);
        // The flag is written as an int, 1 for true and 0 for false.
        out.writeInt(this.appendRepoName ? 1 : 0);
    }
}
