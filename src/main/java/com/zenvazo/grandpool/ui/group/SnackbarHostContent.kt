package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Wraps the snackbar host as a composable function value so it can be passed where a content
 * lambda is expected.
 */
internal class SnackbarHostContent(
    private val state: SnackbarHostState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // imePadding lifts the snackbar above the on-screen keyboard instead of letting it sit
        // hidden behind it.
        SnackbarHost(
            hostState = state,
            modifier = Modifier.imePadding()
        )
    }
}
