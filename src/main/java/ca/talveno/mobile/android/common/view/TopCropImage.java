package ca.talveno.mobile.android.common.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image element that maps the top-left part of its drawable onto its frame.
 */
public class TopCropImage extends AppCompatImageView {

    public TopCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureMatrixScaleType();
    }

    private void configureMatrixScaleType() {
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Matrix matrix = getImageMatrix();

        // The frame is given in parent coordinates, so its size is the difference of the edges.
        int viewWidth = r - l;
        int viewHeight = b - t;

        RectF drawableRect;

        Drawable drawable;

        // The background is used when no image drawable is set, so a background-only view is still
        // mapped.
        if (getDrawable() != null) {
            drawable = getDrawable();
        } else {
            drawable = getBackground();
        }

        if (drawable != null) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            // Clamping to the view size keeps only the top-left part of a larger drawable, e.g. a
            // 800x600 drawable in a 400x300 frame maps its 400x300 corner.
            int drawableWidthAdj = Math.min(drawableWidth, viewWidth);
            int drawableHeightAdj = Math.min(drawableHeight, viewHeight);

            drawableRect = new RectF(0, 0, drawableWidthAdj, drawableHeightAdj);
        } else {
            // With no drawable the source rect equals the frame size, so the mapping is the
            // identity.
            drawableRect = new RectF(0, 0, viewWidth, viewHeight);
        }

        // FILL stretches the source rect to the whole frame without keeping aspect ratio.
        matrix.setRectToRect(drawableRect, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);

        // The matrix is set before the superclass lays out the frame.
        return super.setFrame(l, t, r, b);
    }
}
