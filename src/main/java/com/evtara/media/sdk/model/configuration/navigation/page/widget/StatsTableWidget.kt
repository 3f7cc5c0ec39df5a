package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.Serializable

@Serializable
sealed class StatsTableWidget : Widget() {
    /**
     * Open defaults let subclasses override; absent call-to-action means disabled with no page.
     */
    open val callToActionEnabled: Boolean = false
    open val callToActionPage: String? = null
}
