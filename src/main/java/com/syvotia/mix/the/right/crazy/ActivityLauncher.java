package com.syvotia.mix.the.right.crazy;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts from an Activity context, so no new-task flag is needed.
 */
final class ActivityLauncher {
    /**
     * Starts the intent from the given activity.
     */
    static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
