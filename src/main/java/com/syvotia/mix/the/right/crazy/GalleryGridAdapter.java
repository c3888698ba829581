package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Adapter for images displayed in the index (grid mode).
 *
 */
public final class GalleryGridAdapter extends BaseAdapter {
    /**
     * Thumbnail asset names come from the photo index array, one per grid cell.
     */
    final Gallery54784 gallery;
    private ImageLoader imageLoader = null;
    int photoIndexArrayId = 0;
    Resources resources = null;
    String[] fileNames = null;
    private Context context;
    private final LayoutInflater inflater;

    /**
     * Creates a new index grid adapter associated with the given
     * context (which is usually an Activity)
     * @param gallery The gallery activity
     * @param context The context
     */
    public GalleryGridAdapter(Gallery54784 gallery, Context context) {
        super();
        this.gallery = gallery;
        photoIndexArrayId = R.array.Gallery54784_photo_index_files;
        resources = gallery.getResources();
        fileNames = resources.getStringArray(photoIndexArrayId);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Uses the memory cache, so thumbnails may be reloaded after collection.
        this.imageLoader = ImageLoader.create(context);
    }

    /**
     * Returns the number of items in the grid. This will be the same as the
     * number of thumbnails in the gallery.
     *
     * @return the number of items in the grid.
     */
    @Override
    public final int getCount() { return fileNames.length; }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    /**
     * Returns the item index for the item at the given position in the grid.
     * For a grid, this will be the same as the item index.
     *
     * @param position The item position
     * @return the position.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Given the position of an item in the grid, this method constructs/returns
     * the view for that cell in the grid.
     *
     * @param index The position in the grid (the item index).
     * @param view The view, if it exists. May be null if it does not exist.
     * @param viewGroup The parent view.
     * @return The view for the given item in the grid.
     */
    @Override
    public final View getView(int index, View view, ViewGroup viewGroup) {
        View result = null;

        // A negative index yields a null view.
        if (index >= 0) {
            result = view;

            if (result == null && inflater != null) {
                // Inflate the layout for the grid entry
                result = inflater.inflate(R.layout.index_grid_entry, viewGroup, false);

                if (result != null) {
                    GridViewHolder holder = new GridViewHolder();
                    holder.thumbnailView = (ImageView) result.findViewById(R.id.thumbnail);

                    // Size the thumbnail to the gallery's cell size
                    holder.thumbnailView.setLayoutParams(new LinearLayout.LayoutParams(gallery.cellPixelsPerSide, gallery.cellPixelsPerSide));

                    result.setTag(holder);
                }
            }

            if (result != null) {
                // Fill in the holder (thumbnail)
                GridViewHolder holder = (GridViewHolder)result.getTag();

                if (holder != null && holder.thumbnailView != null) {
                    // The asset path is the gallery folder plus the file name from the index
                    // array.
                    final String path = "Gallery54784/gallery_297373_10265_54784/" + fileNames[index];
                    // Load image, decode it to Bitmap and display Bitmap in the ImageView
                    final ImageViewDrawableTarget callback = new ImageViewDrawableTarget(holder.thumbnailView, path);
                    // The path tag lets the callback tell whether this recycled view still wants
                    // that image.
                    holder.thumbnailView.setTag(path);
                    // Loads the image into the thumbnail view
                    final BitmapDrawable drawable = imageLoader.load(path, callback);

                    if (drawable != null) {
                        holder.thumbnailView.setImageDrawable(drawable);
                        // A cache hit clears the tag so a pending callback for this view is
                        // ignored.
                        holder.thumbnailView.setTag(null);
                    }
                }
            }
        }

        return result;
    }
}
