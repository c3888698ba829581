package com.syvotia.mix.the.right.crazy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Handler for the action that wallpaper has been set on the device.
 * This is used to show a "wallpaper has been set" toast notification
 * to the user for the content activity.
 *
 */
final class ContentWallpaperReceiver extends BroadcastReceiver {
    /**
     * Checked for settingWallpaper before the toast is shown.
     */
    final Gallery54784_Content content;

    /**
     * Create a new ContentWallpaperReceiver for the given Gallery54784_Content
     *
     * @param content The content
     */
    ContentWallpaperReceiver(Gallery54784_Content content) {
        super();
        this.content = content;
    }

    /**
     * Called when the wallpaper has been set. We will show a toast if it has
     * been expected.
     * @param context The context
     * @param intent The intent
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Show the "wallpaper has been set" message if we have been waiting
        // for it.
        if (content.settingWallpaper) {
            // The toast is shown only while the content activity is waiting for a wallpaper
            // change.
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            // Lets the content activity mark the wait as over.
            Gallery54784_Content.onWallpaperSet(content);
        }
    }
}
