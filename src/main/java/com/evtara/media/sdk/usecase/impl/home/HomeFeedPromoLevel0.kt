package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.home.HomeFeedAd
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.evtara.media.sdk.viewmodel.home.percent

/**
 * Promo level 0 keeps three layout tables, one per width bucket: under 768, at least 768 and at
 * least 1024. The overrides at the bottom pick between them.
 */
object HomeFeedPromoLevel0 : HomeFeedPromoLevel(0) {

    /**
     * This one instance is appended as the last entry of all three tables, so any change here
     * affects every width bucket at once.
     */
    val insertedAd = LayoutDefinition(
        0,
        1..1,
        listOf(HomeFeedAd(1)),
        "Ad",
        false,
        0
    )

    /**
     * Each table is built in declaration order and ends with insertedAd. Adding a definition after
     * add(insertedAd) would place it behind the ad entry.
     */
    private val smallerThan768Definitions = layoutDefinitions {
        // Both Stat Widget entries share the same name and are told apart only by sequence. A new
        // Stat Widget variant needs its own sequence.
        definition("Stat Widget", 1, sequence = 0) { event(1) }

        // The scoreboard arguments (1, 5, 3) are shared with the 768 table. The 1024 table uses
        // (1, 8, 5) instead.
        definition("Stat Widget", 1, sequence = 1) { scoreboard(1, 5, 3) }

        // A count of 0 pairs with the RECOMMENDATION_LOADING style and no metadata. The 1..20
        // entry below uses RECOMMENDATION with elapsed time. Both share the same width so the
        // layout does not jump between the two.
        definition("Recommendations", 0, false) {
            // A card width of 67% shows about 1.5 cards across (100 / 67), leaving part of the
            // next card in view.
            horizontalList(
                1,
                1..6,
                ArticleStyleProperty(
                    style = ArticleStyle.RECOMMENDATION_LOADING,
                    titleNumberOfLines = 2,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.NONE,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ),
                false,
                articlesWidth = percent(67)
            )
        }

        definition("Recommendations", 1..20, false) {
            horizontalList(
                1,
                1..20,
                ArticleStyleProperty(
                    style = ArticleStyle.RECOMMENDATION,
                    titleNumberOfLines = 2,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ),
                false,
                articlesWidth = percent(67)
            )
        }

        // On narrow screens the article title has no line cap (descriptionNumberOfLines = null) and uses
        // titleFontSize 18. The wider tables cap it at 3 lines with spacing 16.
        definition("Article", 1) {
            article(
                1,
                ArticleStyleProperty(
                    style = ArticleStyle.PICTURE_RIGHT,
                    titleNumberOfLines = 3,
                    titleFontSize = 18,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                    pictureRatio = Ratio.RATIO_16_BY_9
                )
            )
        }

        // Feed Widget and its Video variant have identical styling and range in every table. Only
        // the name tells them apart.
        definition("Feed Widget", 1..24) {
            horizontalList(
                1,
                1..24,
                ArticleStyleProperty(
                    style = ArticleStyle.VERTICAL,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false
            )
        }

        definition("Feed Widget - Video", 1..24) {
            IntRange.EMPTY
            horizontalList(
                1,
                1..24,
                ArticleStyleProperty(
                    style = ArticleStyle.VERTICAL,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false
            )
        }

        add(insertedAd)
    }

    /**
     * Compared with the narrow table, this one passes true instead of false to the Recommendations
     * definitions and lists. It also narrows the cards to 29%, about 3.4 cards across (100 / 29).
     */
    private val atLeast768Definitions = layoutDefinitions {
        definition("Stat Widget", 1, sequence = 0) { event(1) }

        definition("Stat Widget", 1, sequence = 1) { scoreboard(1, 5, 3) }

        // The true flag here and in the horizontalList below matches the 1..20 entry. The loading
        // and loaded rows must keep the same setting.
        definition("Recommendations", 0, true) {
            horizontalList(
                1,
                1..6,
                ArticleStyleProperty(
                    style = ArticleStyle.RECOMMENDATION_LOADING,
                    titleNumberOfLines = 2,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.NONE,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ),
                true,
                articlesWidth = percent(29)
            )
        }

        definition("Recommendations", 1..20, true) {
            horizontalList(
                1,
                1..20,
                ArticleStyleProperty(
                    style = ArticleStyle.RECOMMENDATION,
                    titleNumberOfLines = 2,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ),
                true,
                articlesWidth = percent(29)
            )
        }

        definition("Article", 1) {
            article(
                1,
                ArticleStyleProperty(
                    style = ArticleStyle.PICTURE_RIGHT,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = 3,
                    metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                    pictureRatio = Ratio.RATIO_16_BY_9
                )
            )
        }

        definition("Feed Widget", 1..24) {
            horizontalList(
                1,
                1..24,
                ArticleStyleProperty(
                    style = ArticleStyle.VERTICAL,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false
            )
        }

        definition("Feed Widget - Video", 1..24) {
            IntRange.EMPTY
            horizontalList(
                1,
                1..24,
                ArticleStyleProperty(
                    style = ArticleStyle.VERTICAL,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false
            )
        }

        add(insertedAd)
    }

    /**
     * Same structure as the 768 table, with two differences: cards are 21% wide, about 4.8 across
     * (100 / 21), and the scoreboard uses (1, 8, 5).
     */
    private val atLeast1024Definitions = layoutDefinitions {
        definition("Stat Widget", 1, sequence = 0) { event(1) }

        definition("Stat Widget", 1, sequence = 1) { scoreboard(1, 8, 5) }

        definition("Recommendations", 0, true) {
            horizontalList(
                1,
                1..6,
                ArticleStyleProperty(
                    style = ArticleStyle.RECOMMENDATION_LOADING,
                    titleNumberOfLines = 2,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.NONE,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ),
                true,
                articlesWidth = percent(21)
            )
        }

        definition("Recommendations", 1..20, true) {
            horizontalList(
                1,
                1..20,
                ArticleStyleProperty(
                    style = ArticleStyle.RECOMMENDATION,
                    titleNumberOfLines = 2,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ),
                true,
                articlesWidth = percent(21)
            )
        }

        definition("Article", 1) {
            article(
                1,
                ArticleStyleProperty(
                    style = ArticleStyle.PICTURE_RIGHT,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = 3,
                    metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                    pictureRatio = Ratio.RATIO_16_BY_9
                )
            )
        }

        definition("Feed Widget", 1..24) {
            horizontalList(
                1,
                1..24,
                ArticleStyleProperty(
                    style = ArticleStyle.VERTICAL,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false
            )
        }

        definition("Feed Widget - Video", 1..24) {
            IntRange.EMPTY
            horizontalList(
                1,
                1..24,
                ArticleStyleProperty(
                    style = ArticleStyle.VERTICAL,
                    titleNumberOfLines = 3,
                    titleFontSize = 16,
                    descriptionNumberOfLines = null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false
            )
        }

        add(insertedAd)
    }

    /**
     * Each getter returns the same prebuilt list every time; the lists are not rebuilt on each
     * access.
     */
    override val atLeast1024: List<LayoutDefinition>
        get() = atLeast1024Definitions

    override val atLeast768: List<LayoutDefinition>
        get() = atLeast768Definitions

    override val smallerThan768: List<LayoutDefinition>
        get() = smallerThan768Definitions
}
