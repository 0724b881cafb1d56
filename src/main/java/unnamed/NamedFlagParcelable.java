package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written as label, then enabled. CREATOR must read the fields back in that order.
 */
public final class NamedFlagParcelable extends RepoInfo {
    public static final Parcelable.Creator<NamedFlagParcelable> CREATOR = new ParcelableCreators((byte)15);

    public static final NamedFlagParcelable None = new NamedFlagParcelable("", false);

    public String label;
    public final boolean enabled;

    public NamedFlagParcelable(String label, boolean enabled) {
        super();
        // A null label throws NullPointerException here.
        label.getClass();
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final String path() { return label; }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.getClass();
        out.writeString(this.label);
        // The boolean goes out as int 1 or 0.
        out.writeInt(this.enabled ? 1 : 0);
    }
}
