/*
 * Receives two-finger moves; returning true advances the detector's previous event.
 */
package com.syvotia.mix.the.right.crazy;

public interface MultiTouchListener {
    boolean onMultiTouch(MultiTouchDetector detector);
}
