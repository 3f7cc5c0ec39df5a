package com.zenvazo.grandpool.ui.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonContent
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonStyle

/**
 * Renders a dialog button's text, colored according to the button style.
 */
internal object GPDialogButtonTextLambda {

    @Composable
    fun BoxScope.renderButtonText(content: GPDialogButtonContent) {
        // Size is fixed at 13 sp for every style; only the color depends on the style.
        Text(
            text = content.text,
            style = GPTheme.typography.button(13.sp),
            color = when (content.style) {
                GPDialogButtonStyle.BORDER -> GPTheme.colors.primary
                // FILL uses onPrimary, which is meant to be read against a primary-colored fill.
                GPDialogButtonStyle.FILL -> GPTheme.colors.onPrimary
            }
        )
    }
}
