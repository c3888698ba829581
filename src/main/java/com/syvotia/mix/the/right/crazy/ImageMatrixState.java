package com.syvotia.mix.the.right.crazy;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * An image and the matrix to show it with, kept until the view has been laid out.
 */
final class ImageMatrixState {
    final Drawable image;
    private final Matrix matrix;

    ImageMatrixState(Drawable image, Matrix matrix) {
        this.image = image;
        // Kept, not copied, so changes the caller makes to the matrix before layout still apply.
        this.matrix = matrix;
    }

    final Matrix getMatrix() {
        return matrix;
    }
}
