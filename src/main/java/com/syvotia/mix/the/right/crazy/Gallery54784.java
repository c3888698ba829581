package com.syvotia.mix.the.right.crazy;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The photo gallery: a grid of thumbnails; a tap opens the photo, and a long press offers to set
 * it as the wallpaper.
 */
public class Gallery54784 extends Activity {
    /**
     * A grid cell's side in pixels.
     */
    int cellPixelsPerSide;
    /**
     * True from asking for a wallpaper until the system reports the change.
     */
    boolean settingWallpaper = false;
    private final GalleryWallpaperReceiver wallpaperReceiver = new GalleryWallpaperReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cellPixelsPerSide = getResources().getDimensionPixelSize(R.dimen.cell_size);
        GridView grid = new GridView(this);
        // AUTO_FIT fits as many cell-wide columns as the width allows. For example, 1080 pixels
        // with 300-pixel cells gives 3 columns, before spacing.
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(cellPixelsPerSide);
        grid.setAdapter(new GalleryGridAdapter(this, this));
        grid.setOnItemClickListener(new GalleryItemClickListener(this));
        // Needed for a long press to open the menu that onCreateContextMenu fills.
        registerForContextMenu(grid);
        setContentView(grid);
        // Paired with the unregister in onDestroy, so the receiver lives as long as the activity.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(R.string.set_as_wallpaper);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The cell position indexes R.array.Gallery54784_photo_files, so the grid must follow that
        // array's order.
        final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // Stays false when the asset can't be opened or set; no change is then awaited.
        settingWallpaper = setWallpaper(this, "Gallery54784/gallery_297373_10265_54784/"
                + getResources().getStringArray(R.array.Gallery54784_photo_files)[position]);
        return true;
    }

    /**
     * Hands the photo at the given asset path to the WallpaperManager.
     * @return true if it was handed on, and the system's wallpaper change is to be awaited
     */
    static boolean setWallpaper(Context context, String path) {
        try {
            // The path is relative to the assets folder.
            InputStream stream = context.getAssets().open(path);

            try {
                WallpaperManager.getInstance(context).setStream(stream);
            } finally {
                // Closed whether or not setStream succeeds; an IOException from either returns
                // false.
                stream.close();
            }

            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Ends the wait for the wallpaper change.
     */
    static void onWallpaperSet(Gallery54784 gallery) {
        gallery.settingWallpaper = false;
    }
}
