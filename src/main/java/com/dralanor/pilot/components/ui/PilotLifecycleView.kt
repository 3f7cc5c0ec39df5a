package com.dralanor.pilot.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dralanor.pilot.components.lifecycle.PilotAppearanceLifecycleViewModel
import com.dralanor.pilot.viewmodel.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Tells the view model each time its screen appears (resumed), with a child scope of its own scope
 * that is cancelled when the screen disappears (paused, or left while shown); then draws content.
 */
@Composable
public fun PilotLifecycleView(viewModel: PilotAppearanceLifecycleViewModel, content: @Composable () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        // Null while the screen is not shown; the null check keeps a second resume from starting
        // another scope.
        var appearanceScope: CoroutineScope? = null
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && appearanceScope == null) {
                val context = viewModel.viewModelScope.coroutineContext
                // A SupervisorJob child of the view model's job: cancelling it ends only this
                // appearance, while clearing the view model ends it too.
                appearanceScope = CoroutineScope(context + SupervisorJob(context[Job])).also(viewModel::onAppear)
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                appearanceScope?.cancel()
                appearanceScope = null
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Leaving composition while shown cancels the scope, since no pause event arrives
            // after removeObserver.
            appearanceScope?.cancel()
        }
    }
    content()
}
