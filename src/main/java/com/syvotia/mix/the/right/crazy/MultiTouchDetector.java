package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects two-finger touches.
 */
public final class MultiTouchDetector {
    private float currentDeltaX;
    private float currentDeltaY;
    private float currentSpan;
    private float previousSpan;
    private float previousDeltaY;
    private float previousDeltaX;

    /**
     * Stores a copy of the new event and updates the span, focus, time and
     * pressure values against the previous event.
     * @param motionEvent The event
     */
    final void handleEvent(MotionEvent motionEvent) {
        // Recycles the previous copy before taking a new one, since obtain() allocates a pooled
        // event.
        if (currentEvent != null) {
            currentEvent.recycle();
        }

        currentEvent = MotionEvent.obtain(motionEvent);
        // -1 marks the spans as not yet computed; the getters compute them lazily.
        currentSpan = -1;
        previousSpan = -1;
        pressureDeltaBase = -1;

        // Assumes previousEvent is set and both events carry at least two pointers; otherwise
        // getX(1) throws.
        final float pfx0 = previousEvent.getX(0);
        final float pfy0 = previousEvent.getY(0);
        final float pfx1 = previousEvent.getX(1);
        final float pfy1 = previousEvent.getY(1);
        final float fx0 = motionEvent.getX(0);
        final float fy0 = motionEvent.getY(0);
        final float fx1 = motionEvent.getX(1);
        final float fy1 = motionEvent.getY(1);
        currentDeltaX = fx1 - fx0;
        currentDeltaY = fy1 - fy0;
        previousDeltaX = pfx1 - pfx0;
        previousDeltaY = pfy1 - pfy0;
        // Focus is the midpoint between the two pointers, e.g. x0=100, x1=300 gives 200.
        focusX = fx0 + currentDeltaX * 0.5f;
        focusY = fy0 + currentDeltaY * 0.5f;
        timeDelta = motionEvent.getEventTime() - previousEvent.getEventTime();
        pressureSum = motionEvent.getPressure(0) + motionEvent.getPressure(1);
        previousPressureSum = previousEvent.getPressure(0) + previousEvent.getPressure(1);
    }

    float previousPressureSum;
    float pressureSum;
    long timeDelta;
    boolean inProgress;
    float lastFocusY;
    float lastFocusX;
    float focusY;
    float focusX;
    Context context;
    MultiTouchListener listener;
    private MotionEvent currentEvent;
    MotionEvent previousEvent;
    float pressureDeltaBase;
    float edgeSlop;
    boolean handled;

    /**
     * Creates a MultiTouchDetector.
     * @param context The context of the view associated with this analyzer.
     * @param listener The listener which shall be notified when MultiTouch
     * happens
     */
    public MultiTouchDetector(Context context, MultiTouchListener listener) {
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);

        this.context = context;
        this.listener = listener;
        // Edge slop is scaled to the screen density.
        edgeSlop = viewConfiguration.getScaledEdgeSlop();
    }

    static float focusXOf(MotionEvent event) {
        // Offset between view and screen coordinates, added to pointer 1's view X.
        final float rawRelX = event.getX() - event.getRawX();

        return rawRelX + event.getX(1);
    }

    static float focusYOf(MotionEvent event) {
        final float rawRelY = event.getY() - event.getRawY();

        return rawRelY + event.getY(1);
    }

    /**
     * Takes in each touch event: a second pointer going down starts a gesture, moves update it
     * and tell the listener, and a pointer going up ends it.
     * @param event The event
     * @return true while a gesture is in progress
     */
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    reset();
                    previousEvent = MotionEvent.obtain(event);
                    handleEvent(event);
                    inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    handleEvent(event);
                    handled = listener.onMultiTouch(this);

                    // An unconsumed step is measured again from the same previous event.
                    if (handled) {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }

        return inProgress;
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    /**
     * Resets the detector. You should call this between streams of events.
     */
    final void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }

        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }

        handled = false;
        inProgress = false;
    }

    /**
     * @return The distance between the two pointers of the current event.
     */
    public final float getCurrentSpan() {
        // -1 works as the unset flag because a real span, a square root, is never negative.
        if (currentSpan == -1) {
            final float x = currentDeltaX;
            final float y = currentDeltaY;
            // Example: deltas 30 and 40 give a span of 50.
            currentSpan = (float) Math.sqrt(x * x + y * y);
        }

        return currentSpan;
    }

    /**
     * @return The distance between the two pointers of the previous event.
     */
    public final float getPreviousSpan() {
        if (previousSpan == -1) {
            final float x = previousDeltaX;
            final float y = previousDeltaY;
            previousSpan = (float) Math.sqrt(x * x + y * y);
        }

        return previousSpan;
    }
}
