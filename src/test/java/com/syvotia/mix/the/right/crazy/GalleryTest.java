/*
 * Robolectric tests of the photo grid. open reaches the gallery the way a user does, through the
 * dashboard's first row, and builds the activity from the intent the dashboard started. grid takes
 * the GridView out of the content frame. The tests check that each of the three cells shows a
 * different thumbnail, told apart by its strongest colour, and that a tap passes the cell's
 * position on to the viewer.
 */
package com.syvotia.mix.the.right.crazy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private Gallery54784 gallery;
    private GridView grid;

    /**
     * Opens the gallery as a tap on its dashboard row does, and waits for its thumbnails.
     */
    static Gallery54784 open() throws Exception {
        Dashboard dashboard = (Dashboard) Start.launch();
        dashboard.getListView().performItemClick(dashboard.getListView().getChildAt(0), 0, 0);
        Gallery54784 gallery = Robolectric.buildActivity(Gallery54784.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Start.screen(gallery);
        return gallery;
    }

    static GridView grid(Gallery54784 gallery) {
        // setContentView(grid) makes the grid the only child of the android.R.id.content frame, so
        // child 0 is the grid.
        return (GridView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Before
    public void openGallery() throws Exception {
        gallery = open();
        grid = grid(gallery);
    }

    /**
     * The colour that the bitmap shows most: 0 red, 1 green, 2 blue.
     */
    static int colourOf(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is sampled; for example, red 200, green 30 and blue 10 give
        // channels {200, 30, 10}, and most stays 0.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        int[] channels = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
        int most = 0;

        for (int i = 1; i < 3; i++) {
            // Ties keep the lower index, because only a strictly larger channel moves most.
            most = channels[i] > channels[most] ? i : most;
        }

        return most;
    }

    @Test
    public void eachCellShowsItsOwnThumbnail() {
        assertEquals(3, grid.getChildCount());

        for (int i = 0; i < 3; i++) {
            // Cell i must be dominated by channel i, so the test expects red, green and blue
            // thumbnails in that order; swapped images or cells would fail here.
            assertEquals(i, colourOf((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)));
        }
    }

    @Test
    public void aTapOpensTheViewerAtThatPhoto() {
        // Position and id 2 pick the third cell, and the viewer must then open at index 2 through
        // the index_position extra that Gallery54784_Content reads.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery54784_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }
}
