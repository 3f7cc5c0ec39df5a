package com.zenvazo.grandpool.ui.welcomescreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPPromotedItemViewModel

/**
 * Adapts a promoted item view model to a lazy list item by handing it to prizeItemView unchanged.
 */
internal class PromotedItemLambda {
    @Composable
    fun LazyItemScope.renderItem(item: GPPromotedItemViewModel) {
        GPPrizeItemView(model = item)
    }

    /**
     * Single shared instance, so every list item uses the same renderer object.
     */
    companion object {
        val instance = PromotedItemLambda()
    }
}
