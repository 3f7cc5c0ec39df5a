package com.evtara.media.articles.ui.vmd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

@Composable
fun HiddenAsGone(
    viewModel: VMDViewModel,
    content: @Composable () -> Unit
) {
    val isHidden by viewModel.observeAsState(VMDViewModel::isHidden)
    // When hidden, nothing is emitted at all, so the content takes no space instead of leaving a
    // blank gap.
    if (isHidden) return else content.invoke()
}
