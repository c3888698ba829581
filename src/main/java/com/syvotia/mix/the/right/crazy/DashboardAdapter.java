/*
 * Fills dashboard list rows from parallel title and subtitle string arrays, with one row per
 * title. Thumbnails come from an ImageLoaderCache keyed by row position. A drawable returned at
 * once is shown straight away; otherwise the view is blanked and tagged with its position for the
 * pending callback. Owners call refresh to hand the loader new resources, and release to free it.
 */
package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter for the dashboard list. It fills in a row with title, subtitle
 * and thumbnail for every activity.
 *
 */
public class DashboardAdapter extends BaseAdapter {
        private final Context context;
        protected final LayoutInflater inflater;
        protected int rowLayoutId;
        private String[] titles;
        private String[] subtitles;
    /**
     * Created only when the context has resources at construction time.
     */
    private ImageLoaderCache imageLoader = null;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;
    private final boolean showSubtitle;
    private TypedArray typedArray;
    private int highlightColor;
    private Bitmap placeholder = null;

    public DashboardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rowLayoutId = R.layout.andromo_dashboard_list_row;

                thumbnailId = R.id.dashboard_thumbnail;
                titleId = R.id.dashboard_title;
                subtitleId = R.id.dashboard_subtitle;
                // Fixed to true, so a subtitle's visibility depends only on whether its text is
                // empty.
                showSubtitle = true;

        Resources r = context.getResources();

        if (r != null) {
            // Obtain title and subtitle arrays
            titles = r.getStringArray(R.array.activity_000_titles);
            subtitles = r.getStringArray(R.array.activity_000_subtitles);

            imageLoader = new ImageLoaderCache(new DiskCache(context), context);

            try {
                // Falls back to the same fixed colour that is used when the context has no
                // resources.
                highlightColor = r.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException ex) {
                highlightColor = 0xFF0084C1;
            }
        } else {
            // We can still continue
            highlightColor = 0xFF0084C1;
        }
    }

    /**
     * Each step checks for null, so this can run even when the constructor never created a loader.
     */
    public final void release() {
        if (typedArray != null) {
            typedArray.recycle();
        }

        if (imageLoader != null) {
            imageLoader.release();
        }
    }

    /**
     * Does nothing for a null context, a missing loader or missing resources.
     */
    public final void refresh(Context context) {
        // Pass the context's resources on to the image loader

        if (context != null) {
            if (imageLoader != null) {
                Resources r = context.getResources();

                if (r != null) {
                    imageLoader.refresh(r);
                }
            }
        }
    }

    public int getCount() {
        // Row count follows titles; getView indexes subtitles by the same position, so that array
        // needs at least as many entries.
        return titles.length;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Ids equal positions, which stay stable because the arrays are fixed after construction.
     */
    public boolean hasStableIds() {
        return true;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View result = view;

        if (result == null) {
            // Rows are inflated only when no recycled view is offered; the holder stored as the
            // tag lets reused rows skip findViewById.
            result = inflater.inflate(rowLayoutId, viewGroup, false);

            if (result != null) {
                DashboardViewHolder holder = new DashboardViewHolder();
                holder.titleView = (TextView) result.findViewById(titleId);
                holder.subtitleView = (TextView) result.findViewById(subtitleId);
                holder.thumbnailView = (ImageView) result.findViewById(thumbnailId);
                result.setTag(holder);
            }
        }

        if (result != null) {
            // Recycled views arrive with the holder that was set when they were first inflated.
            DashboardViewHolder holder = (DashboardViewHolder) result.getTag();

            if (holder != null) {
                // Fill in the holder (thumbnail, subtitle and title)
                        if (holder.thumbnailView != null) {
                                        // Each call builds a new callback bound to this view and
                                        // this row's position.
                                        final PositionedImageTarget callback = new PositionedImageTarget(holder.thumbnailView, i);
                                        // Tag the view with its position so the callback can check it
                                        holder.thumbnailView.setTag(Integer.valueOf(i));
                                        // Loads the image into the thumbnail view
                                        final Drawable drawable = imageLoader.load(i, callback);

                                        // On an immediate result, the position tag is cleared once
                                        // the image is in place.
                                        if (drawable != null) {
                                            holder.thumbnailView.setImageDrawable(drawable);
                                            holder.thumbnailView.setTag(null);
                                        } else {
                                            // Reset the view
                                            holder.thumbnailView.setImageBitmap(null);
                                        }
                        }
                        if (holder.subtitleView != null) {
                                final String subt = subtitles[i];
                                holder.subtitleView.setText(subt);

                                // For example, a subtitle of "" makes the view GONE, so it takes
                                // no space in the row.
                                if (showSubtitle && !subt.equals("")) {
                                    holder.subtitleView.setVisibility(View.VISIBLE);
                                } else {
                                    holder.subtitleView.setVisibility(View.GONE);
                                }
                        }
                if (holder.titleView != null) {
                    holder.titleView.setText(titles[i]);
                }
            }
        }

        return result;
    }
}
