package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Worker body shared by every thread the loader starts; it runs until the queue is empty and then
 * ends.
 */
final class LoadRunnable implements Runnable {
    final ImageLoader loader;

    LoadRunnable(ImageLoader loader) {
        this.loader = loader;
    }

    /**
     * Loads each queued image from the assets, puts it into the cache and
     * posts it to the request's callback through the loader's handler.
     */
    @Override
    public final void run() {
        // Locks on this runnable, so a replacement thread cannot drain the queue at the same time
        // as an older one.
        synchronized (this) {
            while (loader.requestQueue.size() > 0) {
                LoadRequest request = null;

                synchronized (loader.requestQueue) {
                    if (loader.requestQueue.size() > 0) {
                        request = loader.requestQueue.remove(0);
                    }
                }

                // A null request stops the loader
                if (request == null) {
                    // The queue was emptied since the check; the next load() starts a thread.
                    return;
                }

                if (loader.cache.contains(request.path)) {
                    Bitmap bmp = loader.cache.get(request.path);

                    if (bmp != null) {
                        // The cached bitmap is looked up again on the UI thread and may be gone by
                        // then, in which case nothing is delivered.
                        loader.handler.post(new DeliverCachedRunnable(this, request));
                        continue;
                    }
                }

                Context context = null;

                if (loader.contextRef != null) {
                    context = loader.contextRef.get();
                }

                if (context == null) {
                    // Without a live context the assets cannot be opened, so the request is
                    // dropped with no callback.
                    continue;
                }

                try {
                    InputStream inputStream = context.getResources().getAssets().open(request.path);

                    try {
                        Bitmap bmp = ImageUtils.decodeSampledBitmap(inputStream);

                        // A failed decode gives no callback and no cache entry.
                        if (bmp != null) {
                            loader.cache.put(request.path, bmp);

                            final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);

                            // Posting through the loader's handler runs the callback on the thread
                            // that created the loader.
                            loader.handler.post(new DeliverDrawableRunnable(this, request, drawable));
                        }
                    } finally {
                        inputStream.close();
                    }
                } catch (IOException ie) {
                    // Images that can't be opened are skipped
                }
            }
        }
    }
}
