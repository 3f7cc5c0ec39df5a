package com.dralanor.coffeeshop.view.autosize;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoSizeImageView extends ImageView {

    private int expectedHeight;
    private int expectedWidth;

    public AutoSizeImageView(Context context) {
        super(context);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void applyAspectRatio() {
        int intrinsicWidth = getDrawable() != null ? getDrawable().getIntrinsicWidth() : expectedWidth;
        int intrinsicHeight = getDrawable() != null ? getDrawable().getIntrinsicHeight() : expectedHeight;
        // Height follows the drawable's aspect ratio, or the expected size when no drawable is
        // set; e.g. width 300 with 400x200 gives 150. A zero width gives a zero or invalid height.
        int measuredHeight = (int) (getMeasuredWidth() * (float) intrinsicHeight / (float) intrinsicWidth);
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only rescales when the parent leaves height open, so fixed or at-most heights are kept
        // as measured.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            applyAspectRatio();
        }
    }

    /**
     * Used only while no drawable is set; both expected values must be set before measuring.
     */
    public void setExpectedHeight(int expectedHeight) {
        this.expectedHeight = expectedHeight;
    }

    public void setExpectedWidth(int expectedWidth) {
        this.expectedWidth = expectedWidth;
    }

}
