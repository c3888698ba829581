/*
 * Turns gesture detector callbacks into zoom, pan, fling and click actions on an ImageViewTouch.
 * Double tap picks the next zoom step and animates toward it around the tap point. Scroll and
 * fling move the image only for single-pointer gestures while no pinch is in progress. Long press
 * and single tap are forwarded to the view's click handlers.
 */
package com.syvotia.mix.the.right.crazy;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener
	extends GestureDetector.SimpleOnGestureListener
{
	final ImageViewTouch view;

	ImageViewGestureListener(ImageViewTouch view)
	{
		this.view = view;
	}

	@Override
	public final boolean onDoubleTap(final MotionEvent event)
	{
		float scale = this.view.getScale();
		scale = this.view.nextDoubleTapScale(scale, this.view.getMaxZoom());
		// The step is kept between 0.9 and the maximum zoom and is stored in currentScale, so a
		// later pinch scales from this value.
		scale = Math.min(this.view.getMaxZoom(), Math.max(scale, 0.9f));
		this.view.currentScale = scale;
		// The zoom animation runs over 200 ms, centered on the tap point.
		this.view.animateZoomTo(this.view.currentScale, event.getX(), event.getY(), 200.0f);
		this.view.invalidate();
		return super.onDoubleTap(event);
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
	{
		// The framework can deliver a null first event, as in onScroll.
		if ((e1 == null) || (e2 == null))
		{
			return false;
		}
		// Gestures with more than one finger are left to the scale detector.
		if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1))
		{
			return false;
		}
		if (this.view.multiTouchDetector.isInProgress())
		{
			return false;
		}
		// Dividing by 3 damps the fling, so a fling at 3000 px/s moves the image as if at 1000.
		this.view.flingBy(velocityX / 3.0f, velocityY / 3.0f);
		this.view.invalidate();
		return super.onFling(e1, e2, velocityX, velocityY);
	}
	
	@Override
	public final void onLongPress(final MotionEvent e)
	{
		super.onLongPress(e);
		// Long press is suppressed once a scale gesture has set pinched.
		if (!this.view.pinched)
		{
			this.view.performLongClick();
		}
	}
	
	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
	{
		if ((e1 == null) || (e2 == null))
		{
			return false;
		}
		if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1))
		{
			return false;
		}
		if (this.view.multiTouchDetector.isInProgress())
		{
			return false;
		}
		// At exactly scale 1 the image is not panned.
		if (view.getScale() == 1.0f)
		{
			return false;
		}
		// Scroll distances are the previous position minus the current one, so they are negated to
		// make the image follow the finger.
		view.panBy(-distanceX, -distanceY);
		view.invalidate();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
	
	@Override
	public final boolean onSingleTapConfirmed(final MotionEvent e)
	{
		// If a click handler consumes the tap, nothing further handles it.
		if (this.view.performClick())
		{
			return true;
		}
		return super.onSingleTapConfirmed(e);
	}
}
