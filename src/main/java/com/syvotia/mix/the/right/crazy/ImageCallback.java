package com.syvotia.mix.the.right.crazy;

import android.graphics.drawable.BitmapDrawable;

/**
 * Callback from ImageLoader.
 *
 */
public interface ImageCallback {
    /**
     * Called when the image has been loaded.
     *
     * @param drawable The image
     */
    void onImageLoaded(BitmapDrawable drawable);
}
