/*
 * Animates a zoom linearly. Each frame sets the scale to the start scale plus the rate times the
 * elapsed milliseconds, around a fixed focus point. It posts itself again until the duration has
 * passed.
 */
package com.syvotia.mix.the.right.crazy;

final class ZoomRunnable
	implements Runnable
{
	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleRate;
	final float focusX;
	final float focusY;

	ZoomRunnable(ImageViewTouchBase view, final float duration, final long startTime, final float startScale, final float scaleRate, final float focusX, final float focusY)
	{
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleRate = scaleRate;
		this.focusX = focusX;
		this.focusY = focusY;
	}
	
	@Override
	public final void run()
	{
		final long now = System.currentTimeMillis();
		// Capping at the duration fixes the final scale: start 1.0, rate 0.005 per ms and duration
		// 200 end at exactly 2.0, even if the last frame is late.
		final float currentMs = Math.min(this.duration, (now - this.startTime));
		final float newScale = (this.startScale + (this.scaleRate*currentMs));
		this.view.zoomTo(newScale, this.focusX, this.focusY);
		// Once the duration is reached the runnable stops posting itself, so the last zoomTo call
		// holds.
		if (currentMs < this.duration)
		{
			this.view.handler.post(this);
		}
	}
}
