package com.evtara.media.sdk.model.configuration.navigation.menu

import kotlinx.serialization.Serializable

/**
 * Both kotlinx and java.io serializable, so every MenuSection must be too.
 */
@Serializable
data class MenuCategory(
    val title: String,
    val sections: List<MenuSection>
) : java.io.Serializable
