package com.syvotia.mix.the.right.crazy;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * An always-grow cache of images in the shape of a HashMap.
 *
 * Note that we hold on to SoftReferences, not to the Bitmaps themselves!
 *
 */
public final class MemoryBitmapCache implements BitmapCache {
    /**
     * Maps asset path to SoftReference of Bitmap; entries are never removed, only their referents
     * may be cleared.
     */
    private final HashMap<String, SoftReference<Bitmap>> softReferences = new HashMap<>();

    /**
     * Returns the value (bitmap) associated with the given key (asset path).
     * The key must be present in the cache.
     * @param key bitmap asset path
     * @return Bitmap or null if it has been collected
     */
    @Override
    public Bitmap get(String key) {
        // Throws NullPointerException for an absent key, so callers check contains() first;
        // returns null once the bitmap has been collected.
        return softReferences.get(key).get();
    }

    /**
     * Adds the given entry to the cache.
     * @param key bitmap asset path
     * @param image Bitmap object
     */
    @Override
    public void put(String key, Bitmap image) {
        // Putting an existing key replaces its reference.
        softReferences.put(key, new SoftReference<>(image));
    }

    /**
     * returns true if the key (asset path) is present in the cache.
     * @param key bitmap asset path
     * @return true if cached, false if not
     */
    @Override
    public boolean contains(String key) {
        return softReferences.containsKey(key);
    }
}
