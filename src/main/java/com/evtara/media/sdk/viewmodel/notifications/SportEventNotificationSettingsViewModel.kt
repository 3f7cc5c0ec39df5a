package com.evtara.media.sdk.viewmodel.notifications

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.viewmodel.common.SportsViewModel
import com.evtara.media.sdk.viewmodel.components.pilot.PilotIdentifiableItemWrapper
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContent
import com.evtara.media.sdk.viewmodel.components.pilot.content.TextRemoteImageContent
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotSwitch
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Screen model for sport event notification settings; concrete subclasses supply the app bar,
 * league filters and per-item switches.
 */
abstract class SportEventNotificationSettingsViewModel :
    SportsViewModel<SportEventNotificationSettingsViewModelNavigationDelegate>() {

    abstract val topAppBarContent: TopAppBarContent

    abstract val leagueFilterButtonList: StateFlow<List<PilotButton<TextRemoteImageContent>>>
    /**
     * Each switch is wrapped in an identifiable item so lists can key rows by id.
     */
    abstract val notificationSwitchList: StateFlow<List<PilotIdentifiableItemWrapper<PilotSwitch<TextRemoteImageContent>>>>

    companion object {
        // Builds the injection parameters for this view model; the parent analytics context is
        // passed positionally and may be null.
        fun parameters(parentAnalyticsContext: BmAnalyticsContext?): ParametersHolder =
            parametersOf(parentAnalyticsContext)
    }
}
