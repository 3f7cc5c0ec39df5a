package ca.talveno.mobile.android.common.utils

import android.graphics.Paint
import android.view.View
import android.widget.TextView

/**
 * Null or empty text hides the view without changing its current text.
 */
fun TextView.setTextOrGone(text: String?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        setText(text)
        visibility = View.VISIBLE
    }
}

fun TextView.setUnderlined(underlined: Boolean) {
    paintFlags = if (underlined) {
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        // Clears only the underline bit and keeps every other paint flag.
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
