package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.ui.components.GPProgressBar
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel

/**
 * Main draft layout: progress bar, pager filling the remaining height, then navigation buttons;
 * state drives the loading placeholder.
 */
internal class DraftContentLambda(
    private val paddingValues: PaddingValues,
    private val model: GPDraftViewModel,
    private val state: State<Boolean>
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(retry: Boolean) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Placeholder applies while state.value is true, masking the progress bar during
                // loading.
                GPProgressBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .loadingPlaceholder(state.value),
                    viewModel = model.progress
                )

                // weight(1f) gives the pager all height left after the progress bar and buttons;
                // without it the button row could be pushed off screen.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Pager(Modifier.fillMaxSize(), model, state.value)
                }

                // Bottom padding of 34dp keeps the buttons clear of the screen's lower edge.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 34.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    RoundButton(model = model.previousButton)
                    // Only the next button gets a start gap; the confirm button sits directly
                    // after it.
                    RoundButton(Modifier.padding(start = 8.dp), model.nextButton)
                    ConfirmButton(model = model.confirmButton)
                }
            }
        }
    }
}
