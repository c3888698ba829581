package com.syvotia.mix.the.right.crazy;

final class ImageViewScaleListener
	implements ScaleListener
{
	final ImageViewTouch view;

	ImageViewScaleListener(ImageViewTouch view)
	{
		this.view = view;
	}

	@Override
	public final boolean onScale(final float scaleFactor, float focusX, float focusY)
	{
		view.pinched = true;
		// New scale is relative to the stored currentScale, clamped to 0.9 up to the maximum zoom
		// before it is applied and stored.
		float scale = view.currentScale*scaleFactor;
		scale = Math.min(view.getMaxZoom(), Math.max(scale, 0.9f));
		view.zoomTo(scale, focusX, focusY);
		view.currentScale = Math.min(view.getMaxZoom(), Math.max(scale, 0.9f));
		view.doubleTapDirection = 1;
		view.invalidate();
		return true;
	}
}
