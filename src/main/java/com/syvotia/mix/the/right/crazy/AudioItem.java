package com.syvotia.mix.the.right.crazy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item; it carries no fields through a parcel, so AudioItemCreator reads nothing back.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; a field added here needs a matching read in AudioItemCreator.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
    }
}
