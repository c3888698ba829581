package com.syvotia.mix.the.right.crazy;

/**
 * Direction in which a SlidingPanel slides away; NONE keeps it in place.
 */
public enum SlideDirection {
    UP,
    DOWN,
    /**
     * Passing NONE still shows the panel; only the slide is left out.
     */
    NONE
}
