package com.zenvazo.grandpool.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Deserialized from configuration; every field defaults to an empty list, so missing keys yield an
 * empty screen rather than a failure. The raw menu list stays private so callers only see the
 * filtered entries.
 */
@Serializable
data class GPMoreScreenConfiguration(
    @SerialName("moreSectionMenuItems")
    private val moreSectionMenuItemsRawData: List<GPMoreSectionMenuItemData> = emptyList(),
    val notifications: List<GPNotificationItemData> = emptyList(),
    val prizes: List<GPRewardItemData> = emptyList(),
    val promotions: List<GPRewardItemData> = emptyList(),
    val rulesInfo: List<GPRuleInfoItemData> = emptyList(),
) {
    // Visible raw items mapped to known menu entries; unknown ids are skipped
    @Transient
    val moreSectionMenuItems: List<GPMoreSectionMenuItemConfiguration> =
        moreSectionMenuItemsRawData
            .filter(GPMoreSectionMenuItemData::isVisible)
            .mapNotNull { moreSectionMenuItemRaw ->
                GPMoreSectionMenuItemConfiguration.entries.find { moreSectionMenuItem ->
                    moreSectionMenuItem.id == moreSectionMenuItemRaw.id
                }
            }
}
