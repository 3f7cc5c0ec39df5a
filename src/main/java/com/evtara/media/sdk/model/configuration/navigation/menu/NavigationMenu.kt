package com.evtara.media.sdk.model.configuration.navigation.menu

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@OverrideSerializer
data class NavigationMenu(
    @Required @SerialName("sections") val bottomSections: List<MenuSection> = listOf(),
    @Required val topSections: List<MenuSection> = listOf(),
): java.io.Serializable {

    /**
     * Bottom sections come first, then top sections. Duplicates are kept.
     */
    fun getAllSections(): List<MenuSection> = bottomSections + topSections
}
