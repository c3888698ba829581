/*
 * Builds one viewer page from the arguments that newInstance sets. It inflates the page layout,
 * fills in the title and caption, sends taps to the hosting Gallery54784_Content and wires a long
 * press to a context menu, then asks ImageLoader for the photo. A photo that is already cached is
 * shown at once; otherwise onImageLoaded receives it later. The arguments bundle holds the page's
 * state, and setTextVisible writes the visibility flag back into it, so a rebuilt view comes back
 * with the current visibility.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the photo viewer: the zoomable photo, its title and its caption. A long press on
 * the photo offers to set it as the wallpaper.
 */
public final class PhotoViewerFragment extends Fragment implements ImageCallback, MenuItem.OnMenuItemClickListener {
    private ImageViewTouch photoView;
    private TextView titleView;
    private TextView captionView;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean visible, Bundle viewerOptions) {
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        final Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        args.putBundle("viewer_options", viewerOptions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.photo_page, container, false);
        photoView = (ImageViewTouch) view.findViewById(R.id.photo);
        titleView = (TextView) view.findViewById(R.id.title);
        captionView = (TextView) view.findViewById(R.id.caption);
        titleView.setText(getArguments().getString("title"));
        captionView.setText(getArguments().getString("caption"));
        setTextVisible(getArguments().getBoolean("visible"));
        // The cast requires the host activity to be a Gallery54784_Content; any other host throws
        // ClassCastException here.
        photoView.setOnClickListener((Gallery54784_Content) getActivity());
        registerForContextMenu(photoView);

        // A cached image comes back at once and is shown here; a null result means the image
        // arrives later through this fragment's onImageLoaded.
        final BitmapDrawable drawable = ImageLoader.create(getActivity()).load(getArguments().getString("path"), this);

        if (drawable != null) {
            onImageLoaded(drawable);
        }

        return view;
    }

    @Override
    public void onImageLoaded(BitmapDrawable drawable) {
        // A null matrix means no zoom or pan, so the photo is fitted to the view and fades in; if
        // the view is not laid out yet, setImage holds the image until layout.
        photoView.setImage(drawable, null, true);
    }

    /**
     * Shows or hides the title and caption.
     */
    final void setTextVisible(boolean visible) {
        // The flag is stored even when no view exists yet, so the next onCreateView picks up the
        // latest choice.
        getArguments().putBoolean("visible", visible);

        // titleView is null until onCreateView has run, and captionView is set in the same step,
        // so checking one covers both.
        if (titleView != null) {
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
            captionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(R.string.set_as_wallpaper).setOnMenuItemClickListener(this);
    }

    /**
     * Sets this page's photo as the wallpaper.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final Gallery54784_Content content = (Gallery54784_Content) getActivity();
        // The path is opened as an asset, the same path the photo was loaded from;
        // settingWallpaper becomes true only if the stream reached WallpaperManager.
        content.settingWallpaper = Gallery54784.setWallpaper(content, getArguments().getString("path"));
        return true;
    }
}
