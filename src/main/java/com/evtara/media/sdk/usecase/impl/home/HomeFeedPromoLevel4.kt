package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.components.Ratio.Companion.RATIO_16_BY_9
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.evtara.media.sdk.viewmodel.home.percent

// Home feed layouts for promo level 4, one set per screen width range.
object HomeFeedPromoLevel4 : HomeFeedPromoLevel(4) {

    /**
     * Phones get one full-width column. Most widgets here stack articles and separate them with
     * dividers.
     */
    override val smallerThan768: List<LayoutDefinition> = layoutDefinitions { smallerThan768Definitions() }
    /**
     * The builder returns the configuration from its last `definition` call, so whichever entry
     * stays last is also the return value.
     */
    private fun LayoutDefinitionsConfiguration.smallerThan768Definitions(): LayoutDefinitionsConfiguration {
        definition("Feed Widget", 1) {
            smallerThan768Widget1()
        }

        definition("Feed Widget", 2) {
            smallerThan768Widget2()
        }

        definition("Feed Widget", 3) {
            smallerThan768Widget3()
        }

        definition("Feed Widget", 4) {
            smallerThan768Widget4()
        }

        definition("Feed Widget", 5) {
            smallerThan768Widget5()
        }

        definition("Feed Widget", 6) {
            smallerThan768Widget6()
        }

        // No entries exist for counts 7 to 9 of "Feed Widget" in any width range. Only 10 is
        // defined.
        definition("Feed Widget", 10) {
            smallerThan768Widget10()
        }

        definition("Feed Widget - Video", 1) {
            smallerThan768VideoWidget1()
        }

        definition("Feed Widget - Video", 2) {
            smallerThan768VideoWidget2()
        }

        // One range entry covers video counts 3 to 12 here, while the wider ranges define counts 3
        // to 6 one by one. Splitting this range would mean adding the matching functions below.
        return definition("Feed Widget - Video", 3..12) {
            smallerThan768VideoWidgets3To12()
        }
    }

    /**
     * Middle width range. Articles sit side by side with percentage widths instead of stacking.
     */
    override val atLeast768: List<LayoutDefinition> = layoutDefinitions { atLeast768Definitions() }
    private fun LayoutDefinitionsConfiguration.atLeast768Definitions(): LayoutDefinitionsConfiguration {
        definition("Feed Widget", 1) {
            atLeast768Widget1()
        }

        definition("Feed Widget", 2) {
            atLeast768Widget2()
        }

        definition("Feed Widget", 3) {
            atLeast768Widget3()
        }

        definition("Feed Widget", 4) {
            atLeast768Widget4()
        }

        definition("Feed Widget", 5) {
            atLeast768Widget5()
        }

        definition("Feed Widget", 6) {
            atLeast768Widget6()
        }

        definition("Feed Widget", 10) {
            atLeast768Widget10()
        }

        definition("Feed Widget - Video", 1) {
            atLeast768VideoWidget1()
        }

        definition("Feed Widget - Video", 2) {
            atLeast768VideoWidget2()
        }

        definition("Feed Widget - Video", 3) {
            atLeast768VideoWidget3()
        }

        definition("Feed Widget - Video", 4) {
            atLeast768VideoWidget4()
        }

        // Only some entries pass `true` as the third argument. In this range they are video count
        // 5 and the 7..12 range.
        definition("Feed Widget - Video", 5, true) {
            atLeast768VideoWidget5()
        }

        definition("Feed Widget - Video", 6) {
            atLeast768VideoWidget6()
        }

        // The `true` flag also applies here, matching the count-5 entry above.
        return definition("Feed Widget - Video", 7..12, true) {
            atLeast768VideoWidgets7To12()
        }
    }

    /**
     * Widest range. It uses the same counts as the 768 range, but padding grows to 20 or 24 in
     * many layouts.
     */
    override val atLeast1024: List<LayoutDefinition> = layoutDefinitions { atLeast1024Definitions() }
    private fun LayoutDefinitionsConfiguration.atLeast1024Definitions(): LayoutDefinitionsConfiguration {
        definition("Feed Widget", 1) {
            atLeast1024Widget1()
        }

        definition("Feed Widget", 2) {
            atLeast1024Widget2()
        }

        definition("Feed Widget", 3) {
            atLeast1024Widget3()
        }

        definition("Feed Widget", 4) {
            atLeast1024Widget4()
        }

        definition("Feed Widget", 5) {
            atLeast1024Widget5()
        }

        definition("Feed Widget", 6) {
            atLeast1024Widget6()
        }

        // Unlike the 768 range, the count-10 widget passes `true` here.
        definition("Feed Widget", 10, true) {
            atLeast1024Widget10()
        }

        definition("Feed Widget - Video", 1) {
            atLeast1024VideoWidget1()
        }

        definition("Feed Widget - Video", 2) {
            atLeast1024VideoWidget2()
        }

        definition("Feed Widget - Video", 3) {
            atLeast1024VideoWidget3()
        }

        definition("Feed Widget - Video", 4) {
            atLeast1024VideoWidget4()
        }

        definition("Feed Widget - Video", 5, true) {
            atLeast1024VideoWidget5()
        }

        definition("Feed Widget - Video", 6) {
            atLeast1024VideoWidget6()
        }

        return definition("Feed Widget - Video", 7..12, true) {
            atLeast1024VideoWidgets7To12()
        }
    }

    /**
     * Each layout function returns the configuration from its final builder call. A new item added
     * after the current last one must become the new `return`.
     */
    private fun ConstraintsConfiguration.smallerThan768Widget1(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            )
        )
    }

    /**
     * The order is article, divider, article. The divider is tied to article 1 through `bottomOf`,
     * and article 2 is placed `bottomOf` that divider, so each id must already be declared above its
     * reference.
     */
    private fun ConstraintsConfiguration.smallerThan768Widget2(): ConstraintsConfiguration {
        article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            )
        )
        divider(
            1,
            bottomOf = HomeFeedArticle.id(1)
        )
        return article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )
    }

    /**
     * Article 1 spans the full width. Articles 2 and 3 then share one row below the divider at 50%
     * + 50% = 100%.
     */
    private fun ConstraintsConfiguration.smallerThan768Widget3(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            )
        )
        divider(
            1,
            bottomOf = HomeFeedArticle.id(1)
        )
        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(1)
        )
        // Article 3 is anchored both `bottomOf` the divider and `rightOf` article 2. Dropping `bottomOf`
        // would leave its vertical position without an anchor.
        return article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(1),
            rightOf = HomeFeedArticle.id(2)
        )
    }

    /**
     * Four stacked articles joined by three dividers. Divider n follows article n, and article n+1
     * sits below divider n.
     */
    private fun ConstraintsConfiguration.smallerThan768Widget4(): ConstraintsConfiguration {
        article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            )
        )

        divider(
            1,
            bottomOf = HomeFeedArticle.id(1)
        )

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            2,
            bottomOf = HomeFeedArticle.id(2)
        )

        article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(2)
        )

        divider(
            3,
            bottomOf = HomeFeedArticle.id(3)
        )

        return article(
            4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(3)
        )
    }

    /**
     * Two stacked articles are followed by a horizontal list that takes articles 3 to 5.
     */
    private fun ConstraintsConfiguration.smallerThan768Widget5(): ConstraintsConfiguration {
        article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            )
        )

        divider(
            1,
            bottomOf = HomeFeedArticle.id(1)
        )

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            2,
            bottomOf = HomeFeedArticle.id(2)
        )

        // The list range starts at 3 because articles 1 and 2 are already placed above.
        // Overlapping indexes would assign the same article twice.
        return horizontalList(
            number = 1,
            range = 3..5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null,
                fixedNumberOfLines = true
            ),
            hasExtraPadding = false,
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * Articles 1 to 3 use the 16:9 picture-left style with three lines. Articles 4 to 6 switch to
     * picture-right with no ratio and two lines, all stacked with dividers 1 to 5.
     */
    private fun ConstraintsConfiguration.smallerThan768Widget6(): ConstraintsConfiguration {
        article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            )
        )

        divider(
            1,
            bottomOf = HomeFeedArticle.id(1)
        )

        article(
            2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            2,
            bottomOf = HomeFeedArticle.id(2)
        )

        article(
            3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(2)
        )

        divider(
            3,
            bottomOf = HomeFeedArticle.id(3)
        )

        article(
            4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(3)
        )

        divider(
            4,
            bottomOf = HomeFeedArticle.id(4)
        )

        article(
            5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(4)
        )

        divider(
            5,
            bottomOf = HomeFeedArticle.id(5)
        )

        return article(
            6,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(5)
        )
    }

    /**
     * Ignoring padding, 55% per card means two cards need 110%, so the second card always runs
     * past the edge.
     */
    private fun ConstraintsConfiguration.smallerThan768Widget10(): ConstraintsConfiguration {
        return horizontalList(
            number = 1,
            range = 1..10,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.AUTHOR,
                titleNumberOfLines = 2,
                titleFontSize = 12,
                metaDataFormat = ArticleMetaDataFormat.AUTHOR,
                fixedNumberOfLines = true,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            hasExtraPadding = false,
            articlesWidth = percent(55)
        )
    }

    /**
     * Same style as the first article of "Feed Widget" count 1 in this range.
     */
    private fun ConstraintsConfiguration.smallerThan768VideoWidget1(): ConstraintsConfiguration {
        return article(
            1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            )
        )
    }

    /**
     * Two video cards share one row at 50% each, with the second anchored `rightOf` the first.
     */
    private fun ConstraintsConfiguration.smallerThan768VideoWidget2(): ConstraintsConfiguration {
        article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(50)
        )

        return article(
            2,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * A single list covers indexes 1 to 12 for every count from 3 to 12. It is sized for the
     * largest count, not the actual one.
     */
    private fun ConstraintsConfiguration.smallerThan768VideoWidgets3To12(): ConstraintsConfiguration {
        return horizontalList(
            number = 1,
            range = 1..12,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null,
                fixedNumberOfLines = true
            ),
            hasExtraPadding = false
        )
    }

    /**
     * One centred article. Width is 75% and the image takes 35% of the width, with `descriptionNumberOfLines` 2.
     */
    private fun ConstraintsConfiguration.atLeast768Widget1(): ConstraintsConfiguration {
        return article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = 2
            ),
            width = percent(75),
            imageWidth = percent(35),
            alignment = HomeFeedItem.Alignment.CENTER
        )
    }

    /**
     * Two picture-left articles at 50% each. They fill the row exactly.
     */
    private fun ConstraintsConfiguration.atLeast768Widget2(): ConstraintsConfiguration {
        article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(50)
        )

        return article(
            2,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * Three columns at 33% each total 99%, leaving 1% of the row unused.
     */
    private fun ConstraintsConfiguration.atLeast768Widget3(): ConstraintsConfiguration {
        article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(33)
        )

        article(
            2,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(33),
            rightOf = HomeFeedArticle.id(1)
        )

        return article(
            3,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(33),
            rightOf = HomeFeedArticle.id(2)
        )
    }

    /**
     * Four columns at 25% each. Every column after the first is chained `rightOf` the previous
     * one, so reordering the ids breaks the chain.
     */
    private fun ConstraintsConfiguration.atLeast768Widget4(): ConstraintsConfiguration {
        article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(25)
        )

        article(
            2,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            3,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(2)
        )

        return article(
            4,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(3)
        )
    }

    /**
     * Columns 1 to 3 share one style value. The fourth column stacks article 4, divider 1 and
     * article 5, all at 25% and `rightOf` article 3.
     */
    private fun ConstraintsConfiguration.atLeast768Widget5(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 14,
            metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            styleProperty = articleStyle,
            width = percent(25)
        )

        article(
            number = 2,
            styleProperty = articleStyle,
            width = percent(25),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            number = 3,
            styleProperty = articleStyle,
            width = percent(25),
            rightOf = HomeFeedArticle.id(2)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(3)
        )

        // The divider is anchored `rightOf` article 3, not article 4, so it stays in the fourth
        // column while `bottomOf` places it after article 4.
        divider(
            1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(4),
            rightOf = HomeFeedArticle.id(3)
        )

        // Article 5 must keep `rightOf` article 3 as well as `bottomOf` the divider. Otherwise it
        // would have no horizontal anchor in the fourth column.
        return article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(1),
            rightOf = HomeFeedArticle.id(3)
        )
    }

    /**
     * Same grid as count 5, but the fourth column stacks three articles (4, 5, 6) with two
     * dividers. The stacked items use the `NONE` metadata format.
     */
    private fun ConstraintsConfiguration.atLeast768Widget6(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 14,
            metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(25),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(25),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(25),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        article(
            number = 4,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.NONE,
                pictureRatio = null,
                descriptionNumberOfLines = null
            )
        )

        divider(
            1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(4),
            rightOf = HomeFeedArticle.id(3)
        )

        article(
            number = 5,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            bottomOf = HomeFeedDivider.id(1),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.NONE,
                pictureRatio = null,
                descriptionNumberOfLines = null
            )
        )

        // Divider 2 follows article 5 and stays in the fourth column through `rightOf` article 3.
        divider(
            2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(5),
            rightOf = HomeFeedArticle.id(3)
        )

        return article(
            number = 6,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            bottomOf = HomeFeedDivider.id(2),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.NONE,
                pictureRatio = null,
                descriptionNumberOfLines = null
            )
        )
    }

    /**
     * Ignoring padding, 26% per card shows three full cards (78%), and the fourth card overflows
     * at 104%. The index is shown here, unlike the phone layout.
     */
    private fun ConstraintsConfiguration.atLeast768Widget10(): ConstraintsConfiguration {
        return horizontalList(
            number = 1,
            range = 1..10,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.AUTHOR,
                titleNumberOfLines = 2,
                titleFontSize = 12,
                metaDataFormat = ArticleMetaDataFormat.AUTHOR,
                fixedNumberOfLines = true,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            hasExtraPadding = true,
            articlesWidth = percent(26)
        )
    }

    /**
     * Like "Feed Widget" count 1 in this range, but with titleFontSize 18, `descriptionNumberOfLines` 3 and extra space
     * turned on.
     */
    private fun ConstraintsConfiguration.atLeast768VideoWidget1(): ConstraintsConfiguration {
        return article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                fixedNumberOfLines = true,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = 3
            ),
            width = percent(75),
            imageWidth = percent(35),
            alignment = HomeFeedItem.Alignment.CENTER
        )
    }

    /**
     * One shared style for both half-width cards, with vertical metadata and `descriptionNumberOfLines` 2.
     */
    private fun ConstraintsConfiguration.atLeast768VideoWidget2(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.PICTURE_LEFT,
            titleNumberOfLines = 2,
            titleFontSize = 16,
            metaDataFormat = ArticleMetaDataFormat.VERTICAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = 2
        )

        article(
            number = 1,
            width = percent(50),
            styleProperty = articleStyle
        )

        return article(
            number = 2,
            width = percent(50),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )
    }

    /**
     * Three 33% columns total 99%, the same grid as widget 3.
     */
    private fun ConstraintsConfiguration.atLeast768VideoWidget3(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 16,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(33),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(33),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        return article(
            number = 3,
            width = percent(33),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )
    }

    /**
     * Four 25% columns share one style.
     */
    private fun ConstraintsConfiguration.atLeast768VideoWidget4(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 16,
            metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(25),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(25),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(25),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        return article(
            number = 4,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = articleStyle
        )
    }

    /**
     * At 21% per card, four cards use 84% and a fifth would reach 105%, so the list overflows for
     * all five items.
     */
    private fun ConstraintsConfiguration.atLeast768VideoWidget5(): ConstraintsConfiguration {
        return horizontalList(
            number = 1,
            range = 1..5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                titleFontSize = 16,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null,
                fixedNumberOfLines = true
            ),
            hasExtraPadding = true,
            articlesWidth = percent(21)
        )
    }

    /**
     * Six columns at 17, 17, 16, 16, 17 and 17 percent sum to exactly 100%. Changing one width
     * means adjusting another to keep the row full.
     */
    private fun ConstraintsConfiguration.atLeast768VideoWidget6(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 3,
            metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
            titleFontSize = 16,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(17),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(17),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(16),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        article(
            number = 4,
            width = percent(16),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = articleStyle
        )

        article(
            number = 5,
            width = percent(17),
            rightOf = HomeFeedArticle.id(4),
            styleProperty = articleStyle
        )

        return article(
            number = 6,
            width = percent(17),
            rightOf = HomeFeedArticle.id(5),
            styleProperty = articleStyle
        )
    }

    /**
     * At 18% per card, five cards use 90% and six reach 108%, so at most five fit before
     * scrolling, ignoring padding.
     */
    private fun ConstraintsConfiguration.atLeast768VideoWidgets7To12(): ConstraintsConfiguration {
        return horizontalList(
            number = 1,
            range = 1..12,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                titleFontSize = 16,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null,
                fixedNumberOfLines = true
            ),
            articlesWidth = percent(18),
            hasExtraPadding = true
        )
    }

    /**
     * Same geometry as the 768 layout, with padding 24, the full-horizontal metadata format and
     * `descriptionNumberOfLines` 3.
     */
    private fun ConstraintsConfiguration.atLeast1024Widget1(): ConstraintsConfiguration {
        return article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 24,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = 3
            ),
            width = percent(75),
            imageWidth = percent(35),
            alignment = HomeFeedItem.Alignment.CENTER
        )
    }

    /**
     * Two half-width picture-left articles sharing one style, with padding 20.
     */
    private fun ConstraintsConfiguration.atLeast1024Widget2(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.PICTURE_LEFT,
            titleNumberOfLines = 2,
            titleFontSize = 20,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = 2
        )

        article(
            number = 1,
            width = percent(50),
            styleProperty = articleStyle
        )

        return article(
            number = 2,
            width = percent(50),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )
    }

    /**
     * Three 33% columns (99% in total) with padding 20.
     */
    private fun ConstraintsConfiguration.atLeast1024Widget3(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 20,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(33),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(33),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        return article(
            number = 3,
            width = percent(33),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )
    }

    /**
     * Four 25% columns with padding 16 and the horizontal metadata format.
     */
    private fun ConstraintsConfiguration.atLeast1024Widget4(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 16,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(25),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(25),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(25),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        return article(
            number = 4,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = articleStyle
        )
    }

    /**
     * The fourth column stacks articles 4 and 5 around divider 1. Only this layout gives them a
     * fixed `Ratio(104, 58)` image shape and four lines of text.
     */
    private fun ConstraintsConfiguration.atLeast1024Widget5(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 16,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(25),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(25),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(25),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        article(
            number = 4,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58),
                descriptionNumberOfLines = null
            )
        )

        // The divider stays in the fourth column through `rightOf` article 3, and `bottomOf` puts
        // it after article 4.
        divider(
            1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(4),
            rightOf = HomeFeedArticle.id(3)
        )

        return article(
            number = 5,
            width = percent(25),
            bottomOf = HomeFeedDivider.id(1),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58),
                descriptionNumberOfLines = null
            )
        )
    }

    /**
     * Same layout as the 768 count-6 grid. Here the stacked articles use the elapsed-time metadata
     * format and padding 16.
     */
    private fun ConstraintsConfiguration.atLeast1024Widget6(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 16,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(25),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(25),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(25),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        article(
            number = 4,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            )
        )

        divider(
            1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(4),
            rightOf = HomeFeedArticle.id(3)
        )

        article(
            number = 5,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            bottomOf = HomeFeedDivider.id(1),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            )
        )

        divider(
            2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(5),
            rightOf = HomeFeedArticle.id(3)
        )

        return article(
            number = 6,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            bottomOf = HomeFeedDivider.id(2),
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null,
                descriptionNumberOfLines = null
            )
        )
    }

    /**
     * At 17% per card, five cards use 85% and a sixth would reach 102%, so ten authors always
     * overflow into scrolling.
     */
    private fun ConstraintsConfiguration.atLeast1024Widget10(): ConstraintsConfiguration {
        return horizontalList(
            number = 1,
            range = 1..10,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.AUTHOR,
                titleNumberOfLines = 2,
                titleFontSize = 12,
                metaDataFormat = ArticleMetaDataFormat.AUTHOR,
                fixedNumberOfLines = true,
                pictureRatio = null,
                descriptionNumberOfLines = null
            ),
            hasExtraPadding = true,
            articlesWidth = percent(17)
        )
    }

    /**
     * Same values as "Feed Widget" count 1 in this range, except the metadata format is horizontal
     * instead of full horizontal.
     */
    private fun ConstraintsConfiguration.atLeast1024VideoWidget1(): ConstraintsConfiguration {
        return article(
            1,
            ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 24,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = 3
            ),
            width = percent(75),
            imageWidth = percent(35),
            alignment = HomeFeedItem.Alignment.CENTER
        )
    }

    /**
     * Two half-width cards with vertical metadata, `descriptionNumberOfLines` 2 and titleFontSize 20.
     */
    private fun ConstraintsConfiguration.atLeast1024VideoWidget2(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.PICTURE_LEFT,
            titleNumberOfLines = 2,
            titleFontSize = 20,
            metaDataFormat = ArticleMetaDataFormat.VERTICAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = 2
        )

        article(
            number = 1,
            width = percent(50),
            styleProperty = articleStyle
        )

        return article(
            number = 2,
            width = percent(50),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )
    }

    /**
     * Three 33% columns with padding 20.
     */
    private fun ConstraintsConfiguration.atLeast1024VideoWidget3(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 20,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(33),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(33),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        return article(
            number = 3,
            width = percent(33),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )
    }

    /**
     * Four 25% columns with elapsed-time metadata and padding 20.
     */
    private fun ConstraintsConfiguration.atLeast1024VideoWidget4(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 20,
            metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(25),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(25),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(25),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        return article(
            number = 4,
            width = percent(25),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = articleStyle
        )
    }

    /**
     * Same 21% width as the 768 range, so the same number of cards fits, even though padding is
     * larger.
     */
    private fun ConstraintsConfiguration.atLeast1024VideoWidget5(): ConstraintsConfiguration {
        return horizontalList(
            number = 1,
            range = 1..5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                titleFontSize = 20,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null,
                fixedNumberOfLines = true
            ),
            hasExtraPadding = true,
            articlesWidth = percent(21)
        )
    }

    /**
     * The widths again sum to 100% (17+17+16+16+17+17). Only the padding differs from the 768
     * layout.
     */
    private fun ConstraintsConfiguration.atLeast1024VideoWidget6(): ConstraintsConfiguration {
        val articleStyle = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 3,
            metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
            titleFontSize = 20,
            pictureRatio = RATIO_16_BY_9,
            descriptionNumberOfLines = null
        )

        article(
            number = 1,
            width = percent(17),
            styleProperty = articleStyle
        )

        article(
            number = 2,
            width = percent(17),
            rightOf = HomeFeedArticle.id(1),
            styleProperty = articleStyle
        )

        article(
            number = 3,
            width = percent(16),
            rightOf = HomeFeedArticle.id(2),
            styleProperty = articleStyle
        )

        article(
            number = 4,
            width = percent(16),
            rightOf = HomeFeedArticle.id(3),
            styleProperty = articleStyle
        )

        article(
            number = 5,
            width = percent(17),
            rightOf = HomeFeedArticle.id(4),
            styleProperty = articleStyle
        )

        return article(
            number = 6,
            width = percent(17),
            rightOf = HomeFeedArticle.id(5),
            styleProperty = articleStyle
        )
    }

    /**
     * Arguments are passed by position here, in the order index, range, style.
     */
    private fun ConstraintsConfiguration.atLeast1024VideoWidgets7To12(): ConstraintsConfiguration {
        return horizontalList(
            1,
            1..12,
            ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                titleFontSize = 20,
                pictureRatio = RATIO_16_BY_9,
                descriptionNumberOfLines = null,
                fixedNumberOfLines = true
            ),
            hasExtraPadding = true,
            articlesWidth = percent(18)
        )
    }
}
