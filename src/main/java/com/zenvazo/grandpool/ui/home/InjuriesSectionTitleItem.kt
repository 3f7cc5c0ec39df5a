package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.ui.components.GPListSectionTitleView
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel

/**
 * LazyColumn item rendering the Home tab's injuries section title.
 * @param model Home tab view model.
 * @param embedded Whether the layout is embedded.
 */
class InjuriesSectionTitleItem(
    private val model: GPHomeTabViewModel,
    private val embedded: Boolean,
    ) {
    /**
     * Extension on LazyItemScope, so it is only callable from a LazyColumn item block.
     */
    @Composable
    fun LazyItemScope.renderInjuriesSection() {
        // Reads injuriesSection from the model on each recomposition rather than caching it.
        GPListSectionTitleView(sectionViewModel = model.injuriesSection, isLoading = embedded)
    }
}
