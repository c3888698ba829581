package com.syvotia.mix.the.right.crazy;

import android.content.Context;

/**
 * Interface for a class that can provide a list of class names.
 *
 */
public interface ClassNamesSource {
    /**
     * Returns the array of class names associated with the given context.
     * @param context The Context
     * @return The array of class names
     */
    public String[] getClassNamesArray(Context context);
}
