package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel

/**
 * List entry for the admin controls section; unlike invitations, height follows the content.
 */
class AdminControlsItem(
    private val model: GPGroupViewModel,
    private val enabled: Boolean
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // The item scope parameter is unused; only width and background are set here.
        GPGroupAdminSectionView(
            Modifier
                .background(GPTheme.colors.background)
                .fillMaxWidth(),
            model.adminControlsSection,
            enabled
        )
    }
}
