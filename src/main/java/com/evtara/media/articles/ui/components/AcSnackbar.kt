package com.evtara.media.articles.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.toast.AcToastContent
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Composable
fun AcSnackbarHost(
    toastContentState: StateFlow<AcToastContent?>,
    modifier: Modifier = Modifier,
    state: SnackbarHostState = remember { SnackbarHostState() }
) {
    LaunchedEffect(toastContentState, state) {
        // Only one snackbar job runs at a time; a new toast cancels the previous one
        var job: Job? = null
        val collector = object : FlowCollector<AcToastContent?> {
            override suspend fun emit(value: AcToastContent?) {
                // Cancelling the previous job ends its pending showSnackbar call, which removes
                // that snackbar from the host, so a replaced toast never reaches the Dismissed
                // check and its dismiss is not called.
                job?.cancel()
                if (value != null) {
                    // Launched separately so collection keeps receiving new values while
                    // showSnackbar suspends for the display time.
                    job = this@LaunchedEffect.launch {
                        val result = state.showSnackbar(
                            AcSnackbarVisuals(value)
                        )
                        // A timeout or swipe returns Dismissed and reports back through the toast;
                        // ActionPerformed does not.
                        if (result == SnackbarResult.Dismissed) {
                            value.dismiss()
                        }
                    }
                } else {
                    // A null value clears whatever snackbar is still visible.
                    state.currentSnackbarData?.dismiss()
                }
            }
        }
        // A StateFlow never completes, so this collects until the effect is cancelled, starting
        // with the current value.
        toastContentState.collect(collector)
    }
    SnackbarHost(hostState = state, modifier = modifier) { data ->
        AcSnackbar(data)
    }
}

@Composable
private fun AcSnackbar(
    data: SnackbarData,
    modifier: Modifier = Modifier
) {
    // Every snackbar on this state must carry AcSnackbarVisuals, or this cast throws.
    val visuals = data.visuals as AcSnackbarVisuals
    val toastContent = visuals.toastContent
    Snackbar(
        modifier = modifier.padding(12.dp),
        actionOnNewLine = false,
        shape = RoundedCornerShape(8.dp),
        containerColor = ArticleTheme.colors.backgroundSnackbar,
        dismissAction = {
            IconButton(
                onClick = toastContent.dismiss
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = ArticleTheme.colors.primaryText)
            }
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VMDImage(
                viewModel = toastContent.image,
                colorFilter = ColorFilter.tint(ArticleTheme.colors.primary)
            )
            VMDText(
                viewModel = toastContent.message,
                color = ArticleTheme.colors.primaryText,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                style = ArticleTheme.typography.primary
            )
        }
    }
}

/**
 * Carries the toast to AcSnackbar; the view model clears the toast after its own delay, so the
 * snackbar stays until then.
 */
private class AcSnackbarVisuals(val toastContent: AcToastContent) : SnackbarVisuals {
    override val message: String get() = toastContent.message.text
    override val actionLabel: String? get() = null
    override val withDismissAction: Boolean get() = true
    override val duration: SnackbarDuration get() = SnackbarDuration.Indefinite
}
