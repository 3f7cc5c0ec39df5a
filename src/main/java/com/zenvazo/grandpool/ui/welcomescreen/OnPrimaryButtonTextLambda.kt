package com.zenvazo.grandpool.ui.welcomescreen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

internal class OnPrimaryButtonTextLambda {
    @Composable
    fun BoxScope.renderText(content: VMDTextContent) {
        // Uses onPrimary color and button typography, so it is meant to sit on a primary-colored
        // button.
        Text(
                text = content.text,
                modifier = Modifier.align(Alignment.Center),
                color = GPTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = GPTheme.typography.button()
        )
    }

    /**
     * Shared instance, so callers reuse one renderer rather than creating one per use.
     */
    companion object {
        val instance = OnPrimaryButtonTextLambda()
    }
}
