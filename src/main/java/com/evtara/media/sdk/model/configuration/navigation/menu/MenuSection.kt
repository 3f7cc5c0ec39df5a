package com.evtara.media.sdk.model.configuration.navigation.menu

import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.navigation.DateDependentVisibility
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * One entry of the bottom or top navigation: a titled group of pages of a given type.
 */
@Serializable
data class MenuSection(
    val title: String,
    val type: String = "",
    val pages: List<Page> = emptyList(),
    val icon: String? = null,
    val theme: MenuSectionTheme = MenuSectionTheme.LIGHT,
    val analyticsTitle: String? = null,
    val adInfo: AdInfo.Section? = null,
    @Contextual override val visibleDate: Instant? = null,
    @Contextual override val hiddenDate: Instant? = null,
) : DateDependentVisibility, java.io.Serializable {

    // Identity of the section in the app's section registry.
    val key get() = "$type:$title"

    /**
     * Case-insensitive, so "Sports" matches "sports". key still uses type as written, so sections
     * differing only in case get different keys.
     */
    fun isOfType(type: String): Boolean = this.type.equals(type, ignoreCase = true)
}
