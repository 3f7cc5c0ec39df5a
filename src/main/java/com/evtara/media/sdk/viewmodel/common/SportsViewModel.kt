package com.evtara.media.sdk.viewmodel.common

import com.evtara.media.sdk.bootstrap.MutableThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.dralanor.pilot.components.lifecycle.PilotAppearanceLifecycleViewModel
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

abstract class SportsViewModel<N : SportsPilotNavigationDelegate> : PilotAppearanceLifecycleViewModel(),
    MutableThemeProvider,
    KoinComponent {

    /**
     * Starts in light mode until a theme sets it.
     */
    override val isDark = MutableStateFlow(false)
    val analyticsContext: MutableStateFlow<AnalyticsContext?> = MutableStateFlow(null)

    /**
     * Snapshot of the analytics flow, null until a context is set.
     */
    val currentAnalyticsContext: AnalyticsContext?
        get() = analyticsContext.value

    /**
     * Held weakly, so this model never keeps its delegate alive; it may read back null.
     */
    var navigationDelegate by weakAtomicReference<N?>()
}
