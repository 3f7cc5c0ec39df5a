package com.evtara.media.widgets.service

import kotlinx.serialization.Serializable

/**
 * Section title with its selectable items, kept in list order.
 */
@Serializable
data class NWNewsConfigurationNavigationData(
    val sectionTitle:String,
    val items: List<NWSelectable>,
)
