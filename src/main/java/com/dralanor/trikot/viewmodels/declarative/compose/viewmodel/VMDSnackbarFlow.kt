package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import kotlinx.coroutines.flow.Flow

/** Shows each snackbar the flow emits in snackbarHostState, one after the other. */
@JvmName("VMDSnackbarFlowOf")
@Composable
fun VMDSnackbarFlow(flow: Flow<VMDSnackbarViewData>, snackbarHostState: SnackbarHostState) {
    // Keyed on flow and host state. Passing a different flow instance cancels the running
    // collection and starts collecting the new one.
    LaunchedEffect(flow, snackbarHostState) {
        flow.collect { snackbar ->
            val duration = when (snackbar.duration) {
                VMDSnackbarDuration.SHORT -> SnackbarDuration.Short
                VMDSnackbarDuration.LONG -> SnackbarDuration.Long
                VMDSnackbarDuration.INDEFINITE -> SnackbarDuration.Indefinite
            }
            // showSnackbar suspends until the snackbar is dismissed or times out, so later
            // emissions wait their turn. An INDEFINITE snackbar holds the queue until it is
            // dismissed.
            snackbarHostState.showSnackbar(snackbar.message, duration = duration)
        }
    }
}

@Composable
fun Flow<VMDSnackbarViewData>.VMDSnackbarFlow(snackbarHostState: SnackbarHostState) = VMDSnackbarFlow(this, snackbarHostState)
