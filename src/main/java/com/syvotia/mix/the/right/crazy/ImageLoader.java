package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Image loading helper class. Loads images from the assets in a separate thread
 * and posts them to the UI thread when they have finished loading. Holds the
 * images in a cache.
 *
 */
public class ImageLoader {
    static final String TAG = ImageLoader.class.getName();

    final BitmapCache cache;

    final ArrayList<LoadRequest> requestQueue;
    final Handler handler = new Handler();

    private final LoadRunnable loadRunnable = new LoadRunnable(this);
    WeakReference<Context> contextRef = null;
    private Thread loadThread = new Thread(loadRunnable);

    /**
     * Uses an in-memory cache that holds bitmaps through soft references, so cached images may
     * vanish under memory pressure.
     */
    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    /**
     * Creates a new ImageLoader that loads/stores bitmaps from/to the given cache.
     * @param cache a BitmapCache.
     * @param currentContext The context whose assets are loaded; only weakly referenced.
     */
    ImageLoader(BitmapCache cache, Context currentContext) {
        this.cache = cache;
        requestQueue = new ArrayList<>();

        // Only a weak reference is kept, so a queued load finds no context once the context has
        // been collected and that request is dropped.
        contextRef = new WeakReference<>(currentContext);
    }

    /**
     * Loads an image from the asset folder. This is done in a separate thread.
     * When done, the callback will be notified.
     *
     * @param itemValue The asset file name.
     * @param callback The callback that is informed when the image is loaded.
     * The call will be received on the same thread as Android's message loop
     * (ie: The UI thread), so it's safe to create new views in this callback.
     * @return A drawable of the bitmap if in cache, null otherwise
     */
    public final BitmapDrawable load(String itemValue, ImageCallback callback) {
        // contains() can be true while get() returns null after the soft reference is cleared;
        // such entries fall through to a fresh load.
        if (cache.contains(itemValue)) {
            final Bitmap bmp = cache.get(itemValue);
            if (bmp != null) {
                return new BitmapDrawable(bmp);
            }
        }

        LoadRequest request = new LoadRequest(this, itemValue, callback);

        // The queue is a plain ArrayList shared with the loader thread, so both use it only under
        // a lock on the list itself.
        synchronized (requestQueue) {
            requestQueue.add(request);

            // One worker drains the queue; a finished thread cannot be restarted, so a TERMINATED
            // thread is replaced with a new one over the same runnable. So is one that may have
            // found the queue empty and still be ending; a new thread waits for it to end.
            if (loadThread.getState() == Thread.State.NEW) {
                loadThread.start();
            } else if (loadThread.getState() == Thread.State.TERMINATED || requestQueue.size() == 1) {
                loadThread = new Thread(loadRunnable);
                loadThread.start();
            }
        }

        // A null return means the image arrives later through the callback.
        return null;
    }
}
