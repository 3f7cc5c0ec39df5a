package com.dralanor.trikot.viewmodels.declarative.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel

/**
 * Tells the view model when its screen appears (resumed) and disappears (paused, or left while
 * shown), then draws content.
 */
@Composable
fun VMDLifecycleView(viewModel: VMDLifecycleViewModel, content: @Composable () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        // isShown keeps onAppear and onDisappear paired. A repeated resume, a repeated pause, or a
        // pause before any resume calls nothing.
        var isShown = false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !isShown) {
                isShown = true
                viewModel.onAppear()
            } else if (event == Lifecycle.Event.ON_PAUSE && isShown) {
                isShown = false
                viewModel.onDisappear()
            }
        }
        // A newly added observer is brought up to the lifecycle's current state, so a screen that
        // is already resumed gets onAppear at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Leaving composition while shown still ends with onDisappear, so every onAppear has a
            // matching call.
            if (isShown) viewModel.onDisappear()
        }
    }
    content()
}
