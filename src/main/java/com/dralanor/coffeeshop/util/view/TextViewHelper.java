package com.dralanor.coffeeshop.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Helper class for TextView-related tasks.
 */
public class TextViewHelper {
    /**
     * Crossfade text in a TextView.
     *
     * @param textView the TextView.
     * @param newText  the new text.
     * @param duration the total duration. Separated into 2 halves for the fade OUT and the
     *                 fade IN.
     */
    public static void crossfadeText(final TextView textView, final String newText,
                                     final long duration) {
        // Fade text out
        textView.animate().alpha(0.0f).setDuration((long) (duration / 2.0f)).setListener(new
                                                                                                 AnimatorListenerAdapter() {
                                                                                                     // Runs after the fade-out ends, so the text is never
                                                                                                     // swapped while it is still visible.
                                                                                                     // setListener(null) below detaches this listener, so
                                                                                                     // the fade-in does not fire it again.
                                                                                                     @Override
                                                                                                     public void onAnimationEnd(Animator animation) {
                                                                                                         // Change text
                                                                                                         textView.setText(newText);

                                                                                                         // Fade text in
                                                                                                         textView.animate().setDuration(
                                                                                                                 (long) (duration / 2.0f)).alpha(
                                                                                                                 1.0f).setListener(null).start();
                                                                                                     }
                                                                                                 }).start();
    }

    /**
     * Shows the drawable in place of the first "[*]" marker in the string resource. If the string
     * has no marker, one is put in front followed by a space, so the icon always leads the text.
     */
    public static void setSpannableTextViewWithIcon(Context context, TextView textView, @StringRes int textStringResource, @DrawableRes int drawableResourceId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String texte = context.getString(textStringResource);
        // Only the first "[*]" is replaced; any later markers stay as plain text.
        int indexOfSpecialCharacter = texte.indexOf("[*]");

        if (indexOfSpecialCharacter == -1) {
            texte = "[*] " + texte;
            indexOfSpecialCharacter = texte.indexOf("[*]");
        }

        builder.append(texte);

        ImageSpan image = new ImageSpan(context, drawableResourceId, ImageSpan.ALIGN_BASELINE);
        // The span covers exactly the three characters of "[*]", so it ends at index + 3. If the
        // marker's length changes, this constant has to change with it.
        builder.setSpan(image, indexOfSpecialCharacter, indexOfSpecialCharacter + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
