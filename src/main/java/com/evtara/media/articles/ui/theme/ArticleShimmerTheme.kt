package com.evtara.media.articles.ui.theme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

@Composable
public fun articleShimmerTheme(): ShimmerTheme {
    val colorShimmerTheme = defaultShimmerTheme
    // One cycle is an 800 ms tween after an 800 ms delay, so the sweep repeats every 1600 ms.
    val shimmerDuration = 800
    val shimmerPlayTime = 800
    // Only the alpha counts here; the shimmer uses these as a mask, so the sweep dims content to
    // 25% at its centre.
    val shimmerShaderColors = listOf(
        Color.Unspecified.copy(alpha = 1.0f),
        Color.Unspecified.copy(alpha = 0.25f),
        Color.Unspecified.copy(alpha = 1.0f),
    )
    return colorShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(shimmerDuration,
                shimmerPlayTime,
                LinearEasing),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(
                500,
                StartOffsetType.FastForward
            )
        ),
        shaderColors = shimmerShaderColors,
        rotation = 25.0f,
    )
}
