package com.syvotia.mix.the.right.crazy;

// The playback states.
enum PlayerState {
    /**
     * Stopped is the first constant, so its ordinal is 0.
     */
    Stopped,
    /**
     * Ordinals follow this order, so new states go after Paused.
     */
    Preparing,
    Playing,
    Paused
}
