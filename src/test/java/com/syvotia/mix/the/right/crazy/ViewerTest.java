/*
 * Robolectric tests and helpers for the photo viewer, which other tests reuse to reach it. open
 * clicks a gallery cell, builds the content activity from the intent that the click started, and
 * waits for its photos; page finds the view of one pager position; touch sends one event and then
 * lets 50 ms of main-looper time run. The test checks the opened page's text and photo, drags the
 * pager one page forward, and taps the photo to hide the captions.
 */
package com.syvotia.mix.the.right.crazy;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * Opens the viewer as a tap on the gallery's cell does, and waits for the loaded pages' photos.
     */
    static ViewPager open(int index) throws Exception {
        Gallery54784 gallery = GalleryTest.open();
        GridView grid = GalleryTest.grid(gallery);
        // Position and id are both the index. Under Robolectric the click only records the intent,
        // so the next line takes it from the gallery's shadow rather than a real start.
        grid.performItemClick(grid.getChildAt(index), index, index);
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        Gallery54784_Content content = Robolectric.buildActivity(Gallery54784_Content.class, intent).setup().get();
        // Start.screen idles the main looper until every shown image view holds a drawable, for at
        // most five seconds, so the photos are set before the pager is returned.
        Start.screen(content);
        // Expects the pager to be the activity's only content view.
        return (ViewPager) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The view of the page that shows the given photo.
     */
    static View page(ViewPager pager, int position) {
        return ((ContentPagerAdapter) pager.getAdapter()).getExistingFragment(position).getView();
    }

    /**
     * Sends a one-finger touch event at x, y to the view, and runs what it posts.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Idling for 50 ms runs posts that are due within that time and advances the clock, so
        // each later event is stamped 50 ms after this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void showsThePhotoWithItsTextSwipesAndATapHidesTheText() throws Exception {
        ViewPager pager = open(1);
        assertEquals(1, pager.getCurrentItem());
        View page = page(pager, 1);
        assertEquals("Green", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("A green photo", ((TextView) page.findViewById(R.id.caption)).getText().toString());
        assertEquals(1, GalleryTest.colourOf((ImageViewTouch) page.findViewById(R.id.photo)));

        // The drag starts at x 300 and moves left in 40-pixel steps through 260, 220 … 20, which
        // is seven moves covering 280 pixels in all.
        int y = pager.getHeight() / 2;
        touch(pager, MotionEvent.ACTION_DOWN, 300, y);
        for (int x = 260; x >= 20; x -= 40) {
            touch(pager, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(pager, MotionEvent.ACTION_UP, 20, y);
        // A leftward drag of that length pages forward from item 1 to item 2.
        assertEquals(2, pager.getCurrentItem());
        // Waits again so the new page's photo is loaded before its colour is checked.
        Start.screen((android.app.Activity) pager.getContext());
        assertEquals(2, GalleryTest.colourOf((ImageViewTouch) page(pager, 2).findViewById(R.id.photo)));

        View photo = page(pager, 2).findViewById(R.id.photo);
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_UP, 100, 100);
        // Gives delayed work after the tap half a second to run before the captions are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, page(pager, 2).findViewById(R.id.caption).getVisibility());
        // The caption on page 1 is hidden too, so a tap hides the text on every existing page, not
        // only on the tapped one.
        assertEquals(View.GONE, page(pager, 1).findViewById(R.id.caption).getVisibility());
    }
}
