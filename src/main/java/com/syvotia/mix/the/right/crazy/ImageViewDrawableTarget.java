/*
 * Callback that puts a loaded drawable into an ImageView only if the view still exists and its tag
 * is a string equal to the expected tag, ignoring case. It then clears the tag so that a later
 * load with the same tag is not applied.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableTarget
	implements ImageCallback
{
	/**
	 * A soft reference lets the view be collected while a load is pending; the callback then does
	 * nothing.
	 */
	private final SoftReference<ImageView> viewRef;
	private final String expectedTag;

	public ImageViewDrawableTarget(final ImageView image, final String expectedTag)
	{
		this.viewRef = new SoftReference<>(image);
		this.expectedTag = expectedTag;
	}

	@Override
	public final void onImageLoaded(final BitmapDrawable drawable)
	{
		final ImageView view = this.viewRef.get();
		if (view != null)
		{
			final Object tag = view.getTag();
			if (tag != null)
			{
				if (tag instanceof String)
				{
					if (tag.toString().equalsIgnoreCase(this.expectedTag))
					{
						view.setImageDrawable(drawable);
						view.setTag(null);
					}
				}
			}
		}
	}
}
