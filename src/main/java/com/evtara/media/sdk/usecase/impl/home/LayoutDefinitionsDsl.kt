package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.home.HomeFeedAd
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleList
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.HomeFeedEvent
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboard
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.evtara.media.sdk.viewmodel.home.percent

/**
 * Keeps nested builder scopes apart, so a closure cannot call an outer receiver's functions
 * without qualifying them.
 */
@DslMarker
annotation class LayoutDefinitionsDsl

// Single item count is treated as the range numberOfItems..numberOfItems
fun LayoutDefinitionsConfiguration.definition(type: String, numberOfItems: Int, headerHasHorizontalPadding: Boolean = false, sequence: Int = 0,
                                              closure: ConstraintsConfiguration.() -> ConstraintsConfiguration): LayoutDefinitionsConfiguration =
    definition(type, numberOfItems..numberOfItems, headerHasHorizontalPadding, sequence, closure)

/**
 * Each call builds a fresh ConstraintsConfiguration, so items never leak between definitions;
 * promoLevel comes from the enclosing configuration.
 */
fun LayoutDefinitionsConfiguration.definition(type: String, numberOfItemsRange: IntRange, headerHasHorizontalPadding: Boolean = false, sequence: Int = 0,
                                              closure: ConstraintsConfiguration.() -> ConstraintsConfiguration) =
    add(LayoutDefinition(promoLevel, numberOfItemsRange, ConstraintsConfiguration().closure().items, type, headerHasHorizontalPadding, sequence))

fun ConstraintsConfiguration.ad(number: Int): ConstraintsConfiguration = add(
    HomeFeedAd(number)
)

/**
 * Width defaults to the full row and imageWidth to half; bottomOf and rightOf are left null when
 * no placement reference is given.
 */
fun ConstraintsConfiguration.article(number: Int, styleProperty: ArticleStyleProperty, width: HomeFeedItem.Width = 100.percent(), maxWidth: HomeFeedItem.Width? = null,
                                     imageWidth: HomeFeedItem.Width = 50.percent(),
                                     bottomOf: String? = null, rightOf: String? = null, alignment: HomeFeedItem.Alignment = HomeFeedItem.Alignment.LEFT): ConstraintsConfiguration = add(
    HomeFeedArticle(number, styleProperty, width, maxWidth, imageWidth, bottomOf, rightOf, alignment)
)

fun ConstraintsConfiguration.divider(number: Int, width: HomeFeedItem.Width = 100.percent(), bottomOf: String? = null, rightOf: String? = null): ConstraintsConfiguration = add(
    HomeFeedDivider(number, width, bottomOf, rightOf)
)

fun ConstraintsConfiguration.event(number: Int, width: HomeFeedItem.Width = 100.percent()): ConstraintsConfiguration = add(
    HomeFeedEvent(number, width)
)

/**
 * The range is passed through unchanged, and articles take 44 percent of the width by default.
 */
fun ConstraintsConfiguration.horizontalList(number: Int, range: IntRange, styleProperty: ArticleStyleProperty, hasExtraPadding: Boolean,
                                            articlesWidth: HomeFeedItem.Width = 44.percent(), bottomOf: String? = null): ConstraintsConfiguration = add(
    HomeFeedArticleList(number, range, styleProperty, articlesWidth, hasExtraPadding, bottomOf)
)

/**
 * Entry point of the DSL; the returned list holds definitions in the order they were added.
 */
fun HomeFeedPromoLevel.layoutDefinitions(closure: LayoutDefinitionsConfiguration.() -> LayoutDefinitionsConfiguration): List<LayoutDefinition> =
    LayoutDefinitionsConfiguration(promoLevel).closure().definitions

/**
 * Player and event counts are passed through to HomeFeedScoreboard without checks.
 */
fun ConstraintsConfiguration.scoreboard(number: Int, numberOfPlayers: Int, numberOfEvents: Int,
                                        width: HomeFeedItem.Width = 100.percent(), bottomOf: String? = null, rightOf: String? = null): ConstraintsConfiguration = add(
    HomeFeedScoreboard(number, numberOfPlayers, numberOfEvents, width, bottomOf, rightOf)
)
