package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Center-crop style scaling, but anchored at the top-left corner rather than the center. The image
 * is only ever scaled up, never down.
 */
public class CenterCropStartImageView extends ImageView {

    public CenterCropStartImageView(Context context) {
        super(context);
        configureScaleType();
    }

    public CenterCropStartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureScaleType();
    }

    public CenterCropStartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureScaleType();
    }

    private void configureScaleType() {
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int frameLeft, int frameTop, int frameRight, int frameBottom) {
        if (getDrawable() == null) {
            // No drawable, so we don't need scale or translate
            return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
        }
        final float realW = frameRight - frameLeft;
        final float realH = frameBottom - frameTop;
        final float actW;
        final float actH;
        float scale;

        actW = getDrawable().getIntrinsicWidth();
        actH = getDrawable().getIntrinsicHeight();

        // Scales up just enough to cover both dimensions. Example: a 300x200 view with a 100x100
        // drawable gives scale 3. An image already larger in both dimensions stays at 1 and is
        // cropped right and bottom.
        if (realW > actW || realH > actH) {
            scale = Math.max(realW / actW, realH / actH);
        } else {
            scale = 1.0f;
        }

        Matrix drawableMatrix = this.getImageMatrix();

        // The pivot is (0,0) and there is no translation, so the top-left of the image stays
        // fixed.
        drawableMatrix.setScale(scale, scale, 0, 0);
        setImageMatrix(drawableMatrix);

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
    }
}
