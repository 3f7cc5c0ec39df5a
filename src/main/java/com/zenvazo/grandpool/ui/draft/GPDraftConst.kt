package com.zenvazo.grandpool.ui.draft

import androidx.compose.ui.unit.dp

object GPDraftConst {
    const val EXPERT_PROCESSING_ANIMATION_SPEED = 0.17f

    /**
     * Screens at least this wide get the centered card layout.
     */
    val TABLET_WIDTH = 600.dp
    const val TABLET_CENTER_CARD_RATIO = 0.6f
}
