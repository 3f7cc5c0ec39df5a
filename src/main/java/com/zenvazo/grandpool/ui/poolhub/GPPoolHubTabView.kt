package com.zenvazo.grandpool.ui.poolhub

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.zenvazo.grandpool.ui.components.GPEmptyView
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyTabViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPEmptyTabViewModelPreview

@Composable
@Preview
fun GPPoolHubTabView(
    model: GPEmptyTabViewModel = GPEmptyTabViewModelPreview()
) {
    // The empty view is rendered inside the lifecycle wrapper, which receives the same model.
    GPPoolHubNavigationLifecycleView(model) {
        GPEmptyView(model.content)
    }
}
