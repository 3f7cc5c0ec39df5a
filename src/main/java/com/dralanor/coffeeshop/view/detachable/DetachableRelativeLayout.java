package com.dralanor.coffeeshop.view.detachable;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Keeps the layout params of the last child passed to detachViewFromParent, so
 * reattachViewToParent can attach the child again with the same params. Only one set is held, so a
 * second detach overwrites the first.
 */
public class DetachableRelativeLayout extends RelativeLayout {

    public interface DetachableListener {
        void onViewDetached(View detachedView);

        void onViewAttached(View reattachedView);
    }

    private DetachableListener detachableListener;
    private ViewGroup.LayoutParams detachedLayoutParams;

    public DetachableRelativeLayout(Context context) {
        super(context);
    }

    public DetachableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetachableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds params that place a view at the spot viewToDetach occupies on screen, relative to
     * container. Both rects are visible screen rects. For example, a view at left 120 in a
     * container at left 20 gives leftMargin 100. A clipped view gives only its visible size.
     */
    public static RelativeLayout.LayoutParams generateLayoutParams(View viewToDetach, View container) {
        Rect viewToDetachBounds = new Rect();
        viewToDetach.getGlobalVisibleRect(viewToDetachBounds);
        Rect containerBounds = new Rect();
        container.getGlobalVisibleRect(containerBounds);

        // The MATCH_PARENT values are replaced just below by the visible width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = viewToDetachBounds.left - containerBounds.left;
        layoutParams.topMargin = viewToDetachBounds.top - containerBounds.top;
        layoutParams.width = viewToDetachBounds.width();
        layoutParams.height = viewToDetachBounds.height();

        return layoutParams;
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
        requestLayout();
        invalidate();
        if (detachableListener != null) {
            detachableListener.onViewAttached(child);
        }
    }

    @Override
    public void detachViewFromParent(View child) {
        super.detachViewFromParent(child);
        requestLayout();
        invalidate();
        // Read after super has detached the child. The child keeps its params, and
        // reattachViewToParent needs them.
        detachedLayoutParams = child.getLayoutParams();
        if (detachableListener != null) {
            detachableListener.onViewDetached(child);
        }
    }

    public void reattachViewToParent(View child, int index) {
        if (detachedLayoutParams == null) {
            throw new IllegalStateException("Cannot call reattachViewToParent without calling detachViewFromParent first");
        }

        // attachViewToParent notifies the listener itself, and the call below notifies it again.
        attachViewToParent(child, index, detachedLayoutParams);
        // Cleared so that a reattach without a new detach throws.
        detachedLayoutParams = null;
        if (detachableListener != null) {
            detachableListener.onViewAttached(child);
        }
    }

    public void setDetachableListener(DetachableListener detachableListener) {
        this.detachableListener = detachableListener;
    }
}
