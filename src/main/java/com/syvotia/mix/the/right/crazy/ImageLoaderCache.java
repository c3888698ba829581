package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads the dashboard's row thumbnails by position, through a disk cache.
 */
public final class ImageLoaderCache extends ImageLoader {
    private Resources resources;

    public ImageLoaderCache(DiskCache cache, Context context) {
        super(cache, context);
        resources = context.getResources();
    }

    /**
     * Loads the thumbnail of the given row.
     * @return the cached image, or null if it arrives later through the callback
     */
    public final Drawable load(int position, ImageCallback callback) {
        // The position must be a row the array covers; a larger one throws
        // ArrayIndexOutOfBoundsException.
        return load(resources.getStringArray(R.array.activity_000_thumbnails)[position], callback);
    }

    public final void refresh(Resources resources) {
        // Later loads read the thumbnail array through these resources.
        this.resources = resources;
    }

    /**
     * Drops the loads still queued.
     */
    public final void release() {
        // The queue is locked while cleared.
        synchronized (requestQueue) {
            requestQueue.clear();
        }
    }
}
