package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel

/**
 * Header row for the lazy list; isCompact is fixed when the item is built and is not read from
 * state.
 */
internal class HeaderItemContent(
    private val model: GPGroupViewModel,
    private val isCompact: Boolean
): @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope receiver is not used; the header always fills the full width.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        GPGroupHeaderView(
            modifier = Modifier.fillMaxWidth(),
            model = model.header,
            isLoading = isCompact
        )
    }
}
