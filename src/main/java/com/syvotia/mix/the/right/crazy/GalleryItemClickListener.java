package com.syvotia.mix.the.right.crazy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Helper class to handle a click on a Gallery grid item. Clicking on a grid
 * item causes the content activity to pop up (ViewPager mode).
 *
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The gallery activity used as the context for the launch intent.
     */
    final Gallery54784 gallery;

    /**
     * Create the click listener.
     * @param gallery The gallery activity
     */
    GalleryItemClickListener(Gallery54784 gallery) {
        super();
        this.gallery = gallery;
    }

    /**
     * Called when the given item in the given adapter is clicked. We respond
     * by firing the content activity to show the photograph.
     * @param adapterView The AdapterView (ideally the Gallery54784 Grid View)
     * @param view The view
     * @param index The 0-based item index
     * @param id Parameter not used in this implementation
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Start the Activity that shows the photo
        Class<?> contentActivityClass = null;
        try {
            // Looking the activity up by name means a missing class is ignored rather than
            // crashing.
            contentActivityClass = Class.forName("com.syvotia.mix.the.right.crazy.Gallery54784_Content");

            Intent contentActivityIntent = new Intent(gallery, contentActivityClass);
            // CLEAR_TOP brings back an existing content activity and clears anything above it
            // instead of stacking another.
            contentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The content activity opens at the clicked item's index.
            contentActivityIntent.putExtra("index_position", index);
            ActivityLauncher.launch(gallery, contentActivityIntent);
        } catch (ClassNotFoundException ex) {
            // Could not find content activity; ignore the click
        }
    }
}
