package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.AnimatedVisibilityFade

@Composable
fun GPRetryableErrorView(
    viewModel: GPErrorViewModel,
    modifier: Modifier = Modifier,
    errorView: (@Composable () -> Unit) = { GPErrorView(viewModel = viewModel) },
    content: @Composable (visible: Boolean) -> Unit
) {
    // Same as the loading variant with loading fixed to false.
    GPLoadingRetryableErrorView(viewModel, false, modifier, errorView, content)
}

@Composable
fun GPLoadingRetryableErrorView(
    viewModel: GPErrorViewModel,
    loading: Boolean,
    modifier: Modifier = Modifier,
    errorView: (@Composable () -> Unit) = { GPErrorView(viewModel = viewModel) },
    content: @Composable (visible: Boolean) -> Unit
) {
    // Loading wins over both other states, so the error view and hidden-error content only show
    // once loading is false.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // While loading, content is drawn with visible = true even if an error is pending.
        AnimatedVisibilityFade(visible = loading) {
            content(true)
        }
        AnimatedVisibilityFade(visible = !viewModel.isHidden && !loading) {
            errorView()
        }
        // Exactly one of the three fades is visible at a time; the error view replaces content
        // whenever the error is not hidden.
        AnimatedVisibilityFade(visible = viewModel.isHidden && !loading) {
            content(false)
        }
    }
}
