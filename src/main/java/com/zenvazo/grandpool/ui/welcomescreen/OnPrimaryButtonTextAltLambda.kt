package com.zenvazo.grandpool.ui.welcomescreen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Renders the same way as OnPrimaryButtonTextLambda; kept as a separate class so either can change
 * without affecting the other.
 */
internal class OnPrimaryButtonTextAltLambda {
    @Composable
    fun BoxScope.renderText(content: VMDTextContent) {
        Text(
                text = content.text,
                modifier = Modifier.align(Alignment.Center),
                color = GPTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = GPTheme.typography.button()
        )
    }

    /**
     * Shared instance, so callers reuse one renderer object.
     */
    companion object {
        val instance = OnPrimaryButtonTextAltLambda()
    }
}
