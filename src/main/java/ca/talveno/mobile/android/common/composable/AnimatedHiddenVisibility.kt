package ca.talveno.mobile.android.common.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

@Composable
fun AnimatedHiddenVisibility(viewModel: VMDViewModel, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Visibility follows the view model's isHidden flag, re-evaluated whenever it changes.
    val hidden = viewModel.observeAsState(VMDViewModel::isHidden)
    // Content fades in and out rather than disappearing instantly; while hidden it is not
    // composed.
    AnimatedVisibility(
        visible = !hidden.value,
        enter = fadeIn(),
        exit = fadeOut(),
        content = content
    )
}
