package com.syvotia.mix.the.right.crazy;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a loaded image on a list row's view only while the view is still tagged with the row's
 * position, then clears the tag.
 */
public final class PositionedImageTarget implements ImageCallback {
    private final SoftReference<ImageView> viewRef;
    private final int position;

    public PositionedImageTarget(ImageView image, int position) {
        this.viewRef = new SoftReference<>(image);
        this.position = position;
    }

    @Override
    public final void onImageLoaded(BitmapDrawable drawable) {
        final ImageView view = viewRef.get();

        // A recycled row view carries a new tag, so a late image for an old position is dropped.
        if (view != null && Integer.valueOf(position).equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // Clearing the tag lets only the first load set the image.
            view.setTag(null);
        }
    }
}
