package com.syvotia.mix.the.right.crazy;

import android.app.Activity;

final class ActivityUtils {
    /**
     * Whether the activity is still running: neither finishing nor destroyed.
     */
    static boolean isActive(Activity activity) {
        // A finishing activity is not yet destroyed, so both are checked.
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
