package com.zenvazo.grandpool.ui.createpooler

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.resource.UMTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Renders a button label in the theme's label style, recolored with the error color on background.
 */
internal object CreatePoolerButtonTextLambda {
    @Composable
    fun BoxScope.renderButtonText(field: VMDTextContent) {
        Text(
            text = field.text,
            style = UMTheme.typography.labelText.copy(color = UMTheme.colors.onBackgroundError)
        )
    }
}
