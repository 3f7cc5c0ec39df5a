package com.evtara.media.sdk.viewmodel.notifications

import com.evtara.media.sdk.viewmodel.common.SportsPilotNavigationDelegate

interface SportEventNotificationSettingsViewModelNavigationDelegate : SportsPilotNavigationDelegate {
    /**
     * Closes the settings screen.
     */
    fun dismiss()
}
