package com.zenvazo.grandpool.ui.poolhub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow

@Composable
fun GPPoolHubNavigationLifecycleView(
    viewModel: GPPoolHubTabViewModel,
    bottomPadding: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // The host state is remembered so the same instance survives recomposition; a new one each
    // time would drop a snackbar being shown.
    val snackbarState = remember { SnackbarHostState() }
    VMDSnackbarFlow(flow = viewModel.getSnackBar(), snackbarHostState = snackbarState)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = {
            Column(
                modifier = Modifier.padding(bottom = bottomPadding)
            ) {
                // The column adds bottom padding so snackbars sit above whatever occupies that
                // space, such as a tab bar; the default of zero leaves them at the edge.
                SnackbarHost(hostState = snackbarState)
            }
        },
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)) {
        // Scaffold padding is applied here because insets are zeroed above, so only the snackbar
        // and bar slots affect it.
        GPPoolHubNavigationView(navigationViewModel = viewModel, modifier = Modifier.padding(it)) {
            VMDLifecycleView(
                viewModel = viewModel,
                content = content
            )
        }
    }
}
