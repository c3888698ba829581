package com.syvotia.mix.the.right.crazy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads nothing from the parcel; every created item is a new default AudioItem.
 */
final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
