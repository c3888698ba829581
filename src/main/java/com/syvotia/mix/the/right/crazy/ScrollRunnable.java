/*
 * Animates a pan toward a target offset over 500 ms with ease-out cubic timing, posting itself to
 * the view's handler again after each frame. Each run pans only by the change since the last
 * frame, keeping the image within its edges. After the final frame it pans by any remaining center
 * offset.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.RectF;

final class ScrollRunnable
	implements Runnable
{
	final ImageViewTouchBase view;
	float lastX;
	float lastY;
	final float duration;
	final long startTime;
	final float targetX;
	final float targetY;
	
	ScrollRunnable(ImageViewTouchBase view, final long startTime, final float targetX, final float targetY)
	{
		this.view = view;
		this.duration = 500.0f;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		this.lastX = 0.0f;
		this.lastY = 0.0f;
	}

	@Override
	public final void run()
	{
		final long now = System.currentTimeMillis();
		// Elapsed time is capped at the duration, so the last frame evaluates the curve at the
		// full 500 ms even if the frame arrives late.
		float currentMs = Math.min(this.duration, (now - this.startTime));
		float newX = Easing.easeOutCubic(currentMs, this.targetX, this.duration);
		float newY = Easing.easeOutCubic(currentMs, this.targetY, this.duration);
		// Only the difference from the previous frame is applied, because the view's offset
		// already includes the earlier steps.
		this.view.panByWithinEdges((newX - this.lastX), (newY - this.lastY));
		this.lastX = newX;
		this.lastY = newY;
		if (currentMs < this.duration)
		{
			this.view.handler.post(this);
		}
		else
		{
			final RectF centerRect = this.view.getCenter();
			// The final correction is skipped when the image is already centered.
			if ((centerRect.left != 0.0f) || (centerRect.top != 0.0f))
			{
				this.view.panBy(centerRect.left, centerRect.top);
			}
		}
	}
}
