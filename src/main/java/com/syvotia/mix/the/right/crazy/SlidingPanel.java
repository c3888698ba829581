package com.syvotia.mix.the.right.crazy;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Sliding panel management helper class. The sliding panel is a view that is
 * added to a container and, after a delay, slides out of view either up OR
 * down.
 */
public abstract class SlidingPanel {
    /**
     * Set by a host; show() itself does not read it.
     */
    SlidingPanelHost host;
    /**
     * Neither flag is changed by show().
     */
    boolean shown = false;
    private boolean dismissed = false;

    /**
     * Implemented by sub-classes to tell whether the panel may be shown.
     * @return true if the panel can be shown.
     */
    protected abstract boolean canShow();

    /**
     * Hook that receives the parent activity. Does nothing by default.
     * @param activity The parent activity
     */
    protected void onAttach(Activity activity) {
    }

    /**
     * Implemented by sub-classes to return the resource ID
     * for the sliding panel layout.
     * @return The layout resource ID that defines
     * the view to display in the panel
     */
    protected abstract int getLayoutId();

    /**
     * Binds a given view to the panel information.
     * @param activity The parent activity (probably the same activity
     * passed to show()).
     * @param panelView The inflated panel view
     * @return true if the view was successfully bound.
     */
    protected abstract boolean bindView(Activity activity, View panelView);

    /**
     * Resume hook. Does nothing by default.
     * @param activity The parent activity
     */
    protected void onResume(Activity activity) {
    }

    /**
     * Pause hook. Does nothing by default.
     * @param activity The parent activity
     */
    protected void onPause(Activity activity) {
    }

    /**
     * Shows the sliding panel
     * @param direction UP or DOWN for the direction in which the panel
     * slides away after a delay; any other value keeps it in place.
     * @return true if the panel was added to the parent.
     */
    public boolean show(Activity activity, ViewGroup parent, SlideDirection direction) {
        // Stays false when the activity or parent is null, canShow() fails, or inflation yields no
        // view.
        boolean result = false;

        if (activity != null && parent != null) {
            View panelView = null;

            // Load the layout
            LayoutInflater inflater = activity.getLayoutInflater();
            int layoutId = getLayoutId();

            // When canShow() is false nothing is inflated, so nothing is added and false is
            // returned.
            if (canShow() && inflater != null) {
                // Inflate the view
                panelView = inflater.inflate(layoutId, null);

                if (panelView != null) {
                    // Bind the view
                    bindView(activity, panelView);
                }
            }

            if (panelView != null) {
                // Successfully loaded

                // Add the panel to the container view.
                parent.addView(panelView);

                // Schedule the slide-out animation and set up the animation end handler
                Animation anim = null;
                Handler h = null;

                // Any direction other than UP or DOWN leaves the panel in place with no animation
                // scheduled.
                switch (direction) {
                    case UP:
                        // The slide-out is scheduled only while the activity is active; otherwise
                        // the panel stays put.
                        if (ActivityUtils.isActive(activity)) {
                            h = new Handler();
                            // Moves the panel by its own full height upward, from 0 to -1 times
                            // its height in Y.
                            anim = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -1.0f);
                            anim.setDuration(500);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new AnimationEndListener(panelView));

                            // The slide starts 20000 ms (20 s) after showing and lasts 500 ms.
                            h.postDelayed(new AnimationStarter(panelView, anim), 20000);
                        }
                        break;
                    case DOWN:
                        if (ActivityUtils.isActive(activity)) {
                            h = new Handler();
                            // Same as UP but ends at +1 times its own height, so it slides
                            // downward.
                            anim = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 1.0f);
                            anim.setDuration(500);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new AnimationEndListener(panelView));
                            h.postDelayed(new AnimationStarter(panelView, anim), 20000);
                        }
                        break;
                }

                result = true;
            }
        }

        return result;
    }
}
