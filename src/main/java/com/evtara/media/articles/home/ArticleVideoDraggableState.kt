@file:OptIn(ExperimentalFoundationApi::class)

package com.evtara.media.articles.home

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ca.zenvazo.jasper.player.JasperPlayerState
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.player.android.JasperComposePlayerState
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun rememberVideoDraggableState(jasperComposePlayerState: JasperComposePlayerState, stayCollapsed: Boolean): AnchoredDraggableState<MiniPlayerState> {
    // A fling faster than 100 dp per second, in pixels, settles on the next anchor wherever the
    // drag stopped.
    val closeVelocity = with(LocalDensity.current) { 100.dp.toPx() }
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    val screenWidth = configuration.screenWidthDp
    val dimensions = ArticleTheme.dimensions
    // The smaller of the two limits wins. For example, 800 dp tall with a 0.5 ratio gives 400, and
    // 360 dp wide with a 16/9 aspect gives 202.5, so 202.5 dp is used.
    val targetHeight =
        minOf(screenHeight * dimensions.carouselMaxHeightRatio, screenWidth / dimensions.carouselAspectRatio)
    val expandedHeight = with(LocalDensity.current) { targetHeight.dp.toPx() }
    val collapsedHeight = with(LocalDensity.current) { ARTICLE_VIDEO_COLLAPSED_HEIGHT.toPx() }
    val initialValue = MiniPlayerState.EXPANDED
    // A slow drag settles on the next anchor only once it passes half the gap between the two
    // anchors.
    val positionalThreshold = { distance: Float -> distance * 0.5f }
    val velocityThreshold: () -> Float = { closeVelocity }
    val animationSpec = tween<Float>()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    val draggableState = rememberDraggableState(
        initialValue = initialValue,
        positionalThreshold = positionalThreshold,
        velocityThreshold = velocityThreshold,
        snapAnimationSpec = animationSpec,
        decayAnimationSpec = decayAnimationSpec,
        init = {
            updatePlayerAnchors(
                playerState = JasperPlayerState.NOT_SET,
                stayCollapsed = stayCollapsed,
                collapsedHeight = collapsedHeight,
                expandedHeight = expandedHeight,
            )
        },
    )

    // Both keys restart collection, so a change to stayCollapsed rebuilds the anchors for the
    // current player state.
    LaunchedEffect(jasperComposePlayerState, stayCollapsed) {
        // snapshotFlow emits the current state on first collection, so the anchors are corrected
        // straight away.
        snapshotFlow { jasperComposePlayerState.playerState }
            .distinctUntilChanged()
            .collect { state ->
                draggableState.updatePlayerAnchors(
                    playerState = state,
                    stayCollapsed = stayCollapsed,
                    collapsedHeight = collapsedHeight,
                    expandedHeight = expandedHeight,
                )
            }
    }

    return draggableState
}

@Composable
private fun <T : Any> rememberDraggableState(
    initialValue: T,
    positionalThreshold: (totalDistance: Float) -> Float,
    velocityThreshold: () -> Float,
    snapAnimationSpec: AnimationSpec<Float>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    confirmValueChange: (T) -> Boolean = { true },
    init: AnchoredDraggableState<T>.() -> Unit,
): AnchoredDraggableState<T> {
    // Only the current value is saved; anchors are rebuilt by init on restore.
    val saver = Saver<AnchoredDraggableState<T>, T>(
        save = { it.currentValue },
        restore = {
            AnchoredDraggableState(
                it,
                positionalThreshold,
                velocityThreshold,
                snapAnimationSpec,
                decayAnimationSpec,
                confirmValueChange,
            ).apply(init)
        },
    )
    // The saver restores only the saved value, with anchors from this composition's heights.
    return rememberSaveable(saver = saver) {
        AnchoredDraggableState(
            initialValue,
            positionalThreshold,
            velocityThreshold,
            snapAnimationSpec,
            decayAnimationSpec,
            confirmValueChange,
        ).apply(init)
    }
}

// The collapsed anchor drops to 0 when the player state does not allow collapsing.
private fun AnchoredDraggableState<MiniPlayerState>.updatePlayerAnchors(
    playerState: JasperPlayerState,
    stayCollapsed: Boolean,
    collapsedHeight: Float,
    expandedHeight: Float,
) {
    updateAnchors(
        DraggableAnchors {
            val canCollapse = playerState.canCollapse(stayCollapsed)
            MiniPlayerState.HIDDEN_OR_COLLAPSED at if (!canCollapse) 0f else collapsedHeight
            MiniPlayerState.EXPANDED at expandedHeight
        },
    )
}
