package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.FeedWidgetEventStatusNewsModel
import com.evtara.media.sdk.model.dapi.FeedWidgetModel
import com.evtara.media.sdk.model.dapi.FeedWidgetNewsModel
import com.evtara.media.sdk.model.dapi.FeedWidgetStatsWidgetNewsModel
import com.evtara.media.sdk.model.dapi.FeedWidgetVideoNewsModel
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.usecase.HomeFeedConverterUseCase
import com.evtara.media.sdk.usecase.HomeFeedLayoutDefinitionProvider
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class HomeFeedConverterUseCaseImpl(
    private val layoutDefinitionProvider: HomeFeedLayoutDefinitionProvider,
) : HomeFeedConverterUseCase {

    private fun filterWidget(widget: HomeFeedWidgetNewsModel, deviceWidthBreak: DeviceWidthBreak): HomeFeedNewsModel {
        return when (widget.newsModel) {
            is FeedWidgetEventStatusNewsModel,
            is FeedWidgetStatsWidgetNewsModel -> {
                // Game status events are dropped from event status and stats widgets before they
                // fall back to the plain widget layout.
                val updatedItems = widget.items.filterNot {
                    it.newsModel is GameStatusEventNewsModel
                }
                replaceWidgetItems(widget, deviceWidthBreak, updatedItems)
            }
            is FeedWidgetVideoNewsModel -> {
                replaceWidgetItems(widget, deviceWidthBreak, widget.items)
            }
            else -> widget
        }
    }

    private fun replaceWidgetItems(
        widget: HomeFeedWidgetNewsModel,
        deviceWidthBreak: DeviceWidthBreak,
        updatedItems: List<HomeFeedItemNewsModel>
    ): HomeFeedNewsModel {
        // A widget with a layout definition for this width is kept whole, so the filtered items
        // are thrown away in that case.
        return if (hasLayoutDefinition(widget, deviceWidthBreak)) {
            widget
        } else {
            // Without a layout definition the widget is turned into a plain news widget;
            // numberOfItems is reset to match, e.g. 5 items with 2 game status events leave 3.
            widget.copy(
                newsModel = widget.newsModel.toFeedWidgetNewsModel(),
                numberOfItems = updatedItems.size,
                items = updatedItems
            )
        }
    }

    private fun hasLayoutDefinition(widget: HomeFeedWidgetNewsModel, deviceWidthBreak: DeviceWidthBreak): Boolean {
        return layoutDefinitionProvider.getLayoutDefinition(widget, deviceWidthBreak) != null
    }

    /**
     * Carries over numberOfItems and items from the original model; the copy in replaceWidgetItems
     * then overrides them on the wrapper.
     */
    private fun FeedWidgetModel.toFeedWidgetNewsModel() = FeedWidgetNewsModel(
        numberOfItems = numberOfItems,
        items = items,
        id = id,
        title = title,
        publishingDate = publishingDate,
        description = description,
        searchParam = searchParam,
        categories = categories,
        priority = priority,
        images = images,
        authenticationRequired = authenticationRequired,
        promotionLevel = promotionLevel,
        sponsor = sponsor,
        imageUrl = imageUrl,
        backgroundColor = backgroundColor,
        contrast = contrast,
    )

    override fun convertWidgets(
        newsModels: List<HomeFeedNewsModel>,
        deviceWidthBreak: Publisher<DeviceWidthBreak>
    ): Publisher<List<HomeFeedNewsModel>> {
        // The whole list is converted again on every width emitted, so a rotation or resize
        // re-runs the filtering.
        return deviceWidthBreak.map { deviceWidthBreakValue ->
            newsModels.map { newsModel ->
                if (newsModel is HomeFeedWidgetNewsModel) {
                    filterWidget(newsModel, deviceWidthBreakValue)
                } else {
                    newsModel
                }
            }
        }
    }
}
