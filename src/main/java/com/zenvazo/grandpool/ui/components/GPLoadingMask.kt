package com.zenvazo.grandpool.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.zenvazo.grandpool.ui.modifiers.gesturesDisabled
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/**
 * Wraps content and blocks touch input on it while the loading view model reports loading.
 */
@Composable
fun GPLoadingMask(modifier: Modifier = Modifier, viewModel: VMDLoadingViewModel, content: @Composable () -> Unit) {
    val isLoading by viewModel.observeAsState(VMDLoadingViewModel::isLoading)
    // Gestures are disabled on the whole box, so the content stays visible but cannot be used
    // during loading.
    Box(modifier = modifier.gesturesDisabled(isLoading)) {
        content()
        // The crossfade follows the loading state but renders nothing for either state.
        Crossfade(targetState = isLoading) {
        }
    }
}
