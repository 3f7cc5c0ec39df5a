package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.home.HomeFeedAr
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.HomeFeedEvent
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.evtara.media.sdk.viewmodel.home.percent

/**
 * Holds three lists of layout definitions, one per width band named by its property: under 768,
 * from 768 and from 1024. In every layout builder here, the number of elements placed, dividers
 * not counted, equals the unit count of its definition. For example, eventStatus5Small places one
 * event and four articles, and statsWidget4Small places three articles and a scoreboard.
 */
object HomeFeedPromoLevel8 : HomeFeedPromoLevel(8) {

    // Declared before the lists below, which add it while being built
    private val baseLayoutDefinition = LayoutDefinition(
        minUnits = 8,
        units = 1..1,
        constraints = listOf(
            HomeFeedAr(
                number = 1
            )
        ),
        "form1",
        false,
        0
    )

    /**
     * Entries run Article first, then Feed Widget by rising unit count, then Event Status and
     * Stats Widget. Here Feed Widget covers 5 to 7 units with one range entry, while the other two
     * lists give 5, 6 and 7 their own entries.
     */
    override val smallerThan768: List<LayoutDefinition> = layoutDefinitions {
        // This single instance is added to all three lists, so it opens each of them. It is the
        // only entry with minUnits 8 and a unit range of 1..1.
        add(baseLayoutDefinition)
        definition(dataSource = "Article", minUnits = 1) {
            articleShowcaseSmall()
        }
        definition(
            dataSource = "Feed Widget",
            minUnits = 1
        ) {
            feedWidget1Showcase()
        }
        definition(dataSource = "Feed Widget", minUnits = 2) {
            feedWidget2Small()
        }
        definition(dataSource = "Feed Widget", minUnits = 3) {
            feedWidget3Small()
        }
        definition(dataSource = "Feed Widget", minUnits = 4) {
            feedWidget4Small()
        }
        // One layout serves 5, 6 and 7 units. feedWidget5To7Small places articles 1 to 3 singly
        // and puts 4..7 in a horizontal list.
        definition(dataSource = "Feed Widget", units = 5..7) {
            feedWidget5To7Small()
        }
        // Event Status starts at two units because each of its layouts places the event plus at
        // least one article.
        definition(dataSource = "Feed Widget - Event Status", minUnits = 2) {
            eventStatus2Small()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 3) {
            eventStatus3Small()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 4) {
            eventStatus4Small()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 5) {
            eventStatus5Small()
        }
        // Stats Widget also starts at two units: one article plus the scoreboard.
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 2) {
            statsWidget2Small()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 3) {
            statsWidget3Small()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 4) {
            statsWidget4Small()
        }
    }

    /**
     * Same data sources and unit counts as smallerThan768, except that Feed Widget has a separate
     * entry for each of 5, 6 and 7 units.
     */
    override val atLeast768: List<LayoutDefinition> = layoutDefinitions {
        add(baseLayoutDefinition)
        definition(dataSource = "Article", minUnits = 1) {
            articleShowcase768()
        }

        definition(dataSource = "Feed Widget", minUnits = 1) {
            feedWidget1At768()
        }
        definition(dataSource = "Feed Widget", minUnits = 2) {
            feedWidget2At768()
        }
        definition(dataSource = "Feed Widget", minUnits = 3) {
            feedWidget3At768()
        }
        definition(dataSource = "Feed Widget", minUnits = 4) {
            feedWidget4At768()
        }
        definition(dataSource = "Feed Widget", minUnits = 5) {
            feedWidget5At768()
        }
        definition(dataSource = "Feed Widget", minUnits = 6) {
            feedWidget6At768()
        }
        definition(dataSource = "Feed Widget", minUnits = 7) {
            feedWidget7At768()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 2) {
            eventStatus2At768()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 3) {
            eventStatus3At768()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 4) {
            eventStatus4At768()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 5) {
            eventStatus5At768()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 2) {
            statsWidget2At768()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 3) {
            statsWidget3At768()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 4) {
            statsWidget4At768()
        }
    }

    /**
     * Same entries as atLeast768, each backed by its 1024 builder.
     */
    override val atLeast1024: List<LayoutDefinition> = layoutDefinitions {
        add(baseLayoutDefinition)
        definition(dataSource = "Article", minUnits = 1) {
            articleShowcase1024()
        }
        definition(dataSource = "Feed Widget", minUnits = 1) {
            feedWidget1At1024()
        }
        definition(dataSource = "Feed Widget", minUnits = 2) {
            feedWidget2At1024()
        }
        definition(dataSource = "Feed Widget", minUnits = 3) {
            feedWidget3At1024()
        }
        definition(dataSource = "Feed Widget", minUnits = 4) {
            feedWidget4At1024()
        }
        definition(dataSource = "Feed Widget", minUnits = 5) {
            feedWidget5At1024()
        }
        definition(dataSource = "Feed Widget", minUnits = 6) {
            feedWidget6At1024()
        }
        definition(dataSource = "Feed Widget", minUnits = 7) {
            feedWidget7At1024()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 2) {
            eventStatus2At1024()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 3) {
            eventStatus3At1024()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 4) {
            eventStatus4At1024()
        }
        definition(dataSource = "Feed Widget - Event Status", minUnits = 5) {
            eventStatus5At1024()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 2) {
            statsWidget2At1024()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 3) {
            statsWidget3At1024()
        }
        definition(dataSource = "Feed Widget - Stats Widget", minUnits = 4) {
            statsWidget4At1024()
        }
    }

    /**
     * This has the same format as feedWidget1At768, but the two are separate functions, so editing
     * one leaves the other unchanged. The position = 2 inside ArticleStyleProperty is a field of
     * the format and is independent of the article's own position = 1. Every builder returns the
     * result of its last call. In the longer builders, the earlier calls keep no result and count
     * only through their effect on the receiver.
     */
    private fun ConstraintsConfiguration.articleShowcase768(): ConstraintsConfiguration {
        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget1At768(): ConstraintsConfiguration {
        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * Two articles at percent(50) each, so the offsets add to 100.
     */
    private fun ConstraintsConfiguration.feedWidget2At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50)
        )

        // HomeFeedArticle.id(position = 1) is built from the position number given to the first
        // article. Renumbering an article means updating every id built from its old number.
        return article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * Article 1 takes percent(72) and articles 2 and 3 take percent(28), so 72 + 28 = 100. Article
     * 1 is VERTICAL_SHOWCASED at cellWidth 26; the other two are VERTICAL at 14.
     */
    private fun ConstraintsConfiguration.feedWidget3At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 26,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(72)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(28),
            below = HomeFeedArticle.id(position = 1)
        )

        // This divider comes after article 2 and before article 3, which names it through
        // HomeFeedDivider.id(position = 1). In every builder here, a reference points only at an
        // element already added in the same function.
        divider(
            position = 1,
            offset = percent(28),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(28),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * Both sides use percent(50). Articles 2 to 4 form a chain through dividers 1 and 2: divider N
     * is below article N + 1, and article N + 2 names divider N as above. All three articles are
     * also below article 1.
     */
    private fun ConstraintsConfiguration.feedWidget4At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 2,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedArticle.id(1)
        )

        return article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * Article 1 takes 50 and articles 2 to 5 take 25 each, so 50 + 25 + 25 = 100.
     */
    private fun ConstraintsConfiguration.feedWidget5At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 1,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        // This divider's endOf is divider 1, not an article.
        divider(
            position = 2,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        // Article 5 is below article 4, not article 1, and names divider 2 as above.
        return article(
            position = 5,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 4)
        )
    }

    /**
     * The first four articles and two dividers match feedWidget5At768. Divider 3 and article 6 are
     * then added after them. Articles 5 and 6 switch to PICTURE_RIGHT with ratio = null.
     */
    private fun ConstraintsConfiguration.feedWidget6At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 1,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 2,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 5,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = null
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 4)
        )

        // endOf names article 4. By contrast, divider 2 ends at divider 1.
        divider(
            position = 3,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 5),
            endOf = HomeFeedArticle.id(position = 4)
        )

        return article(
            position = 6,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = null
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 3),
            below = HomeFeedArticle.id(position = 4)
        )
    }

    /**
     * Article 3 hangs from article 1 through divider 1. Articles 5 to 7 hang from article 2
     * through dividers 2 to 4. Article 4 sits directly below article 2 with no divider before it.
     */
    private fun ConstraintsConfiguration.feedWidget7At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        // From here on the articles are PICTURE_LEFT with ratio = null, unlike articles 2 and 3.
        article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = null
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 2,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 4),
            endOf = HomeFeedArticle.id(position = 2)
        )

        article(
            position = 5,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = null
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 3,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 5),
            endOf = HomeFeedArticle.id(position = 2)
        )

        article(
            position = 6,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = null
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 3),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 4,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 6),
            endOf = HomeFeedArticle.id(position = 2)
        )

        return article(
            position = 7,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = null
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 4),
            below = HomeFeedArticle.id(position = 2)
        )
    }

    /**
     * The article takes percent(40) and the scoreboard percent(60), so 40 + 60 = 100. The
     * scoreboard takes gridSize and cellWidth directly rather than through an
     * ArticleStyleProperty.
     */
    private fun ConstraintsConfiguration.statsWidget2At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 4,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(40)
        )
        return scoreboard(
            position = 1,
            gridSize = 5,
            cellWidth = 3,
            offset = percent(60),
            leadingOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * The event is added first so that the article can name it as above. Ratio(696, 320) gives 696
     * / 320 = 2.175, against 16 / 9 ≈ 1.78 for RATIO_16_BY_9.
     */
    private fun ConstraintsConfiguration.eventStatus2At768(): ConstraintsConfiguration {
        event(
            position = 1
        )

        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio(696, 320)
            ),
            above = HomeFeedEvent.id(1)
        )
    }

    /**
     * The event and article 1 share percent(50), and article 2 also takes 50. Article 1 uses
     * Ratio(336, 176), about 1.91, while article 2 keeps RATIO_16_BY_9.
     */
    private fun ConstraintsConfiguration.eventStatus3At768(): ConstraintsConfiguration {
        event(
            position = 1,
            offset = percent(50)
        )

        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio(336, 176)
            ),
            offset = percent(50),
            above = HomeFeedEvent.id(position = 1)
        )

        return article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * The event and article 1 both use percent(72), and articles 2 and 3 use 28, so 72 + 28 = 100.
     * Ratio(512, 281) is about 1.82.
     */
    private fun ConstraintsConfiguration.eventStatus4At768(): ConstraintsConfiguration {
        event(
            position = 1,
            offset = percent(72)
        )

        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio(512, 281)
            ),
            offset = percent(72),
            above = HomeFeedEvent.id(position = 1)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(28),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(28),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(28),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * This follows the article and divider pattern of feedWidget4At768 with an event before
     * article 1. Here article 1 has gridSize = null, where feedWidget4At768 uses 3.
     */
    private fun ConstraintsConfiguration.eventStatus5At768(): ConstraintsConfiguration {
        event(
            position = 1,
            offset = percent(50)
        )

        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            above = HomeFeedEvent.id(position = 1)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 2,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * Articles 1 and 2 sit on either side of divider 1, all at percent(40), and the scoreboard
     * takes the other 60. This divider has no endOf.
     */
    private fun ConstraintsConfiguration.statsWidget3At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(40)
        )
        divider(
            position = 1,
            offset = percent(40),
            below = HomeFeedArticle.id(position = 1)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(40),
            above = HomeFeedDivider.id(position = 1)
        )
        return scoreboard(
            position = 1,
            gridSize = 5,
            cellWidth = 3,
            offset = percent(60),
            leadingOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * Divider 1 separates articles 1 and 2, but article 3 names article 2 as above with no divider
     * between them. Articles 2 and 3 use format position 4.
     */
    private fun ConstraintsConfiguration.statsWidget4At768(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(40)
        )

        divider(
            position = 1,
            offset = percent(40),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 4,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(40),
            above = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 4,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(40),
            above = HomeFeedArticle.id(position = 2)
        )
        return scoreboard(
            position = 1,
            gridSize = 5,
            cellWidth = 3,
            offset = percent(60),
            leadingOf = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * This is identical to feedWidget1Showcase. Below 768 the showcase uses RATIO_5_BY_3 (5 / 3 ≈
     * 1.67) and format position 3, where the wider bands use RATIO_16_BY_9 and position 2. None of
     * the small-band builders pass an offset, so elements relate only through above and below.
     */
    private fun ConstraintsConfiguration.articleShowcaseSmall(): ConstraintsConfiguration {
        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_5_BY_3
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget1Showcase(): ConstraintsConfiguration {
        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_5_BY_3
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget2Small(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            )
        )

        divider(
            position = 1,
            below = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedDivider.id(position = 1)
        )
    }

    /**
     * Articles 2 and 3 follow article 1 without dividers, each naming the article before it as
     * above.
     */
    private fun ConstraintsConfiguration.feedWidget3Small(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_5_BY_3
            )
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            above = HomeFeedArticle.id(position = 1),
        )

        return article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            above = HomeFeedArticle.id(position = 2)
        )
    }

    /**
     * There is a single divider, after article 1. Articles 3 and 4 chain directly on the article
     * before them.
     */
    private fun ConstraintsConfiguration.feedWidget4Small(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            )
        )

        divider(
            position = 1,
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                ratio = Ratio.RATIO_16_BY_9,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL
            ),
            above = HomeFeedDivider.id(position = 1),
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                ratio = Ratio.RATIO_16_BY_9,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
            ),
            above = HomeFeedArticle.id(position = 2),
        )

        return article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                ratio = Ratio.RATIO_16_BY_9,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL
            ),
            above = HomeFeedArticle.id(position = 3),
        )
    }

    private fun ConstraintsConfiguration.feedWidget5To7Small(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            )
        )

        divider(
            position = 1,
            below = HomeFeedArticle.id(position = 1),
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedArticle.id(position = 2)
        )

        // Articles 1 to 3 are placed singly, so the list starts at 4. Its upper end, 7, matches
        // units = 5..7 in smallerThan768. This is the only format in this object that sets flex =
        // true.
        return horizontalList(
            position = 1,
            articles = 4..7,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9,
                flex = true
            ),
            false,
            above = HomeFeedArticle.id(position = 3)
        )
    }

    /**
     * The article has the same format as articleShowcaseSmall but names the event as above.
     */
    private fun ConstraintsConfiguration.eventStatus2Small(): ConstraintsConfiguration {
        event(
            position = 1
        )

        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_5_BY_3
            ),
            above = HomeFeedEvent.id(position = 1)
        )
    }

    /**
     * The placements match feedWidget2Small, with the event added first and article 1 pointing at
     * it.
     */
    private fun ConstraintsConfiguration.eventStatus3Small(): ConstraintsConfiguration {
        event(position = 1)
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedEvent.id(position = 1),
        )

        divider(
            position = 1,
            below = HomeFeedArticle.id(position = 1),
        )

        return article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedDivider.id(position = 1)
        )
    }

    /**
     * The placements match feedWidget3Small, with the event added first.
     */
    private fun ConstraintsConfiguration.eventStatus4Small(): ConstraintsConfiguration {
        event(
            position = 1
        )

        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_5_BY_3
            ),
            above = HomeFeedEvent.id(position = 1)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedArticle.id(position = 1),
        )

        return article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedArticle.id(position = 2)
        )
    }

    /**
     * The placements match feedWidget4Small, with the event added first.
     */
    private fun ConstraintsConfiguration.eventStatus5Small(): ConstraintsConfiguration {
        event(
            position = 1
        )
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedEvent.id(position = 1)
        )

        divider(
            position = 1,
            below = HomeFeedArticle.id(position = 1),
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            above = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            above = HomeFeedArticle.id(position = 2),
        )

        return article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            above = HomeFeedArticle.id(position = 3),
        )
    }

    /**
     * The scoreboard is placed below the last article. It takes no offset or leadingOf, unlike the
     * wider bands.
     */
    private fun ConstraintsConfiguration.statsWidget2Small(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_5_BY_3
            ),
        )

        return scoreboard(
            position = 1,
            gridSize = 5,
            cellWidth = 3,
            below = HomeFeedArticle.id(position = 1),
        )
    }

    /**
     * Article 1 here is PICTURE_LEFT rather than a showcase. The scoreboard goes below article 2,
     * the last article.
     */
    private fun ConstraintsConfiguration.statsWidget3Small(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9
            ),
            above = HomeFeedArticle.id(position = 1)
        )

        return scoreboard(
            position = 1,
            gridSize = 5,
            cellWidth = 3,
            below = HomeFeedArticle.id(position = 2),
        )
    }

    /**
     * The scoreboard goes below article 3, the last article.
     */
    private fun ConstraintsConfiguration.statsWidget4Small(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 3,
                cellWidth = 26,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
        )

        divider(
            position = 1,
            below = HomeFeedArticle.id(position = 1),
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9,
                gridSize = null
            ),
            above = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 18,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio.RATIO_16_BY_9,
                gridSize = null
            ),
            above = HomeFeedArticle.id(2)
        )

        return scoreboard(
            position = 1,
            gridSize = 5,
            cellWidth = 3,
            below = HomeFeedArticle.id(position = 3),
        )
    }


    /**
     * This is identical to feedWidget1At1024. It uses cellWidth 22 and gridSize 2, where the 768
     * showcase has 26 and null.
     */
    private fun ConstraintsConfiguration.articleShowcase1024(): ConstraintsConfiguration {
        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 22,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget1At1024(): ConstraintsConfiguration {
        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 22,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget2At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50)
        )

        return article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * This has the same 72 / 28 split and divider as feedWidget3At768. The formats differ:
     * cellWidth 20 and 16, format position 2, and HORIZONTAL metadata.
     */
    private fun ConstraintsConfiguration.feedWidget3At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 20,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(72)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(28),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(28),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(28),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * This has the same chain as feedWidget4At768. Articles 2 to 4 are PICTURE_LEFT with cellWidth
     * 20 and gridSize 2.
     */
    private fun ConstraintsConfiguration.feedWidget4At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 2,
                cellWidth = 20,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 2,
                cellWidth = 20,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 2,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 2,
                cellWidth = 20,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * This has the same placements and offsets as feedWidget5At768, with articles 2 to 5 at
     * cellWidth 16.
     */
    private fun ConstraintsConfiguration.feedWidget5At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 1,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 2,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 5,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 4)
        )
    }

    /**
     * Articles 5 and 6 are PICTURE_RIGHT with format position 4 and Ratio(104, 58), about 1.79. At
     * 768 these two have ratio = null.
     */
    private fun ConstraintsConfiguration.feedWidget6At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 1,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 2,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedDivider.id(position = 1)
        )

        article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 5,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 4,
                cellWidth = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio(104, 58),
                gridSize = null
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 4)
        )

        divider(
            position = 3,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 5),
            endOf = HomeFeedArticle.id(position = 4)
        )

        return article(
            position = 6,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 4,
                cellWidth = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio(104, 58),
                gridSize = null
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 3),
            below = HomeFeedArticle.id(position = 4)
        )
    }

    /**
     * This has the same chain as feedWidget7At768. Articles 4 to 7 are PICTURE_RIGHT with
     * Ratio(104, 58), where the 768 band uses PICTURE_LEFT.
     */
    private fun ConstraintsConfiguration.feedWidget7At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(50)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 4,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio(104, 58)
            ),
            offset = percent(25),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 2,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 4),
            endOf = HomeFeedArticle.id(position = 2)
        )

        article(
            position = 5,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 4,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio(104, 58)
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 3,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 5),
            endOf = HomeFeedArticle.id(position = 2)
        )

        article(
            position = 6,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 4,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio(104, 58)
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 3),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 4,
            offset = percent(25),
            below = HomeFeedArticle.id(position = 6),
            endOf = HomeFeedArticle.id(position = 2)
        )

        return article(
            position = 7,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                position = 4,
                cellWidth = 14,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                ratio = Ratio(104, 58)
            ),
            offset = percent(25),
            above = HomeFeedDivider.id(position = 4),
            below = HomeFeedArticle.id(position = 2)
        )
    }

    /**
     * Ratio(944, 432) gives about 2.19.
     */
    private fun ConstraintsConfiguration.eventStatus2At1024(): ConstraintsConfiguration {
        event(
            position = 1
        )

        return article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 22,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio(944, 432)
            ),
            above = HomeFeedEvent.id(position = 1)
        )
    }

    /**
     * The event and article 1 share percent(50). Ratio(456, 185) gives about 2.46.
     */
    private fun ConstraintsConfiguration.eventStatus3At1024(): ConstraintsConfiguration {
        event(
            position = 1,
            offset = percent(50)
        )

        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio(456, 185),
            ),
            offset = percent(50),
            above = HomeFeedEvent.id(position = 1)
        )

        return article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * The event and article 1 use percent(72), and articles 2 and 3 use 28. Ratio(712, 355) gives
     * about 2.01.
     */
    private fun ConstraintsConfiguration.eventStatus4At1024(): ConstraintsConfiguration {
        event(
            position = 1,
            offset = percent(72)
        )

        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                position = 2,
                cellWidth = 20,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio(712, 355)
            ),
            offset = percent(72),
            above = HomeFeedEvent.id(position = 1)
        )
        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(28),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(28),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(28),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * This matches feedWidget4At1024 with the event before article 1. Article 1 uses Ratio(456,
     * 185), as in eventStatus3At1024.
     */
    private fun ConstraintsConfiguration.eventStatus5At1024(): ConstraintsConfiguration {
        event(
            position = 1,
            offset = percent(50)
        )

        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 20,
                gridSize = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio(456, 185)
            ),
            offset = percent(50),
            above = HomeFeedEvent.id(position = 1)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 2,
                cellWidth = 20,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 1,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 2,
                cellWidth = 20,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 1),
            below = HomeFeedArticle.id(position = 1)
        )

        divider(
            position = 2,
            offset = percent(50),
            below = HomeFeedArticle.id(position = 3),
            endOf = HomeFeedArticle.id(position = 1)
        )

        return article(
            position = 4,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 2,
                cellWidth = 20,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(50),
            above = HomeFeedDivider.id(position = 2),
            below = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * The split is the reverse of the 768 band: the article takes 60 and the scoreboard takes 40,
     * with gridSize 8 and cellWidth 5.
     */
    private fun ConstraintsConfiguration.statsWidget2At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 24,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(60)
        )
        return scoreboard(
            position = 1,
            gridSize = 8,
            cellWidth = 5,
            offset = percent(40),
            leadingOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * Both articles use percent(60), and the scoreboard takes the other 40.
     */
    private fun ConstraintsConfiguration.statsWidget3At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 24,
                gridSize = 5,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(60)
        )

        divider(
            position = 1,
            offset = percent(40),
            below = HomeFeedArticle.id(position = 1)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                position = 3,
                cellWidth = 24,
                gridSize = 5,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(60),
            above = HomeFeedDivider.id(position = 1),
        )
        return scoreboard(
            position = 1,
            gridSize = 8,
            cellWidth = 5,
            offset = percent(40),
            leadingOf = HomeFeedArticle.id(position = 1)
        )
    }

    /**
     * Article 1 takes 60 and articles 2 and 3 take 20 each, so 60 + 20 + 20 = 100. The divider and
     * the scoreboard each use 40, the sum of the two 20s.
     */
    private fun ConstraintsConfiguration.statsWidget4At1024(): ConstraintsConfiguration {
        article(
            position = 1,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 24,
                gridSize = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9
            ),
            offset = percent(60)
        )

        article(
            position = 2,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(20),
            below = HomeFeedArticle.id(position = 1),
        )

        article(
            position = 3,
            format = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                position = 2,
                cellWidth = 16,
                gridSize = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                ratio = Ratio.RATIO_16_BY_9,
            ),
            offset = percent(20),
            below = HomeFeedArticle.id(position = 2)
        )

        divider(
            position = 1,
            offset = percent(40),
            below = HomeFeedArticle.id(position = 2),
            endOf = HomeFeedArticle.id(position = 1)
        )

        // The scoreboard is placed below divider 1 and also names article 1 as leadingOf.
        return scoreboard(
            position = 1,
            gridSize = 4,
            cellWidth = 2,
            offset = percent(40),
            below = HomeFeedDivider.id(position = 1),
            leadingOf = HomeFeedArticle.id(position = 1)
        )
    }
}
