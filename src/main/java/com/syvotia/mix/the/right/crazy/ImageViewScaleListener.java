package com.syvotia.mix.the.right.crazy;

final class ImageViewScaleListener
	implements ScaleListener
{
	final ImageViewTouch view;

	private ImageViewScaleListener(ImageViewTouch view)
	{
		this.view = view;
	}

	ImageViewScaleListener(ImageViewTouch view, byte unused)
	{
		this(view);
	}

	@Override
	public final boolean onScale(final float scaleFactor, float focusX, float focusY)
	{
		view.f = true;
		// New scale is relative to the stored scale c, clamped to 0.9 up to the maximum zoom
		// before it is applied and stored.
		float scale = view.c*scaleFactor;
		scale = Math.min(view.getMaxZoom(), Math.max(scale, 0.9f));
		view.a(scale, focusX, focusY);
		view.c = Math.min(view.getMaxZoom(), Math.max(scale, 0.9f));
		view.e = 1;
		view.invalidate();
		return true;
	}
}
