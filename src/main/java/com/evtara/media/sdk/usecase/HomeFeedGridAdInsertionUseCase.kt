package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetLayoutDescription
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext

/**
 * Places ads both at the layout stage and at the widget stage of the home feed.
 */
interface HomeFeedGridAdInsertionUseCase {
    /**
     * Takes rows of layout descriptions and returns rows with ad slots added, keeping the same
     * nested row shape.
     */
    fun insertAdsToRows(
        rows: List<List<HomeFeedWidgetLayoutDescription>>,
        newsFeedContext: NewsFeedContext
    ): List<List<HomeFeedWidgetLayoutDescription>>

    /**
     * Works from the ad-augmented rows, so it should receive the output of insertAdsToRows.
     */
    fun insertAdsToWidgets(
        widgets: List<HomeFeedWidgetViewModel>,
        rows: List<List<HomeFeedWidgetLayoutDescription>>,
        deviceWidthBreak: DeviceWidthBreak,
        newsFeedContext: NewsFeedContext,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): List<HomeFeedWidgetViewModel>
}
