package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * An ImageView that draws its image through a matrix: the image is fitted into the view, and a
 * second matrix holds the zoom and pan on top of that fit.
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * Runs the zoom and scroll animation steps.
     */
    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    /**
     * An image set before the view was laid out; it is applied on layout.
     */
    private ImageSetRunnable pending = null;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Sets the image, fitted into the view, with the given zoom and pan matrix (null for none).
     * @param animate whether the image fades in
     */
    public void setImage(Drawable image, Matrix matrix, boolean animate) {
        // Before layout the view has no size to fit into, so the image waits. A later call
        // replaces an earlier pending one.
        if (getWidth() <= 0) {
            pending = new ImageSetRunnable(this, new ImageMatrixState(image, matrix), animate);
            return;
        }

        setImageDrawable(image);
        fit();
        // Reset first, so a null matrix leaves no zoom from the previous image.
        suppMatrix.reset();

        if (matrix != null) {
            suppMatrix.set(matrix);
        }

        apply();

        if (animate) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Cleared before it runs, so it runs once even if it leaves a new pending image.
        if (pending != null) {
            final ImageSetRunnable setImage = pending;
            pending = null;
            setImage.run();
        } else if (changed && getDrawable() != null) {
            fit();
            apply();
        }
    }

    /**
     * Zooms to the given scale about the given point.
     */
    public void zoomTo(float scale, float focusX, float focusY) {
        // The scale is relative: going from 2 to 3 posts 1.5.
        final float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, focusX, focusY);
        // After scaling, the image is pulled back to the centre or against its edges.
        final RectF center = getCenter();
        suppMatrix.postTranslate(center.left, center.top);
        apply();
    }

    /**
     * Moves the image by dx, dy.
     */
    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    /**
     * One step of a pan: moves the image by dx, dy, but no further than its edges allow where it
     * is larger than the view.
     */
    public void panByWithinEdges(float dx, float dy) {
        final RectF r = imageRect();

        if (r == null) {
            return;
        }

        // With a 1000-wide view and an image from -200 to 1300, dx is held between -300 and 200.
        // An image no wider than the view doesn't move sideways.
        dx = (r.width() > getWidth()) ? Math.max(getWidth() - r.right, Math.min(-r.left, dx)) : 0.0f;
        dy = (r.height() > getHeight()) ? Math.max(getHeight() - r.bottom, Math.min(-r.top, dy)) : 0.0f;
        panBy(dx, dy);
    }

    /**
     * @return a rectangle whose left and top are the move that recentres the image: an image
     * smaller than the view is centred, and a larger one leaves no gap at an edge.
     */
    public RectF getCenter() {
        final RectF r = imageRect();
        final RectF result = new RectF();

        if (r != null) {
            result.left = offset(r.left, r.right, getWidth());
            result.top = offset(r.top, r.bottom, getHeight());
        }

        return result;
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // A 600-wide image at 0 in a 1000-wide view moves by 200, to span 200 to 800.
            return (size - (end - start)) / 2.0f - start;
        }

        // A larger image only moves to close a gap: a left edge at 50 moves by -50, a right edge
        // at 900 moves by 100.
        return (start > 0) ? -start : ((end < size) ? size - end : 0.0f);
    }

    /**
     * A zoomed image that reaches past the view's edge scrolls that way, so that a pager holding
     * the view lets a drag pan it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        final RectF r = imageRect();
        // Half a pixel of slack stops rounding at an edge from counting as scrollable.
        return r != null && (direction < 0 ? r.left < -0.5f : r.right > getWidth() + 0.5f);
    }

    /**
     * @return the zoom on top of the fit; 1 when the image just fits.
     */
    public float getScale() {
        suppMatrix.getValues(values);
        // Only the x scale is read; zoomTo always scales both axes alike.
        return values[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return 4.0f;
    }

    private RectF imageRect() {
        final Drawable d = getDrawable();

        if (d == null) {
            return null;
        }

        // The intrinsic size mapped by the full matrix gives the image's place in the view.
        final RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        displayMatrix.mapRect(r);
        return r;
    }

    private void fit() {
        final Drawable d = getDrawable();
        final float w = d.getIntrinsicWidth();
        final float h = d.getIntrinsicHeight();
        // The smaller ratio fits the whole image: 2000x1000 in 1000x1000 gives 0.5, centred with
        // 250 above and below.
        final float scale = Math.min(getWidth() / w, getHeight() / h);
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - w * scale) / 2.0f, (getHeight() - h * scale) / 2.0f);
    }

    private void apply() {
        // The fit comes first, then the zoom and pan in view coordinates.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }
}
