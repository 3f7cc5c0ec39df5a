package com.evtara.media.articles.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.evtara.media.articles.ui.components.PauseableScope
import com.evtara.media.articles.viewmodel.main.AcMainViewModel
import com.evtara.media.player.android.JasperMiniControllerView

@Composable
fun AcMainContent(viewModel: AcMainViewModel) {
    // Starts at 0, so the content has no bottom padding until the first measurement, then
    // recomposes. A mini controller 168 px tall at density 2.0 gives 84.dp.
    val miniControllerHeightState = remember { mutableIntStateOf(0) }
    // Measured mini controller height in pixels, converted to dp to pad the main content
    val miniControllerHeightDp = Dp(miniControllerHeightState.intValue / LocalDensity.current.density)
    PauseableScope {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Bottom padding keeps the last items from being hidden behind the overlaid mini
            // controller.
            MainContent(viewModel, miniControllerPaddingModifier = Modifier.padding(bottom = miniControllerHeightDp))
            // Drawn after MainContent, so it sits on top at the bottom edge. Its measured height
            // includes the navigation bar padding, since onSizeChanged comes after that padding in
            // the chain.
            JasperMiniControllerView(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                    .onSizeChanged { size -> miniControllerHeightState.intValue = size.height }
            )
        }
    }
}
