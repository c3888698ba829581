/*
 * Holds one dashboard row's title, subtitle and thumbnail views, stored as the row's tag.
 */
package com.syvotia.mix.the.right.crazy;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int position = 0;
}
