package com.syvotia.mix.the.right.crazy;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Takes the panel out of its parent once the slide has ended.
 */
final class AnimationEndListener implements Animation.AnimationListener, Runnable {
    final View view;

    AnimationEndListener(View view) {
        this.view = view;
    }

    /**
     * Posting also keeps the removal on the panel's own thread.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // The end is told while the parent draws, so the panel is removed after that.
        view.post(this);
    }

    @Override
    public final void run() {
        // The panel may already be detached; then nothing is removed, and a second run does
        // nothing.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
