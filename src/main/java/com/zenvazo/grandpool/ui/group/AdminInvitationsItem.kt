package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel

/**
 * List entry for the admin invitations card; enabled is forwarded unchanged to the section view.
 */
class AdminInvitationsItem(
    private val model: GPGroupViewModel,
    private val enabled: Boolean
) {

    @Composable
    fun renderItem(item: LazyItemScope) {
        // The card height is fixed by adminCardHeight rather than measured, so content taller than
        // that is constrained.
        GPAdminInvitationsSectionView(
            Modifier
                .background(GPTheme.colors.background)
                .fillMaxWidth()
                .height(adminCardHeight),
            model.adminInvitationsSection,
            enabled
        )
    }
}
