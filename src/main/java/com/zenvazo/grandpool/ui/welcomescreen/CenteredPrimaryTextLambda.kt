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
 * Holds one composable text renderer; the shared instance lets callers pass the same object each
 * time instead of building a new one per call.
 */
internal class CenteredPrimaryTextLambda {
    @Composable
    fun BoxScope.renderText(content: VMDTextContent) {
        // Text is centered both in the box and within its own lines, so wrapped text stays
        // centered.
        Text(
                text = content.text,
                modifier = Modifier.align(Alignment.Center),
                color = GPTheme.colors.primary,
                textAlign = TextAlign.Center
        )
    }

    companion object {
        val instance = CenteredPrimaryTextLambda()
    }
}
