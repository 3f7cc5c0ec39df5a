package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.CoroutineScope
import org.reactivestreams.Publisher

interface NavigationBarComponentFactory
{
    // Plain text button, driven by the publishers it is given.
    fun createButton(
        text: Publisher<String>,
        action: Publisher<ViewModelAction>,
        hidden: Publisher<Boolean>,
    ): NavigationBarItemViewModel

    // Back button; by default it is shown, has an empty tint and uses the BACK image.
    fun createBackButton(
        toolbarListener: ToolbarListener,
        hiddenPublisher: Publisher<Boolean> = just(false),
        tint: Publisher<StateSelector<Color>> = just(StateSelector()),
        imageResource: Publisher<ZenvaZoImageResources> = just(ZenvaZoImageResources.BACK),
    ): NavigationBarImageViewModel

    // Bell icon for local notifications; tint has a default, so the scope is passed by name after
    // it.
    fun <T : TeamEntity> createLocalNotificationButton(
        teamOrLeague: Publisher<T>,
        tint: Publisher<StateSelector<Color>> = just(StateSelector()),
        coroutineScope: CoroutineScope,
    ): NavigationBarItemViewModel

    // Star icon that toggles the favourite state and reports it to analytics.
    fun <T : TeamEntity> createFavouriteButton(
        teamOrLeague: Publisher<T>,
        analyticsContext: Publisher<AnalyticsContext>,
        tint: Publisher<StateSelector<Color>> = just(StateSelector()),
        coroutineScope: CoroutineScope,
    ): NavigationBarItemViewModel

    fun createLanguageButton(): NavigationBarItemViewModel
}
