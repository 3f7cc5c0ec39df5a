package com.zenvazo.grandpool.ui.group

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
    private val poolersSection: State<VMDSection?>
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // Reading poolersSection here subscribes this composable to its changes; a null section is
        // handled by unwrapPoolersSection.
        GPListSectionTitleView(sectionViewModel = poolersSection.unwrapPoolersSection(), isLoading = enabled)
    }
}
