package com.zenvazo.grandpool.ui.trade

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Holds one composable lambda so every recomposition passes the same instance instead of
 * allocating a new one. The label draws the text unchanged, padded 20dp sideways and 7dp
 * vertically, using the theme's onPrimary color and 13sp button style.
 */
internal object EmptyTradeButtonTextLambda {
    // Label content of the empty trade view's button
    val instance: @Composable BoxScope.(VMDTextContent) -> Unit = { textContent ->
        Text(
            text = textContent.text,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 7.dp),
            color = GPTheme.colors.onPrimary,
            style = GPTheme.typography.button(13.sp),
        )
    }
}
