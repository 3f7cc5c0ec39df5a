package com.zenvazo.grandpool.ui.group

import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenvazo.grandpool.ui.components.GPListSectionTitleView

/**
 * Title row for the poolers section, read from State so the title updates when the section
 * changes.
 */
class SectionTitleItem(
    private val enabled: Boolean,
    private val poolersSection: State<GPSectionViewModel<*>?>
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // Reading poolersSection here subscribes this composable to its changes; a null section draws
        // nothing.
        poolersSection.value?.let { GPListSectionTitleView(sectionViewModel = it, isLoading = enabled) }
    }
}
