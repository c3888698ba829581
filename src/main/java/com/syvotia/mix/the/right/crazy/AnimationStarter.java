/*
 * Holds a view and an animation and, when run, starts that animation on that view; as a Runnable
 * it can be posted to run on a later pass of the UI thread.
 */
package com.syvotia.mix.the.right.crazy;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the slide animation on the panel.
 */
final class AnimationStarter implements Runnable {
    final View view;
    final Animation animation;

    AnimationStarter(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        view.startAnimation(animation);
    }
}
