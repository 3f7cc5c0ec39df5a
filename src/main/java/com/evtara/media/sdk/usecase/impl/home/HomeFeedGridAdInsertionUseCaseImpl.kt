package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.HomeFeedGridAdInsertionUseCase
import com.evtara.media.sdk.usecase.HomeFeedWidgetViewModelFactory
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetLayoutDescription
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import org.koin.core.annotation.Single

@Single
internal class HomeFeedGridAdInsertionUseCaseImpl(
    private val homeFeedWidgetViewModelFactory: HomeFeedWidgetViewModelFactory,
    private val adInsertionUseCase: AdInsertionUseCase
) : HomeFeedGridAdInsertionUseCase {

    override fun insertAdsToWidgets(
        widgets: List<HomeFeedWidgetViewModel>,
        rows: List<List<HomeFeedWidgetLayoutDescription>>,
        deviceWidthBreak: DeviceWidthBreak,
        newsFeedContext: NewsFeedContext,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): List<HomeFeedWidgetViewModel> =
        if (widgets.isEmpty()) {
            emptyList()
        } else {
            // Slices widgets into per-row groups matching rows; e.g. row sizes 2 and 3 take
            // widgets 0..1 and 2..4.
            var offset = 0

            val rowList = rows.map {
                val next = offset + it.size
                // Both bounds are clamped to widgets.size, so rows describing more widgets than
                // exist yield short or empty sublists instead of throwing.
                val subList = widgets.subList(offset.coerceAtMost(widgets.size), next.coerceAtMost(widgets.size))

                offset = next

                subList
            }

            var counter = 0

            fun createAdWidgetList(adInsertion: AdInsertion): List<HomeFeedWidgetViewModel> =
                listOf(
                    homeFeedWidgetViewModelFactory.createAdWidget(
                        adInsertion = adInsertion,
                        insertedAdCount = counter++,
                        deviceWidthBreak = deviceWidthBreak,
                        newsFeedContext = newsFeedContext,
                        logoType = logoType,
                        themeProvider = themeProvider
                    )
                )

            val adInsertions = adInsertionUseCase.insertAds(
                originalList = rowList,
                adInsertionConfiguration = newsFeedContext.adInsertionConfiguration,
                supplier = ::createAdWidgetList
            )

            adInsertions.flatten()
        }

    override fun insertAdsToRows(
        rows: List<List<HomeFeedWidgetLayoutDescription>>,
        newsFeedContext: NewsFeedContext
    ): List<List<HomeFeedWidgetLayoutDescription>> {
        var offset = 0
        // Counts ad rows seen so far across all rows, to shift belowOf references
        var counter = 0

        return adInsertionUseCase.insertAds(
            rows,
            newsFeedContext.adInsertionConfiguration,
            ::createAdRow
        ).map {
            // Each ad row carries AD_ROW_INDEX, so counter is bumped before copying and belowOf of
            // any later widget shifts by the number of ad rows inserted at or before it.
            it.map { descr ->
                if (descr.index == AD_ROW_INDEX) counter++

                descr.copy(
                    index = offset++,
                    belowOf = if (descr.belowOf != null) (descr.belowOf + counter) else null
                )
            }
        }
    }

    private fun createAdRow(adInsertion: AdInsertion) = listOf(
        HomeFeedWidgetLayoutDescription(
            AD_ROW_INDEX,
            0,
            100,
            true,
            HomeFeedWidgetLayoutDescription.Edges(false, false, true, true),
            null
        )
    )

    companion object {
        // Marks layout rows produced by createAdRow so insertAdsToRows can tell them from content
        // rows.
        private const val AD_ROW_INDEX = -1
    }
}
