package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAnimatedAppBar
import com.zenvazo.grandpool.viewmodel.home.GPHomeNavBarContent
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Negative so the content starts to the left of its resting position; scaled by (1 - fraction) in
 * HomeAppBarContent.
 */
private val APP_BAR_OFFSET = -20.dp

/**
 * Default state is a fresh list state, so the bar reacts to scrolling only when the caller passes
 * the state of the list it sits over.
 */
@Composable
fun GPHomeAppBar(
    modifier: Modifier = Modifier,
    viewModel: GPNavBarViewModel,
    state: LazyListState = rememberLazyListState(),
) {
    GPAnimatedAppBar(
        modifier = modifier,
        viewModel = viewModel,
        scrollableState = state,
        elevationColor = GPTheme.colors.onAppBarDarkBackgroundColor
    ) { content, fraction ->
        renderContent(content, fraction)
    }
}

@Composable
internal fun HomeAppBarContent(
    content: GPHomeNavBarContent,
    fraction: Float
) {
    // The row slides in from the left while fading in: at fraction 0 it sits 20dp left and is
    // invisible, at fraction 0.5 it is offset -10dp at half alpha, and at fraction 1 it rests in
    // place fully opaque.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 12.dp)
            .absoluteOffset(
                x = APP_BAR_OFFSET * (1 - fraction)
            )
            .alpha(fraction),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Observed as state so a change to the thumbnail view model, including its hidden flag,
        // recomposes this row.
        val thumbnail by content.thumbnail.observeAsState()

        // When the thumbnail is hidden, no circle is drawn and the rank text moves to the row's
        // start, keeping only its own 4dp padding.
        if (!thumbnail.isHidden) {
            Box(
                Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .background(GPTheme.colors.primary, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // Text is centered inside the 24dp circle regardless of the box's TopStart default
                // alignment.
                VMDText(
                    modifier = Modifier.align(Alignment.Center),
                    viewModel = thumbnail,
                    color = GPTheme.colors.onPrimary,
                    style = TextStyle(
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GPFonts.alternate
                    ),
                )
            }
        }

        VMDText(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 4.dp),
            viewModel = content.currentRank,
            color = GPTheme.colors.onDarkBackground,
            style = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
            )
        )
    }
}
