package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewWithRatio extends AppCompatImageView {
    private float widthRatio = 1.0f;
    private float heightRatio = 1.0f;

    public ImageViewWithRatio(Context context) {
        super(context);
    }

    public ImageViewWithRatio(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithRatio(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ImageViewWithRatio);

        // Defaults to 1:1 when the attributes are absent. A heightRatio of 0 would make width
        // Infinity and cast it to Integer.MAX_VALUE.
        widthRatio = a.getFloat(R.styleable.ImageViewWithRatio_ratio_width, 1.0f);
        heightRatio = a.getFloat(R.styleable.ImageViewWithRatio_ratio_height, 1.0f);

        setScaleType(ScaleType.FIT_XY);
        setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super.onMeasure is called first so the measured size can be read back and then
        // corrected.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();

        // When width is not EXACTLY, width is derived from height, even if height is not exact
        // either. Example: height 300 with ratio 16:9 gives width (int)(300*16/9) = 533. Height is
        // derived only when width is exact.
        if (widthMode != MeasureSpec.EXACTLY) {
            parentWidth = (int) (parentHeight * (widthRatio / heightRatio));
        } else if (heightMode != MeasureSpec.EXACTLY) {
            parentHeight = (int) (parentWidth * (heightRatio / widthRatio));
        }

        setMeasuredDimension(parentWidth, parentHeight);
    }

    public void setHeightRatio(final float heightRatio) {
        this.heightRatio = heightRatio;
        requestLayout();
    }

    public void setWidthRatio(final float widthRatio) {
        this.widthRatio = widthRatio;
        requestLayout();
    }
}
