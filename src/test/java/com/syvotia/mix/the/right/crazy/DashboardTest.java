/*
 * Robolectric tests of the start screen and the disk cache. The first test checks the dashboard's
 * rendered rows and that a tap on row 0 starts Gallery54784. The second checks that a bitmap put
 * by one DiskCache is found and decoded by a second instance over the same cache directory.
 */
package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void startsWithItsRowsAndATapOpensTheGallery() throws Exception {
        Dashboard dashboard = (Dashboard) Start.launch();

        // Each row renders as its thumbnail, title and subtitle, and the whole dump must match
        // exactly, spaces and line breaks included.
        assertEquals("  [dashboard_thumbnail: image]\n  Photo gallery\n  Photos, one a page\n"
                + "  [dashboard_thumbnail: image]\n  Web page\n  A page that works offline\n"
                + "  Photos\n", Start.screen(dashboard));

        ListView list = dashboard.getListView();
        // Row 0 has to launch Gallery54784, because onListItemClick resolves the class name at
        // that position in R.array.activity_000_classes.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Gallery54784.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void diskCacheKeepsABitmapAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The key holds a slash, which DiskCache turns into an underscore, so a nested asset path
        // must still map to a single file.
        new DiskCache(context).put("dashboard/red.png", bitmap);

        DiskCache again = new DiskCache(context);
        assertTrue(again.contains("dashboard/red.png"));
        assertFalse(again.contains("dashboard/blue.png"));
        Bitmap read = again.get("dashboard/red.png");
        // A width of 4 and red at the far corner (3, 2) show that the PNG round trip kept both the
        // size and the colour.
        assertEquals(4, read.getWidth());
        assertEquals(Color.RED, read.getPixel(3, 2));
    }
}
