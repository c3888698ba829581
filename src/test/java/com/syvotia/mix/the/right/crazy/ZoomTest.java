/*
 * Tests the viewer photo's touch handling and, separately, MultiTouchDetector. Before each test,
 * openPhoto opens the viewer at index 1 and takes that page's ImageViewTouch. event builds touch
 * events with several pointers at once. shown maps the drawable's bounds through the image matrix
 * into view coordinates, which lets the tests measure zoom and panning. The tests cover double-tap
 * zoom steps, pinch limits, dragging and flinging a zoomed photo through the pager, ignoring a
 * gesture whose down was never seen, and the detector's span and focus values.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
    /**
     * Both fields are set afresh by openPhoto before each test.
     */
    private ViewPager pager;
    private ImageViewTouch photo;

    @Before
    public void openPhoto() throws Exception {
        pager = ViewerTest.open(1);
        photo = (ImageViewTouch) ViewerTest.page(pager, 1).findViewById(R.id.photo);
    }

    /**
     * A touch event with a pointer at each x, y pair.
     */
    static MotionEvent event(int action, float... xy) {
        // xy holds x, y pairs. Integer division drops an odd trailing value.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];

        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0, 1, …, so each pointer's index and id match.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }

        long now = SystemClock.uptimeMillis();
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, device 0, edge flags 0, the touchscreen source and flags 0.
        return MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * The pointer index 1 is packed above the action bits, making these the events for the second
     * finger going down and up.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private RectF shown() {
        // The drawable's intrinsic bounds are mapped through the image matrix to get the photo's
        // rectangle on screen.
        RectF r = new RectF(0, 0, photo.getDrawable().getIntrinsicWidth(), photo.getDrawable().getIntrinsicHeight());
        photo.getImageMatrix().mapRect(r);
        return r;
    }

    private void doubleTap(float x, float y) {
        // Each touch advances the clock by 50 ms, so the two taps come within about 150 ms of each
        // other.
        for (int i = 0; i < 2; i++) {
            ViewerTest.touch(photo, MotionEvent.ACTION_DOWN, x, y);
            ViewerTest.touch(photo, MotionEvent.ACTION_UP, x, y);
        }
    }

    @Test
    public void doubleTapZoomsInAboutThePointThenBackOut() {
        float y = photo.getHeight() / 2.0f;
        // The screen point (100, y) is mapped back into image coordinates before zooming. Mapping
        // it forward after the zoom must land on the same screen spot, which shows that the zoom
        // is centred on the tap.
        float[] point = {100, y};
        Matrix inverse = new Matrix();
        photo.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);

        doubleTap(100, y);
        assertEquals(2.0f, photo.getScale(), 0.001f);
        photo.getImageMatrix().mapPoints(point);
        assertEquals(100, point[0], 0.5f);
        assertEquals(y, point[1], 0.5f);

        // Successive double taps step the scale from 1 to 2, then to getMaxZoom, then back to 1.
        doubleTap(100, y);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
        doubleTap(100, y);
        assertEquals(1.0f, photo.getScale(), 0.001f);
    }

    @Test
    public void pinchZoomsWithinItsBounds() {
        float x = photo.getWidth() / 2.0f;
        float y = photo.getHeight() / 2.0f;
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x - 50, y));
        // The fingers start 100 pixels apart. Spreading them to 150 gives a scale of 150 / 100 =
        // 1.5. Spreading them to 1500 would give 15, which is held at the maximum zoom.
        photo.dispatchTouchEvent(event(SECOND_DOWN, x - 50, y, x + 50, y));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x - 75, y, x + 75, y));
        assertEquals(1.5f, photo.getScale(), 0.001f);
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x - 750, y, x + 750, y));
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
        // Closing the fingers to 20 apart would shrink the scale far below 1, but it stops at 0.9,
        // the lower bound this test expects.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x - 10, y, x + 10, y));
        assertEquals(0.9f, photo.getScale(), 0.001f);
        photo.dispatchTouchEvent(event(SECOND_UP, x - 10, y, x + 10, y));
        assertFalse(photo.multiTouchDetector.isInProgress());
    }

    @Test
    public void dragPansAZoomedPhotoAndTheFlingEndsWithinItsEdges() {
        float y = photo.getHeight() / 2.0f;
        // Zooming to 2 about the centre makes the photo wider than the view, so it can be panned.
        doubleTap(photo.getWidth() / 2.0f, y);
        float left = shown().left;

        // Events go to the pager, not to the photo, so a zoomed photo must take the drag instead
        // of the pager turning the page.
        ViewerTest.touch(pager, MotionEvent.ACTION_DOWN, 200, y);
        ViewerTest.touch(pager, MotionEvent.ACTION_MOVE, 150, y);
        ViewerTest.touch(pager, MotionEvent.ACTION_MOVE, 100, y);
        // A 100-pixel drag to the left moves the photo's left edge 100 pixels left.
        assertEquals(left - 100, shown().left, 0.5f);

        ViewerTest.touch(pager, MotionEvent.ACTION_UP, 100, y);
        assertEquals(1, pager.getCurrentItem());
        RectF r = shown();
        // The release flings the photo further left. It stops with its right edge at the view's
        // right edge, and the page stays at 1.
        assertTrue(r.left < left - 100);
        assertEquals(photo.getWidth(), r.right, 0.5f);
    }

    @Test
    public void aFlingWhoseDownWasNotSeenIsIgnored() {
        float y = photo.getHeight() / 2.0f;
        float left = shown().left;
        // No down event precedes these moves, so the release must not pan or fling the photo.
        ViewerTest.touch(photo, MotionEvent.ACTION_MOVE, 200, y);
        ViewerTest.touch(photo, MotionEvent.ACTION_MOVE, 100, y);
        ViewerTest.touch(photo, MotionEvent.ACTION_UP, 0, y);
        assertEquals(left, shown().left, 0.5f);
    }

    @Test
    public void multiTouchDetectorStartsUpdatesAndEndsAGesture() {
        final List<Float> spans = new ArrayList<>();
        // Each callback records the previous span, the current span and focusX.
        MultiTouchDetector detector = new MultiTouchDetector(RuntimeEnvironment.getApplication(), new MultiTouchListener() {
            @Override
            public boolean onMultiTouch(MultiTouchDetector d) {
                spans.add(d.getPreviousSpan());
                spans.add(d.getCurrentSpan());
                spans.add(d.focusX);
                return true;
            }
        });

        assertFalse(detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0)));
        // The span is the distance between the two fingers: 50 for (0,0) and (30,40). Starting the
        // gesture does not call the listener.
        assertTrue(detector.onTouchEvent(event(SECOND_DOWN, 0, 0, 30, 40)));
        assertTrue(detector.isInProgress());
        // The span becomes 100 and the focus x is 30, halfway between 0 and 60, so the listener
        // records 50, 100, 30.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 60, 80));
        // The span becomes 10 and the focus x is 0, so the listener records 100, 10, 0.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 10));
        assertEquals(List.of(50f, 100f, 30f, 100f, 10f, 0f), spans);
        // Lifting the second finger returns false and ends the gesture.
        assertFalse(detector.onTouchEvent(event(SECOND_UP, 0, 0, 0, 10)));
        assertFalse(detector.isInProgress());
    }
}
