package com.syvotia.mix.the.right.crazy;

/**
 * The host of a SlidingPanel.
 */
public interface SlidingPanelHost {
}
