package com.zenvazo.grandpool.vmd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Renders either every list element through itemContent or, when isSingleContent is true, only
 * singleContent.
 */
@Composable
fun <C : VMDIdentifiableContent> VMDRow(
    modifier: Modifier = Modifier,
    viewModel: VMDListViewModel<C>,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    isSingleContent: Boolean = false,
    singleContent: @Composable (RowScope.() -> Unit) = {},
    itemContent: @Composable (RowScope.(content: C) -> Unit) = {}
) {
    androidx.compose.foundation.layout.Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // Observed on every composition, even when isSingleContent is true and the elements are
        // never read.
        val listViewModel by viewModel.observeAsState()
        if (!isSingleContent) {
            // Items are emitted in list order without keys, and an empty list leaves the Row
            // empty.
            listViewModel.elements.forEach { content ->
                itemContent(content)
            }
        } else {
            singleContent()
        }
    }
}
