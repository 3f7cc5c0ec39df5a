package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenvazo.grandpool.ui.components.GPRetryableErrorView
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/**
 * Picks between the error view and the draft content from the model's error state.
 */
internal class DraftRetryableLambda(
    private val model: GPDraftViewModel,
    private val state: State<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Observed here so both branches read one state; the error lambda receives this same State
        // instead of observing again.
        val errorState = model.error.observeAsState()
        GPRetryableErrorView(
            viewModel = errorState.value,
            errorView = { DraftErrorLambda(paddingValues, errorState).invoke() },
            content = { DraftContentLambda(paddingValues, model, state).invoke(it) }
        )
    }
}
