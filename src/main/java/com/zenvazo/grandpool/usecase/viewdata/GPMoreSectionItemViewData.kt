package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.configuration.GPMoreSectionMenuItemConfiguration
import com.zenvazo.grandpool.resource.GPImageResource

/**
 * Pairs a menu item configuration with its text and icon.
 */
data class GPMoreSectionItemViewData(
    val itemConfiguration: GPMoreSectionMenuItemConfiguration,
    val text: String,
    val icon: GPImageResource
)
