package com.syvotia.mix.the.right.crazy;

import android.widget.ImageView;

/*
 * View holder for one gallery grid entry.
 */
final class GridViewHolder {
    /**
     * Caches the thumbnail view of one grid cell for reuse.
     */
    ImageView thumbnailView = null;
}
