package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.AdNewsModel
import com.evtara.media.sdk.model.dapi.ArNewsModel
import com.evtara.media.sdk.model.dapi.ArticleNewsModel
import com.evtara.media.sdk.model.dapi.AudioNewsModel
import com.evtara.media.sdk.model.dapi.FeedWidgetModel
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.LinkNewsModel
import com.evtara.media.sdk.model.dapi.PostAudioNewsModel
import com.evtara.media.sdk.model.dapi.VideoNewsModel
import com.evtara.media.sdk.usecase.HomeFeedMapperUseCase
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class HomeFeedMapperUseCaseImpl : HomeFeedMapperUseCase {
    /**
     * Each new width value re-maps the whole list, so the output follows the latest breakpoint.
     */
    override fun mapHomeFeed(newsModels: List<ItemModel.NewsModel>, deviceWidthBreak: Publisher<DeviceWidthBreak>): Publisher<List<HomeFeedNewsModel>> =
        deviceWidthBreak.map { deviceWidthBreakValue -> mapNewsModels(newsModels, deviceWidthBreakValue) }

    private fun mapNewsModels(
        newsModels: List<ItemModel.NewsModel>,
        deviceWidthBreakValue: DeviceWidthBreak
    ) = newsModels.mapNotNull { newsModel ->
        val promoLevel = newsModel.promotionLevel.parsePromotionLevel()

        when (newsModel) {
            is FeedWidgetModel -> mapFeedWidget(newsModel, promoLevel)
            is AdNewsModel -> mapAdNews(newsModel, promoLevel, deviceWidthBreakValue)
            else -> createNewsItem(newsModel, listOf(newsModel), promoLevel, 0)
        }
    }

    private fun mapFeedWidget(newsModel: FeedWidgetModel, promoLevel: Int) = HomeFeedWidgetNewsModel(
        newsModel = newsModel,
        promoLevel = promoLevel,
        numberOfItems = newsModel.numberOfItems,
        items = newsModel.items.mapIndexed { index, feedItem ->
            createNewsItem(feedItem, newsModel.items, promoLevel, index)
        }
    )

    private fun mapAdNews(
        newsModel: AdNewsModel,
        promoLevel: Int,
        deviceWidthBreakValue: DeviceWidthBreak
    ) = if (deviceWidthBreakValue == DeviceWidthBreak.SMALLER_THAN_768 && !newsModel.displayOnMobile) null
    else createNewsItem(newsModel, listOf(newsModel), promoLevel, 0)

    private fun createNewsItem(
        newsModel: ItemModel.NewsModel,
        newsModels: List<ItemModel.NewsModel>,
        promoLevel: Int,
        index: Int
    ) = HomeFeedItemNewsModel(
        id = buildItemId(newsModel, newsModels, index),
        newsModel = newsModel,
        promoLevel = promoLevel,
        numberOfItems = 1
    )

    private fun buildItemId(
        newsModel: ItemModel.NewsModel,
        newsModels: List<ItemModel.NewsModel>,
        index: Int
    ): String {
        // Positions are paired with models so equal models at different indexes stay distinct in
        // the lookup.
        val groupedNews = newsModels.mapIndexed { i, model -> i to model }.groupBy {
            when (it.second) {
                is ArticleNewsModel, is AudioNewsModel, is LinkNewsModel, is PostAudioNewsModel, is VideoNewsModel -> "article"
                is GameStatusEventNewsModel -> when ((it.second as GameStatusEventNewsModel).selectedWidget) {
                    // A status event with no selected widget is grouped like a single event.
                    null, GameStatusEventNewsModel.Widget.SINGLE -> "event"
                    GameStatusEventNewsModel.Widget.LEADERBOARD, GameStatusEventNewsModel.Widget.SCORES -> "scoreboard"
                }
                is AdNewsModel -> "ad"
                is ArNewsModel -> "ar"
                else -> "unknown"
            }
        }

        // The id counts within the item's group: in [article, ad, article], the second article
        // gets index 2.
        return groupedNews.entries.first { it.value.contains(index to newsModel) }
            .run { HomeFeedItem.createId(key, value.indexOf(index to newsModel) + 1) }
    }

    companion object {
        private val promoLevelRange = 0..8

        /**
         * Null, non-numeric or out-of-range values (e.g. "9" or "-1") all fall back to 0.
         */
        private fun String?.parsePromotionLevel() = this?.toIntOrNull()?.takeIf { it in promoLevelRange } ?: 0
    }
}
