/*
 * Robolectric tests of small pieces. An AudioItem must survive a parcel round trip through its
 * CREATOR. A SlidingPanel subclass must accept or refuse show calls as canShow dictates and later
 * slide one view out and detach it. TextPanel is the minimal panel: a stock one-line layout, a
 * bind step that always succeeds, and a switch that decides canShow.
 */
package com.syvotia.mix.the.right.crazy;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallJoinsTest {
    @Test
    public void audioItemComesBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the class name, so reading it back needs a class loader that can
        // find AudioItem and its CREATOR.
        parcel.writeParcelable(new AudioItem(), 0);
        // The position must be rewound first, or readParcelable would start past the data just
        // written.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
    }

    /**
     * A panel that shows a plain text view.
     */
    private static final class TextPanel extends SlidingPanel {
        boolean showable = true;

        @Override
        protected boolean canShow() {
            return showable;
        }

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected boolean bindView(Activity activity, View panelView) {
            return true;
        }
    }

    @Test
    public void slidingPanelShowsAndSlidesOutOnlyWhenItShould() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        TextPanel panel = new TextPanel();

        assertTrue(panel.show(activity, parent, SlideDirection.UP));
        assertTrue(panel.show(activity, parent, SlideDirection.NONE));
        panel.showable = false;
        // The child count of 3 checked later relies on this refused call adding no view.
        assertFalse(panel.show(activity, parent, SlideDirection.DOWN));
        panel.showable = true;
        activity.finish();
        assertTrue(panel.show(activity, parent, SlideDirection.DOWN));
        // The test expects the view at index 0 to be the one that slides out and is removed.
        View sliding = parent.getChildAt(0);

        // After 19.9 s of idle time every panel is still attached and no animation has started on
        // the watched view. The next second must cover the start of the slide, its 500 ms run and
        // the removal that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19900));
        assertEquals(3, parent.getChildCount());
        assertTrue(shadowOf(sliding).getAnimations().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(500, shadowOf(sliding).getAnimations().get(0).getDuration());
        assertEquals(2, parent.getChildCount());
        // The slid view is detached from the parent entirely, not just hidden.
        assertNull(sliding.getParent());
    }
}
