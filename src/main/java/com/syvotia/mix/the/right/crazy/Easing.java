package com.syvotia.mix.the.right.crazy;

/**
 * Timing functions for animation
 */
public final class Easing {
    // t: current time, c: change in value, d: duration; the beginning value is 0

    /**
     * Begins fast, and then decelerates to the end (cubic).
     * @param t current time
     * @param c change in value
     * @param d duration
     * @return position
     */
    public static float easeOutCubic(float t, float c, float d) {
        // t is reused as t/d - 1. Example: c=100, d=1, t=0.5 gives t=-0.5, (-0.125+1)*100 = 87.5,
        // past the linear midpoint of 50.
        return c * ((t = t / d - 1) * t * t + 1);
    }
}
