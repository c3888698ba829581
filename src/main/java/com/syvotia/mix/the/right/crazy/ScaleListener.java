package com.syvotia.mix.the.right.crazy;

/**
 * Told of each step of a two-finger pinch.
 */
interface ScaleListener {
    /**
     * @param scaleFactor The span between the pointers now over the span before
     * @return true if the step was consumed
     */
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
