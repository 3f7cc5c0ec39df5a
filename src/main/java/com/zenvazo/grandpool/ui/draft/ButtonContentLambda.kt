package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Draws a button's text in the theme's on-primary color with the button typography.
 */
object ButtonContentLambda {

    @Composable
    fun BoxScope.renderButtonContent(content: VMDTextContent) {
        // Only the text of the content is drawn; the color and style come from the theme, not from
        // the content.
        Text(
            text = content.text,
            color = GPTheme.colors.onPrimary,
            style = GPTheme.typography.button()
        )
    }
}
