package com.evtara.media.sdk.usecase.favourites

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.dralanor.trikot.streams.reactive.MutablePublisher
import org.reactivestreams.Publisher

interface FavouriteLeaguesTabsUseCase {
    /**
     * The first tab is always the all-leagues tab, followed by one tab per league that has teams.
     * The caller's selectedTab is both read and written by the tabs.
     */
    fun buildTabs(
        selectedTab: MutablePublisher<SelectedTab>,
        themeProvider: ThemeProvider
    ): Publisher<List<TextAndIconTabViewModel>>
}
