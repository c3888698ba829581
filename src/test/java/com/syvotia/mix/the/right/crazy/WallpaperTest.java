/*
 * Tests setting a wallpaper from the gallery grid and from the viewer, both through the long-press
 * context menu. Each activity's settingWallpaper flag must be true once a photo is set, and false
 * again after the wallpaper-changed broadcast, which produces one toast. A later broadcast, or one
 * arriving when no wallpaper was requested, must show no toast.
 */
package com.syvotia.mix.the.right.crazy;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Long-presses the view and chooses the context menu's one item.
     */
    private static void setAsWallpaper(View view) {
        assertTrue(view.performLongClick());
        // The dialog that the long press just opened; the cast expects it to be an AlertDialog.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Set as wallpaper", menu.getListView().getAdapter().getItem(0).toString());
        // Passes no view, with position 0 and id 0, so the click is identified by its position
        // alone.
        menu.getListView().performItemClick(null, 0, 0);
    }

    /**
     * Sends the broadcast that the system sends once the wallpaper has changed.
     */
    private static void wallpaperChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Receivers run on the main looper, so idling it delivers the broadcast before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The width of the wallpaper that was set; the full photo is 1600 or 800 pixels wide.
     */
    private static int wallpaperWidth() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the bitmap that Robolectric's wallpaper shadow recorded for the system wallpaper.
        return shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth();
    }

    @Test
    public void gallerySetsTheLongPressedPhotoAndSaysSoOnce() throws Exception {
        Gallery54784 gallery = GalleryTest.open();
        GridView grid = GalleryTest.grid(gallery);

        setAsWallpaper(grid.getChildAt(0));
        assertTrue(gallery.settingWallpaper);
        // A grid cell sets the 1600-pixel-wide photo.
        assertEquals(1600, wallpaperWidth());
        wallpaperChanged();
        assertEquals("The wallpaper has been set", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);
        wallpaperChanged();
        // The flag was cleared by the first broadcast, so the second one adds no toast and the
        // count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void viewerSetsItsPhotoAndSaysSo() throws Exception {
        View photo = ViewerTest.page(ViewerTest.open(1), 1).findViewById(R.id.photo);
        Gallery54784_Content content = (Gallery54784_Content) photo.getContext();

        setAsWallpaper(photo);
        assertTrue(content.settingWallpaper);
        // The viewer sets the 800-pixel-wide photo.
        assertEquals(800, wallpaperWidth());
        wallpaperChanged();
        assertEquals("The wallpaper has been set", ShadowToast.getTextOfLatestToast());
        assertFalse(content.settingWallpaper);
    }

    @Test
    public void aChangeTheAppDidNotAskForShowsNothing() throws Exception {
        ViewerTest.open(0);
        // No wallpaper was requested, so the flag is false and the broadcast is ignored.
        wallpaperChanged();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
