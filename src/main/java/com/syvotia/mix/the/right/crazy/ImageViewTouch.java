package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A zoomable ImageView: a double tap zooms in about the tapped point and, once at the maximum
 * zoom, back out; a pinch zooms; a drag pans a zoomed image and a fling carries on with easing.
 */
public class ImageViewTouch extends ImageViewTouchBase implements MultiTouchListener {
    /**
     * The pinch detector.
     */
    final MultiTouchDetector multiTouchDetector;
    /**
     * The current scale.
     */
    float currentScale = 1.0f;
    /**
     * The double-tap direction: 1 zooms in, -1 goes back out.
     */
    int doubleTapDirection = 1;
    /**
     * Set by a pinch; stops the long press of the same touch.
     */
    boolean pinched = false;
    private final GestureDetector gestureDetector;
    private final ScaleListener scaleListener = new ImageViewScaleListener(this);

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        multiTouchDetector = new MultiTouchDetector(context, this);
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
    }

    /**
     * @return the scale of the next double tap: twice this one up to the maximum zoom, and then
     * back to 1.
     */
    final float nextDoubleTapScale(float scale, float maxZoom) {
        // With maxZoom 4, taps go from 1 to 2, then to 4 (4 is not below 3.96), then back to 1.
        if (doubleTapDirection == 1) {
            // An animated zoom ends a rounding error off its target, so a scale that doubles to
            // within 1% of the maximum counts as reaching it.
            if (scale * 2.0f < maxZoom * 0.99f) {
                return scale * 2.0f;
            }

            doubleTapDirection = -1;
            return maxZoom;
        }

        doubleTapDirection = 1;
        return 1.0f;
    }

    /**
     * Zooms to the given scale about x, y over the given time.
     */
    final void animateZoomTo(float scale, float x, float y, float durationMs) {
        // The start is read at posting, so the zoom runs from wherever it is then.
        final float startScale = getScale();
        // The rate is scale change per millisecond: from 1 to 2 over 300 ms it is 1/300.
        handler.post(new ZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, x, y));
    }

    /**
     * Scrolls the image by x, y with easing, as a fling carries on.
     */
    final void flingBy(float x, float y) {
        handler.post(new ScrollRunnable(this, System.currentTimeMillis(), x, y));
    }

    @Override
    public boolean onMultiTouch(MultiTouchDetector detector) {
        // The span ratio is the step's zoom: fingers moving from 100 to 110 pixels apart give 1.1.
        return scaleListener.onScale(detector.getCurrentSpan() / detector.getPreviousSpan(),
                detector.focusX, detector.focusY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each new touch clears the flag, so only the touch that pinched loses its long press.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pinched = false;
        }

        multiTouchDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the touch's events coming to both detectors.
        return true;
    }
}
