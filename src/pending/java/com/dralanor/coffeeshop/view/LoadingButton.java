package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dralanor.coffeeshop.view.auto.AutoAlphaFrameLayout;

import java.util.Locale;

public class LoadingButton extends AutoAlphaFrameLayout {
    protected TextView button;
    protected Drawable backgroundDrawable;
    protected float textSize;
    protected ColorStateList textColor;
    protected CharSequence text;
    protected ProgressBar spinner;

    protected Drawable[] compoundDrawables;

    @ColorInt
    protected int spinnerTint;

    /**
     * This constructor has no attributes, so every styled value takes its default.
     */
    public LoadingButton(Context context) {
        super(context);
        init(null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ProgressBar getSpinner() {
        return spinner;
    }

    public TextView getTextView() {
        return button;
    }

    protected void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading_button, this);

        button = (TextView) findViewById(R.id.loading_button_button);
        spinner = (ProgressBar) findViewById(R.id.loading_button_spinner);

        setClickable(true);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingButton);

        try {
            backgroundDrawable = a.getDrawable(R.styleable.LoadingButton_loadingBtnBackground);
            // If loadingBtnText references a resource, that id wins. Otherwise the literal string
            // is used, which may be null.
            int textIdRes = a.getResourceId(R.styleable.LoadingButton_loadingBtnText, -1);
            String text = a.getString(R.styleable.LoadingButton_loadingBtnText);
            textColor = a.getColorStateList(R.styleable.LoadingButton_loadingBtnTextColor);
            textSize = a.getDimension(R.styleable.LoadingButton_loadingBtnTextSize, -1);
            boolean textAllCaps = a.getBoolean(R.styleable.LoadingButton_loadingBtnTextAllCaps, false);

            setAutoAlphaEnabled(a.getBoolean(R.styleable.LoadingButton_loadingBtnAutoAlphaEnabled, false));

            // Integer.MAX_VALUE stands for "not set", so that tint is only applied when the
            // attribute is present. A color whose int equals that value cannot be chosen through
            // XML.
            spinnerTint = a.getColor(R.styleable.LoadingButton_loadingBtnSpinnerTint, Integer.MAX_VALUE);

            if (backgroundDrawable != null) {
                // The background moves to this container and the inner TextView's own background
                // is cleared, so only one background is drawn.
                setBackgroundDrawable(backgroundDrawable);
                button.setBackgroundDrawable(null);
            }

            if (textIdRes != -1) {
                setText(textIdRes);
            } else {
                setText(text);
            }

            if (textColor != null) {
                button.setTextColor(textColor);
            }

            if (textSize != -1) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            if (textAllCaps) {
                button.setTransformationMethod(new AllCapsTransformationMethod(getContext()));
            }

            if (spinnerTint != Integer.MAX_VALUE) {
                spinner.getIndeterminateDrawable().setColorFilter(spinnerTint, PorterDuff.Mode.SRC_ATOP);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            a.recycle();
        }
    }

    public void setText(int resid) {
        setText(getContext().getString(resid));
    }

    public void setTextColor(ColorStateList colors) {
        textColor = colors;
        button.setTextColor(colors);
    }

    public void setText(CharSequence txt) {
        // text keeps the real label so that setLoading(false) can restore it after loading blanked
        // the TextView.
        text = txt;

        button.setText(txt);
    }

    public void setTextColor(@ColorInt int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is frozen and thawed, not its children's. This keeps the
        // inner TextView from restoring stale text over the label.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState. Only the field is
        // restored; the TextView is not updated here.
        Bundle customState = (Bundle) state;

        super.onRestoreInstanceState(customState.getParcelable("superState"));

        text = customState.getCharSequence("text");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle customState = new Bundle();

        customState.putParcelable("superState", super.onSaveInstanceState());
        customState.putCharSequence("text", text);

        return customState;
    }

    /**
     * @see android.widget.TextView#setCompoundDrawablePadding(int padding)
     */
    public void setCompoundDrawablePadding(int padding) {
        button.setCompoundDrawablePadding(padding);
    }

    /**
     * @see android.widget.TextView#setCompoundDrawablesWithIntrinsicBounds(Drawable, Drawable,
     * Drawable, Drawable)
     */
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left,
                                                        @Nullable Drawable top,
                                                        @Nullable Drawable right,
                                                        @Nullable Drawable bottom) {
        button.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // The drawables are kept so that setLoading(false) can put them back after loading clears
        // them. Drawables set directly on getTextView() are not remembered.
        compoundDrawables = button.getCompoundDrawables();
    }

    public void setLoading(boolean loading) {
        if (loading) {
            // During loading the label and icons are hidden and clicks are turned off, leaving the
            // spinner as the only content.
            button.setText("");
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setEnabled(false);
            spinner.setVisibility(VISIBLE);
        } else {
            if (compoundDrawables != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0],
                        compoundDrawables[1],
                        compoundDrawables[2],
                        compoundDrawables[3]);
            }
            button.setText(text);
            setEnabled(true);
            spinner.setVisibility(GONE);
        }
    }

    public void setSpinnerTint(@ColorInt int tint) {
        spinnerTint = tint;
        spinner.getIndeterminateDrawable().setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
    }

    public void setTextSize(int unit, float size) {
        textSize = size;
        button.setTextSize(unit, size);
    }

    public void setTypeface(Typeface tf) {
        button.setTypeface(tf);
    }

    protected static class AllCapsTransformationMethod implements TransformationMethod {
        private Locale locale;

        public AllCapsTransformationMethod(Context context) {
            // Uppercasing uses the locale captured when the view was built, so it does not follow
            // later locale changes.
            locale = context.getResources().getConfiguration().locale;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return source != null ? source.toString().toUpperCase(locale) : null;
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                                   int direction, Rect previouslyFocusedRect) {
        }
    }
}
