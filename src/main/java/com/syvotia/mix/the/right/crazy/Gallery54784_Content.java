package com.syvotia.mix.the.right.crazy;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The photo viewer: the gallery's photos one a page, opened at the intent's index_position; a
 * tap on a photo hides or shows the titles and captions.
 */
public class Gallery54784_Content extends FragmentActivity implements View.OnClickListener {
    /**
     * Whether the pages show their title and caption.
     */
    boolean visible = true;
    /**
     * The options the viewer was opened with, handed to each page.
     */
    Bundle viewerOptions;
    /**
     * True from asking for a wallpaper until the system reports the change.
     */
    boolean settingWallpaper = false;
    private final ContentWallpaperReceiver wallpaperReceiver = new ContentWallpaperReceiver(this);
    private ContentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no extras; pages then get null options.
        viewerOptions = getIntent().getExtras();
        ViewPager pager = new ViewPager(this);
        // A ViewPager of fragments needs an id so its pages can be found and restored.
        pager.setId(R.id.pager);
        adapter = new ContentPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Set after the adapter, which gives it pages to move to; with no index_position the first
        // page opens.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
        setContentView(pager);
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    /**
     * A tap on a photo: hides or shows the title and caption on every page.
     */
    @Override
    public void onClick(View view) {
        visible = !visible;

        // Pages that have no fragment yet are skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) adapter.getExistingFragment(i);

            if (page != null) {
                page.setTextVisible(visible);
            }
        }
    }

    /**
     * Ends the wait for the wallpaper change.
     */
    static void onWallpaperSet(Gallery54784_Content content) {
        content.settingWallpaper = false;
    }
}
