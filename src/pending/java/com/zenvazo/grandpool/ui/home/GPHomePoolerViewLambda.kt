package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.renderRow() {

    // Note : the row is hardcoded to 3 empty draft points
    repeat(times = 3) {
        poolerPointItem(actionableItemViewModel = null, isForDraft = true)
    }
}
