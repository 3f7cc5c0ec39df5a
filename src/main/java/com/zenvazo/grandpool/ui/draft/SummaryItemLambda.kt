package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zenvazo.grandpool.viewmodel.draft.GPDraftSelectedPerformerItemViewModel

/**
 * Renders one summary row in a lazy list, where the index is passed to both children.
 */
object SummaryItemLambda {
    @Composable
    fun LazyItemScope.renderSummaryItem(
        i: Int,
        item: GPDraftSelectedPerformerItemViewModel
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier and the trailing flag keep their default values
            GPDraftCategoryLabel(viewModel = item, index = i)
            GPDraftCellView(viewModel = item.performer, index = i)
        }
    }
}
