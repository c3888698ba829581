/*
 * Declares a string-keyed bitmap store; ImageLoader checks contains before it calls get.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.Bitmap;

/**
 * Cache for ImageLoader.
 *
 */
public interface BitmapCache {
    boolean contains(String key);
    void put(String key, Bitmap image);
    Bitmap get(String key);
}
