package com.evtara.media.um.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * The color resource as a view model Color; the alpha byte is dropped, as in the app's own helper.
 */
fun getCommonColorFromResource(context: Context, @ColorRes colorRes: Int): Color {
    val color = ContextCompat.getColor(context, colorRes)
    // ARGB int: 0x80FF8000 becomes (255, 128, 0) and the 0x80 alpha is lost. The 0xFF masks undo
    // the sign extension of shr on negative colors.
    return Color(color shr 16 and 0xFF, color shr 8 and 0xFF, color and 0xFF)
}
