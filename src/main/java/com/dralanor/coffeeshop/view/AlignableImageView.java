package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlignableImageView extends ImageView {
    private int alignment = 0;

    public AlignableImageView(Context context) {
        super(context);
    }

    public AlignableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Works out a matrix that scales the image up only when it is smaller than the view in some
     * dimension, then places it with the given alignment. Example: a 100x50 image in a 200x200
     * view gives scale max(2, 4) = 4, which yields 400x200 and an X surplus of -200.
     */
    private void alignImage(int imgViewW, int imgViewH, int imgW, int imgH) {
        final Matrix matrix = getImageMatrix();

        float scaleX, scaleY, scale, redundantXSpace, redundantYSpace;

        // Step 1 - calculate the scale for width/height
        if (imgH >= imgViewH && imgW >= imgViewW) {
            scale = 1.0f;
        } else {
            // Image is smaller than the view in at least one dimension
            scaleX = (float) imgViewW / (float) imgW;
            scaleY = (float) imgViewH / (float) imgH;
            scale = Math.max(scaleX, scaleY);
        }

        float dx;
        float dy;

        // The surplus goes negative when the scaled image overflows the view. A negative dx or dy
        // shifts the image left or up, which crops it. Casting to int truncates the scaled size
        // first.
        redundantYSpace = imgViewH - (int) (scale * imgH);
        redundantXSpace = imgViewW - (int) (scale * imgW);

        // Numbers line up with setImageAlignement: 1 is top, 2 left, 3 bottom-right, 4 bottom, 5
        // right, 6 bottom-left, 7 top-right. Any other value, including 8 and the initial 0, pins
        // the image to the top-left corner.
        switch (alignment) {
            case 1: // TOP
                dx = redundantXSpace * .5f;
                dy = 0;
                break;
            case 2: // LEFT
                dx = 0;
                dy = redundantYSpace * .5f;
                break;
            case 3: // BOTTOM_RIGHT
                dx = redundantXSpace;
                dy = redundantYSpace;
                break;
            case 4: // BOTTOM_CENTER
                dx = redundantXSpace * .5f;
                dy = redundantYSpace;
                break;
            case 5: // RIGHT
                dx = redundantXSpace;
                dy = redundantYSpace * .5f;
                break;
            case 6: // BOTTOM_LEFT
                dx = 0;
                dy = redundantYSpace;
                break;
            case 7: // TOP_RIGHT
                dx = redundantXSpace;
                dy = 0;
                break;
            default:
                dx = 0;
                dy = 0;
                break;
        }

        // The matrix only reaches the drawing when the scale type is MATRIX, which
        // setImageAlignement sets for the aligned modes.
        if (matrix != null) {
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Alignment runs here because this is the first point where the frame size is known. It
     * happens before super.setFrame, so the matrix is already in place when the frame is applied.
     */
    @Override
    protected boolean setFrame(int frameLeft, int frameTop, int frameRight, int frameBottom) {
        // The size of the view is known at this point so we can align the image accordingly
        Drawable drawable = getDrawable();

        if (drawable != null) {
            // Drawable exists, so we align the image based on the current alignment

            alignImage(frameRight - frameLeft, frameBottom - frameTop,
                    drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
    }

    /**
     * Matching ignores case. An unknown mode changes nothing. Changing alignment later does not
     * realign the image until the next setFrame.
     */
    public void setImageAlignement(String mode) {
        if ("aspectFit".equalsIgnoreCase(mode)) {
            setScaleType(ScaleType.FIT_CENTER);
        } else if ("aspectFill".equalsIgnoreCase(mode)) {
            setScaleType(ScaleType.CENTER_CROP);
        } else if ("top".equalsIgnoreCase(mode)) { // TOP_CENTER
            setScaleType(ScaleType.MATRIX);
            setAlignment(1);
        } else if ("left".equalsIgnoreCase(mode)) { // CENTER_LEFT
            setScaleType(ScaleType.MATRIX);
            setAlignment(2);
        } else if ("bottom".equalsIgnoreCase(mode)) { // BOTTOM_CENTER
            setScaleType(ScaleType.MATRIX);
            setAlignment(4);
        } else if ("right".equalsIgnoreCase(mode)) { // CENTER_RIGHT
            setScaleType(ScaleType.MATRIX);
            setAlignment(5);
        } else if ("bottomLeft".equalsIgnoreCase(mode)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(6);
        } else if ("bottomRight".equalsIgnoreCase(mode)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(3);
        } else if ("topRight".equalsIgnoreCase(mode)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(7);
        } else if ("topLeft".equalsIgnoreCase(mode)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(8);
        }
    }
}
