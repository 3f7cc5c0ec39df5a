package com.zenvazo.grandpool.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import kotlin.ranges.coerceIn

@SuppressLint("RememberReturnType")
@Composable
fun GPAnimatedAppBar(
    modifier: Modifier = Modifier,
    viewModel: GPNavBarViewModel,
    scrollableState: LazyListState = rememberLazyListState(),
    minHeight: Dp = 0.dp,
    maxHeight: Dp = 80.dp,
    backgroundColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    scrolledColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    elevationColor: Color = Color.Unspecified,
    tabContent: @Composable (model: VMDContent, alpha: Float) -> Unit = { _, _ -> },
) {
    // Equal heights would make the fade range zero and the alpha division in alphaProvider divide
    // by zero, so they must differ.
    require(minHeight != maxHeight)

    val density = LocalDensity.current
    val minHeightPx = remember(density, minHeight) { with(density) { minHeight.toPx() } }
    val maxHeightPx = remember(maxHeight, density) { with(density) { maxHeight.toPx() } }

    // Keyed on nothing, so the derived state keeps the first scroll state and pixel heights even
    // if later calls pass new ones.
    val alphaState = remember {
        derivedStateOf { alphaProvider(scrollableState, minHeightPx, maxHeightPx) }
    }

    GPAppBar(modifier, viewModel,
        { AppBarTitle(Modifier.alpha(alphaState.alphaValue()), it) }, {}, backgroundColor, scrolledColor, elevationColor,
        { tabContent(it, alphaState.alphaValue()) },
    )
}

/**
 * Title and tab alpha: 0 until the first item scrolls past minHeight, rising linearly to 1 at
 * maxHeight. With min 0px and max 200px, an offset of 50px gives 0.25. Once the first item is off
 * screen the index is above 0 and alpha stays 1.
 */
private fun alphaProvider(scrollableState: LazyListState, minHeightPx: Float, maxHeightPx: Float): Float {
    return if (scrollableState.firstVisibleItemIndex == 0) {
        ((scrollableState.firstVisibleItemScrollOffset - minHeightPx) / (maxHeightPx - minHeightPx)).coerceIn(0f, 1f)
    } else {
        1f
    }
}

/**
 * Reading value inside the title and tab lambdas keeps the scroll-driven read out of the outer
 * composable's body.
 */
private fun State<Float>.alphaValue(): Float {
    return value
}
