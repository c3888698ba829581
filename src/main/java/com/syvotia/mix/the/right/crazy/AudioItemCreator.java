/*
 * Rebuilds AudioItem objects for the Parcelable mechanism; createFromParcel reads nothing from the
 * parcel, so every item comes back default-constructed.
 */
package com.syvotia.mix.the.right.crazy;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator<AudioItem> {
    @Override
    public final AudioItem createFromParcel(Parcel in) {
        return new AudioItem();
    }

    @Override
    public final AudioItem[] newArray(int size) {
        return new AudioItem[size];
    }
}
