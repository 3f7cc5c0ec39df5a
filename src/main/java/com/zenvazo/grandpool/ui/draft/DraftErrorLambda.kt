package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.ui.components.GPErrorView
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel

/**
 * Failure content, drawn inside the scaffold padding with a further 16dp inset.
 */
internal class DraftErrorLambda(
    private val paddingValues: PaddingValues,
    private val state: State<GPErrorViewModel>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clip comes after both paddings, so rounded corners apply to the inset area, not the full
        // screen.
        GPErrorView(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
                .clip(RoundedCornerShape(spacing)),
            viewModel = state.value
        )
    }
}
