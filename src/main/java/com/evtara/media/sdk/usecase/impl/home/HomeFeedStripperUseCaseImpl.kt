package com.evtara.media.sdk.usecase.impl.home

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.usecase.HomeFeedStripperUseCase
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleList
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.dralanor.trikot.streams.reactive.map
import kotlin.ranges.IntRange
import org.reactivestreams.Publisher

/**
 * Drops the articles of home feed widgets that exceed what their layout definition can display.
 */
internal class HomeFeedStripperUseCaseImpl constructor(
    promoLevels: List<HomeFeedPromoLevel>
) : HomeFeedStripperUseCase {
    private val logger = Logger.withClass(HomeFeedStripperUseCaseImpl::class)

    //promoLevel per device break
    private val promoLevelsByBreak: Map<Int?, Map<DeviceWidthBreak, Map<String, List<Range>>>>

    private data class Range(
        val layoutDefinitionRange: IntRange,
        val maxNumberOfArticles: Int
    )

    init {
        // If two promo levels share the same key, associate keeps only the last one.
        promoLevelsByBreak = promoLevels.associate { promoLevel ->
            promoLevel.promoLevel to mapOf(
                DeviceWidthBreak.SMALLER_THAN_768 to promoLevel.smallerThan768.buildRanges(),
                DeviceWidthBreak.AT_LEAST_768 to promoLevel.atLeast768.buildRanges(),
                DeviceWidthBreak.AT_LEAST_1024 to promoLevel.atLeast1024.buildRanges()
            )
        }
    }

    override fun stripExtraArticles(
        newsModels: List<HomeFeedNewsModel>,
        deviceWidthBreak: Publisher<DeviceWidthBreak>
    ): Publisher<List<HomeFeedNewsModel>> {
        // Each breakpoint emission strips the same input list again, so a width change can restore
        // articles an earlier, narrower breakpoint dropped.
        return deviceWidthBreak.map { deviceWidthBreakValue -> newsModels.stripModelList(deviceWidthBreakValue) }
    }

    private fun List<HomeFeedNewsModel>.stripModelList(breakpoint: DeviceWidthBreak): List<HomeFeedNewsModel> = map {
        stripNewsModel(it, breakpoint)
    }

    private fun stripNewsModel(newsModel: HomeFeedNewsModel, breakpoint: DeviceWidthBreak): HomeFeedNewsModel {
        return when (newsModel) {
            is HomeFeedWidgetNewsModel -> {
                findMatchingRanges(newsModel, breakpoint)?.findFurthestRangeLimit()?.let { rangeLimit ->
                    // Number of articles beyond what the layout definition can show
                    val excessArticles = newsModel.items.count {
                        ItemModel.NewsModel.ARTICLE_TYPES.contains(it.newsModel.type)
                    } - rangeLimit.maxNumberOfArticles
                    // Articles are trimmed only when the widget's item count falls outside the
                    // widest matching range and it holds more articles than that range allows; a
                    // count inside the range keeps every article.
                    if (isOutsideOfRange(newsModel, rangeLimit.layoutDefinitionRange) && excessArticles > 0) {
                        dropExcessArticles(newsModel, excessArticles)
                    } else {
                        newsModel
                    }
                } ?: newsModel
            }

            else -> newsModel
        }
    }

    private fun isOutsideOfRange(widget: HomeFeedWidgetNewsModel, range: IntRange): Boolean {
        return with(range) {
            first > widget.numberOfItems || widget.numberOfItems > last
        }
    }

    private fun findMatchingRanges(
        widget: HomeFeedWidgetNewsModel,
        breakpoint: DeviceWidthBreak
    ): List<Range>? {
        // Keeps only the ranges whose lower bound the widget's item count reaches. A null at any
        // lookup step (promo level, breakpoint or news type with no entry) leaves the widget
        // untouched.
        return promoLevelsByBreak[widget.promoLevel]?.get(breakpoint)?.get(widget.newsModel.type)?.filter {
            widget.numberOfItems >= it.layoutDefinitionRange.first
        }
    }

    private fun dropExcessArticles(widget: HomeFeedWidgetNewsModel, number: Int): HomeFeedNewsModel {
        val dropped = with(widget) {
            // Non-article items are never dropped and are placed after the kept articles, so the
            // original interleaving of articles and other items is not kept.
            val (articles, others) = items.partition { ItemModel.NewsModel.ARTICLE_TYPES.contains(it.newsModel.type) }
            articles.dropLast(number) + others
        }

        logger.i(
            with(widget) {
                "Old news model had type: ${newsModel.type}, promoLevel: $promoLevel, numberOfItems: $numberOfItems, now has numberOfItems: ${dropped.size}"
            }
        )

        // numberOfItems is reset to the stripped list size so later range checks and the log see
        // the new count.
        return widget.copy(numberOfItems = dropped.size, items = dropped)
    }

    private fun List<Range>.findFurthestRangeLimit(): Range? {
        // Picks the range with the highest upper bound
        return maxByOrNull { it.layoutDefinitionRange.last }
    }

    private fun List<LayoutDefinition>.buildRanges(): Map<String, List<Range>> {
        return groupBy { it.type }.mapValues {
            // Ranges within each type are ordered by descending upper bound, though the limit is
            // later found with maxByOrNull, which does not rely on this order.
            it.value.map { layoutDefinition -> layoutDefinition.toRangeLimit() }.sortedByDescending { it.layoutDefinitionRange.last }
        }
    }

    private fun LayoutDefinition.toRangeLimit(): Range {
        return Range(numberOfItemsRange, maxNumberOfArticles());
    }

    private fun LayoutDefinition.maxNumberOfArticles(): Int {
        // Uses the upper bound of the first article list in the layout; without one, counts the
        // single article slots. For example, a layout with three HomeFeedArticle items and no list
        // allows 3 articles.
        return (items.filterIsInstance<HomeFeedArticleList>().firstOrNull()?.range?.last) ?: items.count {
            it is HomeFeedArticle
        }
    }
}
