/*
 * Posted by LoadRunnable after decoding, it hands the freshly decoded drawable to the request's
 * callback on the handler's thread; a request without a callback gets nothing.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableRunnable implements Runnable {

    final LoadRunnable loadRunnable;
    final LoadRequest request;
    final BitmapDrawable drawable;

    DeliverDrawableRunnable(LoadRunnable loader, LoadRequest request, BitmapDrawable drawable) {
        this.loadRunnable = loader;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onImageLoaded(drawable);
        }
    }
}
