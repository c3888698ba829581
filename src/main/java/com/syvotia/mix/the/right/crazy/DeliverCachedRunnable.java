/*
 * Runs on the loader's handler to give a request its already cached bitmap. It reads the cache
 * again when it runs, so if the soft reference was cleared in between, the callback is never
 * called.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedRunnable implements Runnable {

    final LoadRunnable loadRunnable;
    final LoadRequest request;

    DeliverCachedRunnable(LoadRunnable loader, LoadRequest request) {
        this.loadRunnable = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Bitmap bmp = loadRunnable.loader.cache.get(request.path);

            if (bmp != null) {
                request.callback.onImageLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}
