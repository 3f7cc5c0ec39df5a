package ca.zenvazo.jasper.common.utils

import androidx.annotation.StyleRes
import ca.zenvazo.jasper.JasperButtonStyles
import ca.zenvazo.jasper.R

object StylingUtils {
    @StyleRes
    fun getStyleRes(style: JasperButtonStyles): Int {
        // Exhaustive when, so adding a style constant fails to compile until it is mapped here.
        return when (style) {
            JasperButtonStyles.LIGHT -> R.style.JasperButtonStyles_Light
            JasperButtonStyles.DARK -> R.style.JasperButtonStyles_Dark
        }
    }
}
