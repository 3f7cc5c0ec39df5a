package ca.talveno.mobile.android.common;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpans {
    /**
     * Wraps the TypefaceSpan constructor that takes a Typeface object rather than a family name.
     */
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
