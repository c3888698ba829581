package com.syvotia.mix.the.right.crazy;

/**
 * Default (dummy) implementation of the MultiTouchListener.
 */
public class DefaultMultiTouchListener implements MultiTouchListener {
    /**
     * Consumes every multi-touch gesture and does nothing else.
     */
    @Override
    public boolean onMultiTouch(MultiTouchDetector detector) {
        // Just eat the touch
        return true;
    }
}
