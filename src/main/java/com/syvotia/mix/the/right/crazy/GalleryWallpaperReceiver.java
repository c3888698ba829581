package com.syvotia.mix.the.right.crazy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Handler for the action that wallpaper has been set on the device.
 * This is used to show a "wallpaper has been set" toast notification
 * to the user for the Gallery activity.
 *
 */
final class GalleryWallpaperReceiver extends BroadcastReceiver {
    /**
     * Checked for settingWallpaper, which decides whether the toast is shown.
     */
    final Gallery54784 gallery;

    GalleryWallpaperReceiver(Gallery54784 gallery) {
        super();
        this.gallery = gallery;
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
        if (gallery.settingWallpaper) {
            // Shows the toast only while the gallery is waiting for a wallpaper change, so
            // unrelated changes stay silent.
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            // Lets the gallery mark the wait as over.
            Gallery54784.onWallpaperSet(gallery);
        }
    }
}
