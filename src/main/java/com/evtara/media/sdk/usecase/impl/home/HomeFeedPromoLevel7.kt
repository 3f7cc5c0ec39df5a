package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.HomeFeedEvent
import com.evtara.media.sdk.viewmodel.home.percent
import com.evtara.media.sdk.viewmodel.components.Ratio

/**
 * Level 7 promo layouts, one set per width breakpoint. Each set maps a definition name and a
 * container width, meaning how many items the widget holds, to a builder that places articles,
 * dividers and events by numeric id.
 */
internal object HomeFeedPromoLevel7 : HomeFeedPromoLevel(7) {
    override val smallerThan768 = layoutDefinitions {
        buildSmallerThan768Layouts()
    }
    override val atLeast768 = layoutDefinitions {
        buildAtLeast768Layouts()
    }

    override val atLeast1024 = layoutDefinitions {
        buildAtLeast1024Layouts()
    }

    /**
     * The order of registration follows numberOfItems and ends with the event layouts. The last
     * call's result is returned so that the builder can be chained.
     */
    private fun LayoutDefinitionsConfiguration.buildAtLeast1024Layouts(): LayoutDefinitionsConfiguration {
        definition("Article", numberOfItems = 1, closure = { defineArticleAt1024() })
        definition(
            "Feed Widget",
            numberOfItems = 1, closure = { defineFeedWidget1At1024() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 2, closure = { defineFeedWidget2At1024() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 3, closure = { defineFeedWidget3At1024() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 4, closure = { defineFeedWidget4At1024() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 5, closure = { defineFeedWidget5At1024() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 6, closure = { defineFeedWidget6At1024() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 7, closure = { defineFeedWidget7At1024() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 8, closure = { defineFeedWidget8At1024() }
        )
        definition(
            "Feed Widget - Event Status",
            numberOfItems = 2, closure = { defineEventStatus2At1024() }
        )
        // The final definition is returned so that the layoutDefinitions block receives the
        // configuration.
        return definition(
            "Feed Widget - Event Status",
            numberOfItems = 4, closure = { defineEventStatus4At1024() }
        )
    }

    /**
     * A single showcased article. It matches the width-1 feed widget at this breakpoint.
     */
    private fun ConstraintsConfiguration.defineArticleAt1024() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL_SHOWCASED,
                2,
                20,
                2,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            )
        )

    private fun ConstraintsConfiguration.defineFeedWidget1At1024() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL_SHOWCASED,
                2,
                20,
                2,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            )
        )

    /**
     * Two full-width PICTURE_LEFT rows separated by divider 1. No width is given, so both take the
     * whole container.
     */
    private fun ConstraintsConfiguration.defineFeedWidget2At1024() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                24,
                4,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            )
        )
            .also {
                // Divider 1 follows article 1. Article 2 then chains after the divider, so
                // removing the divider breaks that reference.
                divider(1, bottomOf = HomeFeedArticle.id(1))
            }
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    2,
                    24,
                    4,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedDivider.id(1)
            )

    /**
     * A 65% lead beside a 35% column of two articles split by divider 1. The divider takes the
     * side column's width so that it does not cross into the lead.
     */
    private fun ConstraintsConfiguration.defineFeedWidget3At1024() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            ), width = percent(65)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1)
            )
            .also {
                // The divider stays in the 35% column under article 2 and is kept level with the
                // lead by concurrent.
                divider(
                    1, width = percent(35), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(1)
            )

    /**
     * The left column is 65% wide and holds a lead article, divider 1 and article 2. The right
     * column is 35% wide and holds articles 3 and 4 with divider 2 between them. 65 + 35 = 100%.
     * Articles 3 and 4 use concurrent 1 so that the right column starts level with the lead.
     */
    private fun ConstraintsConfiguration.defineFeedWidget4At1024() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                null,
                ArticleMetaDataFormat.ELAPSED_TIME,
                Ratio(456, 185)
            ), width = percent(65)
        )
            .also {
                // This divider spans only the 65% left column, under the lead.
                divider(
                    1, width = percent(65), bottomOf = HomeFeedArticle.id(1),
                )
            }
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    2,
                    20,
                    2,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ), width = percent(65), bottomOf = HomeFeedDivider.id(1),
            )
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1)
            )
            .also {
                // Divider 2 separates the two side items and is aligned with the lead.
                divider(
                    2,
                    width = percent(35),
                    bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(2)
            )

    /**
     * A 65% lead with a 35% side column of four PICTURE_RIGHT items. Dividers 1 to 3 alternate
     * with them, and every item and divider in the side column is concurrent with article 1.
     */
    private fun ConstraintsConfiguration.defineFeedWidget5At1024() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            ), width = percent(65)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
            )
            .also {
                divider(
                    1, width = percent(35), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                divider(
                    2,
                    width = percent(35),
                    bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(2)
            )
            .also {
                divider(
                    3, width = percent(35),
                    bottomOf = HomeFeedArticle.id(4), rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(3)
            )

    /**
     * A 3×2 grid. Articles 1 to 3 form the top row, each concurrent with its left neighbour.
     * Dividers 1 to 3 sit under them, and articles 4 to 6 chain below those, each beside the
     * previous one. Ids must stay in this order because every later item refers back to earlier
     * ones.
     */
    private fun ConstraintsConfiguration.defineFeedWidget6At1024() =
        article(
            1,
            ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                ArticleMetaDataFormat.HORIZONTAL,
                Ratio.RATIO_16_BY_9
            ),
            width = percent(33)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                rightOf = HomeFeedArticle.id(1)
            )
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                rightOf = HomeFeedArticle.id(2)
            )
            .also {
                // Divider 1 starts the separator row under the first column.
                divider(
                    1, width = percent(33), bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                // Divider 2 sits under article 2 and runs level with divider 1 rather than with an
                // article. This keeps all three column separators in one row, at 33% each, so 3 ×
                // 33 = 99% of the width.
                divider(
                    2, width = percent(33), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedDivider.id(1)
                )
            }
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(2), rightOf = HomeFeedArticle.id(4)
            )
            .also {
                // Divider 3 lines up with divider 2, which completes the separator row before the
                // second row of three.
                divider(
                    3, width = percent(33), bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedDivider.id(2)
                )
            }
            .article(
                6, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(3), rightOf = HomeFeedArticle.id(5)
            )

    /**
     * The first six positions follow the width-6 grid of three columns at 33%. Article 7 then
     * stacks under article 6 in the third column instead of opening a new row. Both are aligned to
     * article 5 through concurrent.
     */
    private fun ConstraintsConfiguration.defineFeedWidget7At1024() =
        article(
            1,
            ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                ArticleMetaDataFormat.HORIZONTAL,
                Ratio.RATIO_16_BY_9
            ),
            width = percent(33)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                rightOf = HomeFeedArticle.id(1)
            )
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                rightOf = HomeFeedArticle.id(2)
            )
            .also {
                // Divider 1 opens the separator row under column 1.
                divider(
                    1, width = percent(33), bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                divider(
                    2, width = percent(33), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedDivider.id(1)
                )
            }
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(2), rightOf = HomeFeedArticle.id(4)
            )
            .also {
                // Divider 3 closes the separator row. Article 6 below it starts the third-column
                // stack.
                divider(
                    3, width = percent(33), bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedDivider.id(2)
                )
            }
            .article(
                6, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(3), rightOf = HomeFeedArticle.id(5)
            )
            .also {
                // Divider 4 separates articles 6 and 7 in the third column. It is concurrent with
                // article 5, which is the neighbouring cell, and not with a divider, because no
                // separator row exists at this height.
                divider(
                    4, width = percent(33), bottomOf = HomeFeedArticle.id(6),
                    rightOf = HomeFeedArticle.id(5)
                )
            }
            .article(
                7, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(4), rightOf = HomeFeedArticle.id(5)
            )


    /**
     * Two columns at 33%. The left column holds articles 1, 3 and 4, where 4 sits beside 3 below
     * divider 2. The right-hand stack of 5 to 8 is tied to article 2 by concurrent, and each item
     * there chains after the divider above it.
     */
    private fun ConstraintsConfiguration.defineFeedWidget8At1024() =
        article(
            1,
            ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                ArticleMetaDataFormat.HORIZONTAL,
                Ratio.RATIO_16_BY_9
            ),
            width = percent(33)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                rightOf = HomeFeedArticle.id(1)
            )
            .also {
                // Divider 1 sits under article 1 in the left column.
                divider(
                    1, width = percent(33), bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                // Divider 2 follows article 2 and runs level with divider 1, so both columns get a
                // separator at the same height.
                divider(
                    2, width = percent(33), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedDivider.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(2), rightOf = HomeFeedArticle.id(3)
            )
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                width = percent(33),
                rightOf = HomeFeedArticle.id(2)
            )
            .also {
                // Dividers 3 to 5 alternate with articles 5 to 8 in the right stack, and all are
                // aligned with article 2.
                divider(
                    3, width = percent(33), bottomOf = HomeFeedArticle.id(5),
                    rightOf = HomeFeedArticle.id(2)
                )
            }
            .article(
                6, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(3), rightOf = HomeFeedArticle.id(2)
            )
            .also {
                divider(
                    4, width = percent(33), bottomOf = HomeFeedArticle.id(6),
                    rightOf = HomeFeedArticle.id(2)
                )
            }
            .article(
                7, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(4), rightOf = HomeFeedArticle.id(2)
            )
            .also {
                divider(
                    5, width = percent(33), bottomOf = HomeFeedArticle.id(7),
                    rightOf = HomeFeedArticle.id(2)
                )
            }
            .article(
                8, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(5), rightOf = HomeFeedArticle.id(2)
            )

    /**
     * The event comes first and the single article chains after event 1, so the event always
     * renders above it.
     */
    private fun ConstraintsConfiguration.defineEventStatus2At1024() =
        event(1)
            .article(
                1, ArticleStyleProperty(
                    ArticleStyle.VERTICAL_SHOWCASED,
                    2,
                    20,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                    pictureRatio = Ratio(696, 347)
                ),
                bottomOf = HomeFeedEvent.id(1)
            )

    /**
     * The event takes 64% on the left with article 1 below it. Articles 2 and 3 take 36% on the
     * right, level with the event, with divider 1 between them. 64 + 36 = 100%.
     */
    private fun ConstraintsConfiguration.defineEventStatus4At1024() =
        event(1, width = percent(64))
            .article(
                1, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    20,
                    3,
                    metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                    pictureRatio = Ratio(456, 185)
                ),
                width = percent(64),
                bottomOf = HomeFeedEvent.id(1)
            )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL, 2, 16, null,
                    metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(36),
                rightOf = HomeFeedEvent.id(1)
            )
            .also { divider(1, percent(36), HomeFeedArticle.id(2), HomeFeedEvent.id(1)) }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL, 2, 16, null,
                    metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(36),
                rightOf = HomeFeedEvent.id(1), bottomOf = HomeFeedDivider.id(1)
            )

    /**
     * Mirrors the 1024 set with the same names and widths. Only sizes, ratios and metadata formats
     * differ.
     */
    private fun LayoutDefinitionsConfiguration.buildAtLeast768Layouts(): LayoutDefinitionsConfiguration {
        definition("Article", numberOfItems = 1, closure = { defineArticleAt768() })
        definition(
            "Feed Widget",
            numberOfItems = 1, closure = { defineFeedWidget1At768() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 2, closure = { defineFeedWidget2At768() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 3, closure = { defineFeedWidget3At768() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 4, closure = { defineFeedWidget4At768() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 5, closure = { defineFeedWidget5At768() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 6, closure = { defineFeedWidget6At768() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 7, closure = { defineFeedWidget7At768() }
        )
        definition(
            "Feed Widget",
            numberOfItems = 8, closure = { defineFeedWidget8At768() }
        )
        definition(
            "Feed Widget - Event Status",
            numberOfItems = 2, closure = { defineEventStatus2At768() }
        )
        return definition(
            "Feed Widget - Event Status",
            numberOfItems = 4, closure = { defineEventStatus4At768() }
        )
    }

    private fun ConstraintsConfiguration.defineArticleAt768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL_SHOWCASED,
                2,
                26,
                2,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            )
        )

    private fun ConstraintsConfiguration.defineFeedWidget1At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL_SHOWCASED,
                2,
                26,
                2,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            )
        )

    /**
     * Two full-width PICTURE_LEFT rows split by divider 1. These are the 768 counterparts of the
     * 1024 rows.
     */
    private fun ConstraintsConfiguration.defineFeedWidget2At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                20,
                4,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            )
        )
            .also {
                // Divider 1 separates the two full-width rows.
                divider(1, bottomOf = HomeFeedArticle.id(1))
            }
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    2,
                    20,
                    4,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedDivider.id(1)
            )

    /**
     * A 65% lead beside two 35% side items with divider 1 between them. Both side items are
     * concurrent with article 1.
     */
    private fun ConstraintsConfiguration.defineFeedWidget3At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                2,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            ), width = percent(65)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1)
            )
            .also {
                // The divider keeps to the 35% column, between the side items.
                divider(
                    1, width = percent(35), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(1)
            )

    /**
     * The 65% left column holds the lead, divider 1 and a PICTURE_LEFT article. The 35% right
     * column holds articles 3 and 4 with divider 2 between them.
     */
    private fun ConstraintsConfiguration.defineFeedWidget4At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                null,
                ArticleMetaDataFormat.HORIZONTAL,
                Ratio(336, 141)
            ), width = percent(65)
        )
            .also {
                // This divider spans the 65% left column only.
                divider(
                    1, width = percent(65), bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.VERTICAL,
                    Ratio.RATIO_16_BY_9
                ), width = percent(65), bottomOf = HomeFeedDivider.id(1)
            )
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1)
            )
            .also {
                // Divider 2 splits articles 3 and 4 in the right column.
                divider(
                    2,
                    width = percent(35),
                    bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(2)
            )

    /**
     * A 65% lead with four PICTURE_RIGHT items in a 35% column. These items pass null in place of
     * a ratio, unlike the fixed 104:58 used at 1024.
     */
    private fun ConstraintsConfiguration.defineFeedWidget5At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_16_BY_9
            ), width = percent(65)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(35), rightOf = HomeFeedArticle.id(1)
            )
            .also {
                // Dividers 1 to 3 alternate with side items 2 to 5, and each is concurrent with
                // the lead.
                divider(
                    1, width = percent(35), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                divider(
                    2,
                    width = percent(35),
                    bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(2)
            )
            .also {
                divider(
                    3, width = percent(35),
                    bottomOf = HomeFeedArticle.id(4), rightOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(35), rightOf = HomeFeedArticle.id(1),
                bottomOf = HomeFeedDivider.id(3)
            )

    /**
     * A 3×2 grid at 33% per column. The second row chains through dividers 1 to 3, and dividers 2
     * and 3 line up with divider 1 so that the separators form a single row.
     */
    private fun ConstraintsConfiguration.defineFeedWidget6At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                ArticleMetaDataFormat.ELAPSED_TIME,
                Ratio.RATIO_16_BY_9
            ), width = percent(33)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33), rightOf = HomeFeedArticle.id(1)
            )
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33), rightOf = HomeFeedArticle.id(2)
            )
            .also {
                // Divider 1 starts the row of column separators.
                divider(
                    1, width = percent(33), bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                divider(
                    2, width = percent(33), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedDivider.id(1)
                )
            }
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(2), rightOf = HomeFeedArticle.id(4)
            )
            .also {
                divider(
                    3, width = percent(33), bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedDivider.id(2)
                )
            }
            .article(
                6, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(3), rightOf = HomeFeedArticle.id(5)
            )

    /**
     * The same shape as the width-7 layout at 1024, with smaller ELAPSED_TIME items. Articles 6
     * and 7 pass null in place of a ratio.
     */
    private fun ConstraintsConfiguration.defineFeedWidget7At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                ArticleMetaDataFormat.ELAPSED_TIME,
                Ratio.RATIO_16_BY_9
            ), width = percent(33)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33), rightOf = HomeFeedArticle.id(1)
            )
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33), rightOf = HomeFeedArticle.id(2)
            )
            .also {
                divider(
                    1,
                    width = percent(33),
                    bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                divider(
                    2,
                    width = percent(33),
                    bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedDivider.id(1)
                )
            }
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(2), rightOf = HomeFeedArticle.id(4)
            )
            .also {
                divider(
                    3, width = percent(33), bottomOf = HomeFeedArticle.id(3),
                    rightOf = HomeFeedDivider.id(2)
                )
            }
            .article(
                6, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(3), rightOf = HomeFeedArticle.id(5)
            )
            .also {
                // Divider 4 splits articles 6 and 7 in the third column and is aligned with
                // article 5.
                divider(
                    4, width = percent(33), bottomOf = HomeFeedArticle.id(6),
                    rightOf = HomeFeedArticle.id(5)
                )
            }
            .article(
                7, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ),
                width = percent(33),
                bottomOf = HomeFeedDivider.id(4), rightOf = HomeFeedArticle.id(5)
            )

    /**
     * The 768 version of the width-8 grid. The left column holds articles 1, 3 and 4. The right
     * stack of 5 to 8 hangs off article 2, with dividers 3 to 5 between its items.
     */
    private fun ConstraintsConfiguration.defineFeedWidget8At768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                ArticleMetaDataFormat.ELAPSED_TIME,
                Ratio.RATIO_16_BY_9
            ), width = percent(33)
        )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33), rightOf = HomeFeedArticle.id(1)
            )
            .also {
                // Divider 1 sits in the left column under article 1.
                divider(
                    1, width = percent(33), bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(1)
            )
            .also {
                divider(
                    2, width = percent(33), bottomOf = HomeFeedArticle.id(2),
                    rightOf = HomeFeedDivider.id(1)
                )
            }
            .article(
                4, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(2), rightOf = HomeFeedArticle.id(3)
            )
            .article(
                5, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(33), rightOf = HomeFeedArticle.id(2)
            )
            .also {
                // Dividers 3 to 5 separate the right stack and stay aligned with article 2.
                divider(
                    3, width = percent(33), bottomOf = HomeFeedArticle.id(5),
                    rightOf = HomeFeedArticle.id(2)
                )
            }
            .article(
                6, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(3), rightOf = HomeFeedArticle.id(2)
            )
            .also {
                divider(
                    4, width = percent(33), bottomOf = HomeFeedArticle.id(6),
                    rightOf = HomeFeedArticle.id(2)
                )
            }
            .article(
                7, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(4), rightOf = HomeFeedArticle.id(2)
            )
            .also {
                divider(
                    5, width = percent(33), bottomOf = HomeFeedArticle.id(7),
                    rightOf = HomeFeedArticle.id(2)
                )
            }
            .article(
                8, ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ), width = percent(33),
                bottomOf = HomeFeedDivider.id(5), rightOf = HomeFeedArticle.id(2)
            )

    /**
     * One article stacked under event 1, using the 336:176 crop, which is about 1.91.
     */
    private fun ConstraintsConfiguration.defineEventStatus2At768() =
        event(1)
            .article(
                1, ArticleStyleProperty(
                    ArticleStyle.VERTICAL_SHOWCASED,
                    2,
                    26,
                    2,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio(336, 176)
                ), bottomOf = HomeFeedEvent.id(1)
            )

    /**
     * Same split as at 1024, with the event and lead at 64% and the side column at 36%, but using
     * smaller side items and ELAPSED_TIME metadata.
     */
    private fun ConstraintsConfiguration.defineEventStatus4At768() =
        event(1, width = percent(64))
            .article(
                1, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    20,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                    pictureRatio = Ratio(336, 176)
                ),
                width = percent(64),
                bottomOf = HomeFeedEvent.id(1)
            )
            .article(
                2, ArticleStyleProperty(
                    ArticleStyle.VERTICAL, 3, 14, null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(36),
                rightOf = HomeFeedEvent.id(1)
            )
            .also { divider(1, percent(36), HomeFeedArticle.id(2), HomeFeedEvent.id(1)) }
            .article(
                3, ArticleStyleProperty(
                    ArticleStyle.VERTICAL, 3, 14, null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                width = percent(36),
                rightOf = HomeFeedEvent.id(1), bottomOf = HomeFeedDivider.id(1)
            )

    /**
     * Unlike the wider breakpoints, widths 6 to 8 share a single range entry here.
     */
    private fun LayoutDefinitionsConfiguration.buildSmallerThan768Layouts(): LayoutDefinitionsConfiguration {
        definition("Article", numberOfItems = 1, closure = {
            defineArticleSmallerThan768()
        })
        definition("Feed Widget", numberOfItems = 1, closure = {
            defineFeedWidget1SmallerThan768()
        })
        definition("Feed Widget", numberOfItems = 2, closure = {
            defineFeedWidget2SmallerThan768()
        })
        definition("Feed Widget", numberOfItems = 3, closure = {
            defineFeedWidget3SmallerThan768()
        })
        definition("Feed Widget", numberOfItems = 4, closure = {
            defineFeedWidget4SmallerThan768()
        })
        definition("Feed Widget", numberOfItems = 5, closure = {
            defineFeedWidget5SmallerThan768()
        })
        // Widths 6, 7 and 8 share one layout below 768. It always places three stacked articles,
        // then a horizontal list over ids 4..8, so a container of 6 or 7 fills only part of that
        // range.
        definition("Feed Widget", numberOfItemsRange = 6..8, closure = {
            defineFeedWidget6To8SmallerThan768()
        })
        definition("Feed Widget - Event Status", numberOfItems = 2, closure = {
            defineEventStatus2SmallerThan768()
        })

        return definition("Feed Widget - Event Status", numberOfItems = 4, closure = {
            defineEventStatus4SmallerThan768()
        })
    }

    /**
     * Below 768, single articles use a 5:3 crop, which is 1.67, instead of 16:9 at about 1.78.
     */
    private fun ConstraintsConfiguration.defineArticleSmallerThan768() =
        article(1, ArticleStyleProperty(
            ArticleStyle.VERTICAL_SHOWCASED,
            3,
            26,
            null,
            metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
            pictureRatio = Ratio.RATIO_5_BY_3
        ))

    /**
     * Matches the single-article layout, so a one-item feed widget looks like a standalone
     * article.
     */
    private fun ConstraintsConfiguration.defineFeedWidget1SmallerThan768() =
        article(1, ArticleStyleProperty(
            ArticleStyle.VERTICAL_SHOWCASED,
            3,
            26,
            null,
            metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
            pictureRatio = Ratio.RATIO_5_BY_3
        ))

    /**
     * Two full-width vertical articles stacked with no divider. Article 2 chains directly after
     * article 1.
     */
    private fun ConstraintsConfiguration.defineFeedWidget2SmallerThan768() =
        article(
            1,
            ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
            .article(
                2,
                ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    26,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ),
                bottomOf = HomeFeedArticle.id(1)
            )

    /**
     * A 16:9 lead, divider 1, then two PICTURE_LEFT rows stacked one after the other.
     */
    private fun ConstraintsConfiguration.defineFeedWidget3SmallerThan768() =
        article(
            1,
            ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
            .also {
                // Divider 1 sits between the lead and the PICTURE_LEFT rows only.
                divider(
                    1, bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                2,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedDivider.id(1)
            )
            .article(
                3,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedArticle.id(2)
            )

    /**
     * A 5:3 lead, then divider 1, then three PICTURE_LEFT rows. Only the first of these rows
     * follows the divider; the next two chain after the article above them.
     */
    private fun ConstraintsConfiguration.defineFeedWidget4SmallerThan768() =
        article(
            1,
            ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_5_BY_3
            )
        )
            .also {
                // The only divider in this layout. It comes after the 5:3 lead.
                divider(
                    1, bottomOf = HomeFeedArticle.id(1)
                )
            }
            .article(
                2,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedDivider.id(1)
            )
            .article(
                3,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedArticle.id(2)
            )
            .article(
                4,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedArticle.id(3)
            )

    /**
     * A lead article followed by horizontal list 1 holding ids 2..5. The list has to start at 2
     * because id 1 is already the lead, and it ends at 5 to match numberOfItemsRange ending at 5.
     */
    private fun ConstraintsConfiguration.defineFeedWidget5SmallerThan768() =
        article(
            1, ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                Ratio.RATIO_5_BY_3
            )
        )
            .horizontalList(
                1,
                2..5, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false,
                bottomOf = HomeFeedArticle.id(1)
            )

    /**
     * Three stacked PICTURE_LEFT rows with no dividers between them, each chained after the
     * article before it. The horizontal list then takes ids 4..8 and is anchored after article 3.
     * Adding a fourth row here would collide with list id 4 unless the range moves up.
     */
    private fun ConstraintsConfiguration.defineFeedWidget6To8SmallerThan768() =
        article(
            1,
            ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                18,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
            .article(
                2,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedArticle.id(1)
            )
            .article(
                3,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedArticle.id(2)
            )
            .horizontalList(
                1,
                4..8, ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9,
                    fixedNumberOfLines = true
                ),
                false,
                bottomOf = HomeFeedArticle.id(3)
            )


    /**
     * The event is followed by one showcased article at 5:3, which is 1.67, a taller crop than
     * 16:9 for narrow screens.
     */
    private fun ConstraintsConfiguration.defineEventStatus2SmallerThan768() =
        event(1)
            .article(
                1,
                ArticleStyleProperty(
                    ArticleStyle.VERTICAL_SHOWCASED,
                    3,
                    26,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                    pictureRatio = Ratio.RATIO_5_BY_3
                ),
                bottomOf = HomeFeedEvent.id(1)
            )

    /**
     * Below 768 there is no side column. The event is followed by three rows stacked in order,
     * each chaining after the one above it, with no dividers declared.
     */
    private fun ConstraintsConfiguration.defineEventStatus4SmallerThan768() =
        event(1)
            .article(
                1,
                ArticleStyleProperty(
                    ArticleStyle.VERTICAL_SHOWCASED,
                    3,
                    26,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                    pictureRatio = Ratio.RATIO_5_BY_3
                ),
                bottomOf = HomeFeedEvent.id(1)
            )
            .article(
                2,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedArticle.id(1)
            )
            .article(
                3,
                ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                    pictureRatio = Ratio.RATIO_16_BY_9
                ), bottomOf = HomeFeedArticle.id(2)
            )
}
