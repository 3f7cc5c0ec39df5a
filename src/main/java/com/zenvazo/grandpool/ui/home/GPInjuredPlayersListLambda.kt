package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.ui.components.GPEndOfListDivider

@Composable
private fun LazyItemScope.renderDivider() {
    // Used as the closing item of the injured players list.
    GPEndOfListDivider()
}
