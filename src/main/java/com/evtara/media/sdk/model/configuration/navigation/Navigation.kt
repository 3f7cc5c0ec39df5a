package com.evtara.media.sdk.model.configuration.navigation

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.navigation.menu.NavigationMenu
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

public sealed class Navigation {
    @Serializable
    @OverrideSerializer
    public data class Value(
        @Required
        val menu: NavigationMenu = NavigationMenu(),
    ) : Navigation(), java.io.Serializable

    /**
     * NotSet means navigation is absent, not a Value with an empty menu.
     */
    public object NotSet : Navigation()
}
