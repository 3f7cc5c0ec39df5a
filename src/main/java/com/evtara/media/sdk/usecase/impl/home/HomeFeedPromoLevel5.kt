package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.evtara.media.sdk.viewmodel.home.percent

/**
 * This object holds the level 5 promo layouts for three width buckets: below 768, at least 768,
 * and at least 1024. Each bucket registers one definition per content type and item count.
 */
internal object HomeFeedPromoLevel5 : HomeFeedPromoLevel(5) {

    /**
     * These lists are built once, when the object is initialised, from the builder functions
     * below.
     */
    override val smallerThan768: List<LayoutDefinition> = layoutDefinitions { buildSmallerThan768Definitions() }
    override val atLeast768: List<LayoutDefinition> = layoutDefinitions { buildAtLeast768Definitions() }
    override val atLeast1024: List<LayoutDefinition> = layoutDefinitions { buildAtLeast1024Definitions() }

    /**
     * The "Feed Widget" entries cover counts one to four, with a different arrangement for each
     * count. Each builder returns the configuration from its final definition call so it can be
     * used as the lambda result. The definitions before it are registered on the same receiver.
     */
    private fun LayoutDefinitionsConfiguration.buildSmallerThan768Definitions(): LayoutDefinitionsConfiguration {
        definition("Article", numberOfItems = 1) { articlePictureLeftFull() }
        definition("Feed Widget", numberOfItems = 1) { feedWidgetPictureLeftFull() }
        definition("Feed Widget", numberOfItems = 2) { feedWidgetPictureLeftFullPair() }
        definition("Feed Widget", numberOfItems = 3) { feedWidgetPictureRightFullTrio() }
        definition("Feed Widget", numberOfItems = 4) { feedWidgetHalfWidthQuad() }
        // In this bucket the ad is registered last, while the wider buckets register it first. The
        // order of definition calls is kept as written.
        return definition("Ad", numberOfItems = 1) { adSlotSmall() }
    }

    /**
     * The tablet-width bucket uses elapsed-time metadata for every feed widget count.
     */
    private fun LayoutDefinitionsConfiguration.buildAtLeast768Definitions(): LayoutDefinitionsConfiguration {
        definition("Ad", numberOfItems = 1) { adSlot() }
        definition("Article", numberOfItems = 1) { articleSquareVertical() }
        definition("Feed Widget", numberOfItems = 1) { feedWidgetSquareVerticalElapsed() }
        definition("Feed Widget", numberOfItems = 2) { elapsedVerticalPair() }
        definition("Feed Widget", numberOfItems = 3) { elapsedPictureRightTrio() }
        return definition("Feed Widget", numberOfItems = 4) { elapsedPictureRightQuad() }
    }

    /**
     * The widest bucket switches most layouts to HORIZONTAL metadata. The four-item layout still
     * uses ELAPSED_TIME.
     */
    private fun LayoutDefinitionsConfiguration.buildAtLeast1024Definitions(): LayoutDefinitionsConfiguration {
        definition("Ad", numberOfItems = 1) { adSlotLarge() }
        definition("Article", numberOfItems = 1) { articleVerticalSquare() }
        definition("Feed Widget", numberOfItems = 1) { feedWidgetVerticalSquare() }
        definition("Feed Widget", numberOfItems = 2) { feedWidgetVerticalPair() }
        definition("Feed Widget", numberOfItems = 3) { feedWidgetPictureRightTrio() }
        return definition("Feed Widget", numberOfItems = 4) { feedWidgetPictureRightQuad() }
    }

    /**
     * A single ad slot with id 1. adSlot and adSlotLarge build exactly the same call, and only the
     * bucket they are registered in differs.
     */
    private fun ConstraintsConfiguration.adSlotSmall(): ConstraintsConfiguration {
        return ad(1)
    }

    private fun ConstraintsConfiguration.articlePictureLeftFull(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * This builds exactly the same article as articlePictureLeftFull. It is kept separate so the
     * "Feed Widget" and "Article" definitions can change independently.
     */
    private fun ConstraintsConfiguration.feedWidgetPictureLeftFull(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * The second article references only article 1, with no divider between them. The three-item
     * layout in the same bucket inserts dividers.
     */
    private fun ConstraintsConfiguration.feedWidgetPictureLeftFullPair(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )

        return article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * The ratio is null for every article here, so the image size is left to the PICTURE_RIGHT
     * style. Title text is 26, the largest used in this object.
     */
    private fun ConstraintsConfiguration.feedWidgetPictureRightFullTrio(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = null
            )
        )

        // Dividers have their own id sequence, separate from articles. The reference must use
        // HomeFeedDivider.id, not HomeFeedArticle.id. Divider 1 is tied to article 1, and article
        // 2 is then tied to divider 1, which chains the stack in declaration order.
        divider(1, bottomOf = HomeFeedArticle.id(1))

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(2, bottomOf = HomeFeedArticle.id(2))

        return article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * This is a two-by-two grid. Every article is set to percent(50) width. Article 2 is placed
     * with rightOf article 1, article 3 with bottomOf article 1, and article 4 against both articles 3
     * and 2. If the width or any of these references change, the other cells must be checked as
     * well.
     */
    private fun ConstraintsConfiguration.feedWidgetHalfWidthQuad(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )

        // The rightOf reference to article 1 is what puts this article in the same row as the first
        // one instead of stacking it. Both halves use percent(50), so together they span the full
        // row.
        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedArticle.id(1)
        )

        // This cell takes both a rightOf and a bottomOf reference, to article 3 and article 2. Those
        // two articles are the ones declared immediately before it, so each reference points at an
        // id this function has already created.
        return article(
            4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(3),
            bottomOf = HomeFeedArticle.id(2)
        )
    }

    private fun ConstraintsConfiguration.adSlot(): ConstraintsConfiguration {
        return ad(1)
    }

    /**
     * The descriptionNumberOfLines of 6 applies only to the single-item square layouts. The multi-item layouts
     * leave it null.
     */
    private fun ConstraintsConfiguration.articleSquareVertical(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = 6,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(1, 1)
            )
        )
    }

    /**
     * This has the same properties as articleSquareVertical, kept separate per content type.
     */
    private fun ConstraintsConfiguration.feedWidgetSquareVerticalElapsed(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = 6,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(1, 1)
            )
        )
    }

    /**
     * This is the two-item vertical stack with a divider between the articles. It uses a 16:9
     * picture, whereas the single-item layout in this bucket is square.
     */
    private fun ConstraintsConfiguration.elapsedVerticalPair(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )

        divider(1, bottomOf = HomeFeedArticle.id(1))

        return article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )
    }

    /**
     * titleNumberOfLines is 4 here, while the four-item layout in this bucket uses 3 with a smaller
     * text size.
     */
    private fun ConstraintsConfiguration.elapsedPictureRightTrio(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            )
        )

        divider(1, bottomOf = HomeFeedArticle.id(1))

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(2, bottomOf = HomeFeedArticle.id(2))

        return article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * The chain here runs article 1, divider 1, article 2, divider 2, article 3, divider 3,
     * article 4. Each element references only the one declared just before it. Removing a middle
     * article means re-pointing the next divider or article so the chain stays unbroken.
     */
    private fun ConstraintsConfiguration.elapsedPictureRightQuad(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            )
        )

        divider(1, bottomOf = HomeFeedArticle.id(1))

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )


        divider(2, bottomOf = HomeFeedArticle.id(2))

        article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(2)
        )

        divider(3, bottomOf = HomeFeedArticle.id(3))

        return article(
            4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(3)
        )
    }

    private fun ConstraintsConfiguration.adSlotLarge(): ConstraintsConfiguration {
        return ad(1)
    }

    /**
     * This is identical to feedWidgetVerticalSquare, and each is used by its own content type.
     */
    private fun ConstraintsConfiguration.articleVerticalSquare(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = 6,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio(1, 1)
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidgetVerticalSquare(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = 6,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio(1, 1)
            )
        )
    }

    /**
     * titleNumberOfLines is 2 in this bucket's pair and trio layouts, compared with 3 in the
     * single-item layouts.
     */
    private fun ConstraintsConfiguration.feedWidgetVerticalPair(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )

        divider(1, bottomOf = HomeFeedArticle.id(1))

        return article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )
    }

    /**
     * descriptionNumberOfLines is 2 on every article here. This is the only multi-item layout that sets it.
     */
    private fun ConstraintsConfiguration.feedWidgetPictureRightTrio(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = null
            )
        )

        divider(1, bottomOf = HomeFeedArticle.id(1))

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(2, bottomOf = HomeFeedArticle.id(2))

        return article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = null
            ),
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * This has the same chained structure as the other quads with dividers, but all four articles
     * use the custom Ratio(104, 58) instead of a named constant or null. Changing the ratio on one
     * article only leaves that one sized differently from the rest of the column.
     */
    private fun ConstraintsConfiguration.feedWidgetPictureRightQuad(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            )
        )

        divider(1, bottomOf = HomeFeedArticle.id(1))

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            bottomOf = HomeFeedDivider.id(1)
        )


        divider(2, bottomOf = HomeFeedArticle.id(2))

        article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            bottomOf = HomeFeedDivider.id(2)
        )

        divider(3, bottomOf = HomeFeedArticle.id(3))

        return article(
            4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            bottomOf = HomeFeedDivider.id(3)
        )
    }
}
