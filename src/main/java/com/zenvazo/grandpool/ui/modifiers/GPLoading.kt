package com.zenvazo.grandpool.ui.modifiers

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.resource.GPTheme
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Draws a shimmering placeholder while loading, and otherwise applies notLoadingModifierBlock,
 * which defaults to leaving the modifier unchanged. Width and height are only forced while
 * loading.
 */
fun Modifier.loadingPlaceholder(
    isLoading: Boolean,
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape = RoundedCornerShape(6.dp),
    notLoadingModifierBlock: @Composable Modifier.() -> Modifier = { this },
) = composed {
    if (isLoading) {
        var modifier = this.placeholder(
            visible = true,
            color = GPTheme.colors.loading,
            shape = shape,
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = GPTheme.colors.loadingShimmer,
            ),
        )
        
        // requiredWidth overrides incoming constraints, so the skeleton keeps this size even when
        // the parent is narrower; a null width leaves sizing to the content.
        width?.let {
            modifier = modifier.requiredWidth(it)
        }
        
        height?.let {
            modifier = modifier.requiredHeight(it)
        }
        
        modifier
    } else {
        notLoadingModifierBlock()
    }
}
