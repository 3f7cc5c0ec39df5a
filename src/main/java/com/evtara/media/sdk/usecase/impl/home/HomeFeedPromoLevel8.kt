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
        promoLevel = 8,
        numberOfItemsRange = 1..1,
        items = listOf(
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
        // only entry with promoLevel 8 and a numberOfItemsRange of 1..1.
        add(baseLayoutDefinition)
        definition(type = "Article", numberOfItems = 1) {
            articleShowcaseSmall()
        }
        definition(
            type = "Feed Widget",
            numberOfItems = 1
        ) {
            feedWidget1Showcase()
        }
        definition(type = "Feed Widget", numberOfItems = 2) {
            feedWidget2Small()
        }
        definition(type = "Feed Widget", numberOfItems = 3) {
            feedWidget3Small()
        }
        definition(type = "Feed Widget", numberOfItems = 4) {
            feedWidget4Small()
        }
        // One layout serves 5, 6 and 7 units. feedWidget5To7Small places articles 1 to 3 singly
        // and puts 4..7 in a horizontal list.
        definition(type = "Feed Widget", numberOfItemsRange = 5..7) {
            feedWidget5To7Small()
        }
        // Event Status starts at two units because each of its layouts places the event plus at
        // least one article.
        definition(type = "Feed Widget - Event Status", numberOfItems = 2) {
            eventStatus2Small()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 3) {
            eventStatus3Small()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 4) {
            eventStatus4Small()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 5) {
            eventStatus5Small()
        }
        // Stats Widget also starts at two units: one article plus the scoreboard.
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 2) {
            statsWidget2Small()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 3) {
            statsWidget3Small()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 4) {
            statsWidget4Small()
        }
    }

    /**
     * Same data sources and unit counts as smallerThan768, except that Feed Widget has a separate
     * entry for each of 5, 6 and 7 units.
     */
    override val atLeast768: List<LayoutDefinition> = layoutDefinitions {
        add(baseLayoutDefinition)
        definition(type = "Article", numberOfItems = 1) {
            articleShowcase768()
        }

        definition(type = "Feed Widget", numberOfItems = 1) {
            feedWidget1At768()
        }
        definition(type = "Feed Widget", numberOfItems = 2) {
            feedWidget2At768()
        }
        definition(type = "Feed Widget", numberOfItems = 3) {
            feedWidget3At768()
        }
        definition(type = "Feed Widget", numberOfItems = 4) {
            feedWidget4At768()
        }
        definition(type = "Feed Widget", numberOfItems = 5) {
            feedWidget5At768()
        }
        definition(type = "Feed Widget", numberOfItems = 6) {
            feedWidget6At768()
        }
        definition(type = "Feed Widget", numberOfItems = 7) {
            feedWidget7At768()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 2) {
            eventStatus2At768()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 3) {
            eventStatus3At768()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 4) {
            eventStatus4At768()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 5) {
            eventStatus5At768()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 2) {
            statsWidget2At768()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 3) {
            statsWidget3At768()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 4) {
            statsWidget4At768()
        }
    }

    /**
     * Same entries as atLeast768, each backed by its 1024 builder.
     */
    override val atLeast1024: List<LayoutDefinition> = layoutDefinitions {
        add(baseLayoutDefinition)
        definition(type = "Article", numberOfItems = 1) {
            articleShowcase1024()
        }
        definition(type = "Feed Widget", numberOfItems = 1) {
            feedWidget1At1024()
        }
        definition(type = "Feed Widget", numberOfItems = 2) {
            feedWidget2At1024()
        }
        definition(type = "Feed Widget", numberOfItems = 3) {
            feedWidget3At1024()
        }
        definition(type = "Feed Widget", numberOfItems = 4) {
            feedWidget4At1024()
        }
        definition(type = "Feed Widget", numberOfItems = 5) {
            feedWidget5At1024()
        }
        definition(type = "Feed Widget", numberOfItems = 6) {
            feedWidget6At1024()
        }
        definition(type = "Feed Widget", numberOfItems = 7) {
            feedWidget7At1024()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 2) {
            eventStatus2At1024()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 3) {
            eventStatus3At1024()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 4) {
            eventStatus4At1024()
        }
        definition(type = "Feed Widget - Event Status", numberOfItems = 5) {
            eventStatus5At1024()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 2) {
            statsWidget2At1024()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 3) {
            statsWidget3At1024()
        }
        definition(type = "Feed Widget - Stats Widget", numberOfItems = 4) {
            statsWidget4At1024()
        }
    }

    /**
     * This has the same format as feedWidget1At768, but the two are separate functions, so editing
     * one leaves the other unchanged. The titleNumberOfLines = 2 inside ArticleStyleProperty is a field of
     * the format and is independent of the article's own number = 1. Every builder returns the
     * result of its last call. In the longer builders, the earlier calls keep no result and count
     * only through their effect on the receiver.
     */
    private fun ConstraintsConfiguration.articleShowcase768(): ConstraintsConfiguration {
        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget1At768(): ConstraintsConfiguration {
        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * Two articles at percent(50) each, so the offsets add to 100.
     */
    private fun ConstraintsConfiguration.feedWidget2At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )

        // HomeFeedArticle.id(number = 1) is built from the number given to the first
        // article. Renumbering an article means updating every id built from its old number.
        return article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * Article 1 takes percent(72) and articles 2 and 3 take percent(28), so 72 + 28 = 100. Article
     * 1 is VERTICAL_SHOWCASED at titleFontSize 26; the other two are VERTICAL at 14.
     */
    private fun ConstraintsConfiguration.feedWidget3At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 26,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(72)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(28),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        // This divider comes after article 2 and before article 3, which names it through
        // HomeFeedDivider.id(number = 1). In every builder here, a reference points only at an
        // element already added in the same function.
        divider(
            number = 1,
            width = percent(28),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(28),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * Both sides use percent(50). Articles 2 to 4 form a chain through dividers 1 and 2: divider N
     * is below article N + 1, and article N + 2 names divider N as above. All three articles are
     * also below article 1.
     */
    private fun ConstraintsConfiguration.feedWidget4At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 2,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedArticle.id(1)
        )

        return article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * Article 1 takes 50 and articles 2 to 5 take 25 each, so 50 + 25 + 25 = 100.
     */
    private fun ConstraintsConfiguration.feedWidget5At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        // This divider's rightOf is divider 1, not an article.
        divider(
            number = 2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        // Article 5 is below article 4, not article 1, and names divider 2 as above.
        return article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 4)
        )
    }

    /**
     * The first four articles and two dividers match feedWidget5At768. Divider 3 and article 6 are
     * then added after them. Articles 5 and 6 switch to PICTURE_RIGHT with ratio = null.
     */
    private fun ConstraintsConfiguration.feedWidget6At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 4)
        )

        // rightOf names article 4. By contrast, divider 2 ends at divider 1.
        divider(
            number = 3,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 5),
            rightOf = HomeFeedArticle.id(number = 4)
        )

        return article(
            number = 6,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 3),
            rightOf = HomeFeedArticle.id(number = 4)
        )
    }

    /**
     * Article 3 hangs from article 1 through divider 1. Articles 5 to 7 hang from article 2
     * through dividers 2 to 4. Article 4 sits directly below article 2 with no divider before it.
     */
    private fun ConstraintsConfiguration.feedWidget7At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        // From here on the articles are PICTURE_LEFT with ratio = null, unlike articles 2 and 3.
        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 4),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 3,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 5),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        article(
            number = 6,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 3),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 4,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 6),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        return article(
            number = 7,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 4),
            rightOf = HomeFeedArticle.id(number = 2)
        )
    }

    /**
     * The article takes percent(40) and the scoreboard percent(60), so 40 + 60 = 100. The
     * scoreboard takes numberOfPlayers and numberOfEvents directly rather than through an
     * ArticleStyleProperty.
     */
    private fun ConstraintsConfiguration.statsWidget2At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 4,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(40)
        )
        return scoreboard(
            number = 1,
            numberOfPlayers = 5,
            numberOfEvents = 3,
            width = percent(60),
            rightOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * The event is added first so that the article can name it as above. Ratio(696, 320) gives 696
     * / 320 = 2.175, against 16 / 9 ≈ 1.78 for RATIO_16_BY_9.
     */
    private fun ConstraintsConfiguration.eventStatus2At768(): ConstraintsConfiguration {
        event(
            number = 1
        )

        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(696, 320)
            ),
            bottomOf = HomeFeedEvent.id(1)
        )
    }

    /**
     * The event and article 1 share percent(50), and article 2 also takes 50. Article 1 uses
     * Ratio(336, 176), about 1.91, while article 2 keeps RATIO_16_BY_9.
     */
    private fun ConstraintsConfiguration.eventStatus3At768(): ConstraintsConfiguration {
        event(
            number = 1,
            width = percent(50)
        )

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(336, 176)
            ),
            width = percent(50),
            bottomOf = HomeFeedEvent.id(number = 1)
        )

        return article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * The event and article 1 both use percent(72), and articles 2 and 3 use 28, so 72 + 28 = 100.
     * Ratio(512, 281) is about 1.82.
     */
    private fun ConstraintsConfiguration.eventStatus4At768(): ConstraintsConfiguration {
        event(
            number = 1,
            width = percent(72)
        )

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(512, 281)
            ),
            width = percent(72),
            bottomOf = HomeFeedEvent.id(number = 1)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(28),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(28),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(28),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * This follows the article and divider pattern of feedWidget4At768 with an event before
     * article 1. Here article 1 has descriptionNumberOfLines = null, where feedWidget4At768 uses 3.
     */
    private fun ConstraintsConfiguration.eventStatus5At768(): ConstraintsConfiguration {
        event(
            number = 1,
            width = percent(50)
        )

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedEvent.id(number = 1)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 2,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * Articles 1 and 2 sit on either side of divider 1, all at percent(40), and the scoreboard
     * takes the other 60. This divider has no rightOf.
     */
    private fun ConstraintsConfiguration.statsWidget3At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(40)
        )
        divider(
            number = 1,
            width = percent(40),
            bottomOf = HomeFeedArticle.id(number = 1)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(40),
            bottomOf = HomeFeedDivider.id(number = 1)
        )
        return scoreboard(
            number = 1,
            numberOfPlayers = 5,
            numberOfEvents = 3,
            width = percent(60),
            rightOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * Divider 1 separates articles 1 and 2, but article 3 names article 2 as above with no divider
     * between them. Articles 2 and 3 use format position 4.
     */
    private fun ConstraintsConfiguration.statsWidget4At768(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(40)
        )

        divider(
            number = 1,
            width = percent(40),
            bottomOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 4,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(40),
            bottomOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 4,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(40),
            bottomOf = HomeFeedArticle.id(number = 2)
        )
        return scoreboard(
            number = 1,
            numberOfPlayers = 5,
            numberOfEvents = 3,
            width = percent(60),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * This is identical to feedWidget1Showcase. Below 768 the showcase uses RATIO_5_BY_3 (5 / 3 ≈
     * 1.67) and format position 3, where the wider bands use RATIO_16_BY_9 and position 2. None of
     * the small-band builders pass an offset, so elements relate only through above and below.
     */
    private fun ConstraintsConfiguration.articleShowcaseSmall(): ConstraintsConfiguration {
        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_5_BY_3
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget1Showcase(): ConstraintsConfiguration {
        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_5_BY_3
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget2Small(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(number = 1)
        )
    }

    /**
     * Articles 2 and 3 follow article 1 without dividers, each naming the article before it as
     * above.
     */
    private fun ConstraintsConfiguration.feedWidget3Small(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_5_BY_3
            )
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            bottomOf = HomeFeedArticle.id(number = 1),
        )

        return article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            bottomOf = HomeFeedArticle.id(number = 2)
        )
    }

    /**
     * There is a single divider, after article 1. Articles 3 and 4 chain directly on the article
     * before them.
     */
    private fun ConstraintsConfiguration.feedWidget4Small(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                pictureRatio = Ratio.RATIO_16_BY_9,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL
            ),
            bottomOf = HomeFeedDivider.id(number = 1),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                pictureRatio = Ratio.RATIO_16_BY_9,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
            ),
            bottomOf = HomeFeedArticle.id(number = 2),
        )

        return article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                pictureRatio = Ratio.RATIO_16_BY_9,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL
            ),
            bottomOf = HomeFeedArticle.id(number = 3),
        )
    }

    private fun ConstraintsConfiguration.feedWidget5To7Small(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(number = 1),
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedArticle.id(number = 2)
        )

        // Articles 1 to 3 are placed singly, so the list starts at 4. Its upper end, 7, matches
        // numberOfItemsRange = 5..7 in smallerThan768. This is the only format in this object that sets fixedNumberOfLines =
        // true.
        return horizontalList(
            number = 1,
            range = 4..7,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9,
                fixedNumberOfLines = true
            ),
            false,
            bottomOf = HomeFeedArticle.id(number = 3)
        )
    }

    /**
     * The article has the same format as articleShowcaseSmall but names the event as above.
     */
    private fun ConstraintsConfiguration.eventStatus2Small(): ConstraintsConfiguration {
        event(
            number = 1
        )

        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_5_BY_3
            ),
            bottomOf = HomeFeedEvent.id(number = 1)
        )
    }

    /**
     * The placements match feedWidget2Small, with the event added first and article 1 pointing at
     * it.
     */
    private fun ConstraintsConfiguration.eventStatus3Small(): ConstraintsConfiguration {
        event(number = 1)
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedEvent.id(number = 1),
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(number = 1),
        )

        return article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(number = 1)
        )
    }

    /**
     * The placements match feedWidget3Small, with the event added first.
     */
    private fun ConstraintsConfiguration.eventStatus4Small(): ConstraintsConfiguration {
        event(
            number = 1
        )

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_5_BY_3
            ),
            bottomOf = HomeFeedEvent.id(number = 1)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedArticle.id(number = 1),
        )

        return article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedArticle.id(number = 2)
        )
    }

    /**
     * The placements match feedWidget4Small, with the event added first.
     */
    private fun ConstraintsConfiguration.eventStatus5Small(): ConstraintsConfiguration {
        event(
            number = 1
        )
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedEvent.id(number = 1)
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(number = 1),
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            bottomOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            bottomOf = HomeFeedArticle.id(number = 2),
        )

        return article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            bottomOf = HomeFeedArticle.id(number = 3),
        )
    }

    /**
     * The scoreboard is placed below the last article. It takes no width or rightOf, unlike the
     * wider bands.
     */
    private fun ConstraintsConfiguration.statsWidget2Small(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_5_BY_3
            ),
        )

        return scoreboard(
            number = 1,
            numberOfPlayers = 5,
            numberOfEvents = 3,
            bottomOf = HomeFeedArticle.id(number = 1),
        )
    }

    /**
     * Article 1 here is PICTURE_LEFT rather than a showcase. The scoreboard goes below article 2,
     * the last article.
     */
    private fun ConstraintsConfiguration.statsWidget3Small(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedArticle.id(number = 1)
        )

        return scoreboard(
            number = 1,
            numberOfPlayers = 5,
            numberOfEvents = 3,
            bottomOf = HomeFeedArticle.id(number = 2),
        )
    }

    /**
     * The scoreboard goes below article 3, the last article.
     */
    private fun ConstraintsConfiguration.statsWidget4Small(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 3,
                titleFontSize = 26,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(number = 1),
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9,
                descriptionNumberOfLines = null
            ),
            bottomOf = HomeFeedArticle.id(2)
        )

        return scoreboard(
            number = 1,
            numberOfPlayers = 5,
            numberOfEvents = 3,
            bottomOf = HomeFeedArticle.id(number = 3),
        )
    }


    /**
     * This is identical to feedWidget1At1024. It uses titleFontSize 22 and descriptionNumberOfLines 2, where the 768
     * showcase has 26 and null.
     */
    private fun ConstraintsConfiguration.articleShowcase1024(): ConstraintsConfiguration {
        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 22,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget1At1024(): ConstraintsConfiguration {
        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 22,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidget2At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50)
        )

        return article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * This has the same 72 / 28 split and divider as feedWidget3At768. The formats differ:
     * titleFontSize 20 and 16, titleNumberOfLines 2, and HORIZONTAL metadata.
     */
    private fun ConstraintsConfiguration.feedWidget3At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(72)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(28),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(28),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(28),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * This has the same chain as feedWidget4At768. Articles 2 to 4 are PICTURE_LEFT with titleFontSize
     * 20 and descriptionNumberOfLines 2.
     */
    private fun ConstraintsConfiguration.feedWidget4At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 2,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * This has the same placements and offsets as feedWidget5At768, with articles 2 to 5 at
     * titleFontSize 16.
     */
    private fun ConstraintsConfiguration.feedWidget5At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 4)
        )
    }

    /**
     * Articles 5 and 6 are PICTURE_RIGHT with format position 4 and Ratio(104, 58), about 1.79. At
     * 768 these two have ratio = null.
     */
    private fun ConstraintsConfiguration.feedWidget6At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedDivider.id(number = 1)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58),
                descriptionNumberOfLines = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 4)
        )

        divider(
            number = 3,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 5),
            rightOf = HomeFeedArticle.id(number = 4)
        )

        return article(
            number = 6,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58),
                descriptionNumberOfLines = null
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 3),
            rightOf = HomeFeedArticle.id(number = 4)
        )
    }

    /**
     * This has the same chain as feedWidget7At768. Articles 4 to 7 are PICTURE_RIGHT with
     * Ratio(104, 58), where the 768 band uses PICTURE_LEFT.
     */
    private fun ConstraintsConfiguration.feedWidget7At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(50)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(25),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 2,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 4),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 3,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 5),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        article(
            number = 6,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 3),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 4,
            width = percent(25),
            bottomOf = HomeFeedArticle.id(number = 6),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        return article(
            number = 7,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_RIGHT,
                titleNumberOfLines = 4,
                titleFontSize = 14,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(25),
            bottomOf = HomeFeedDivider.id(number = 4),
            rightOf = HomeFeedArticle.id(number = 2)
        )
    }

    /**
     * Ratio(944, 432) gives about 2.19.
     */
    private fun ConstraintsConfiguration.eventStatus2At1024(): ConstraintsConfiguration {
        event(
            number = 1
        )

        return article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 22,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(944, 432)
            ),
            bottomOf = HomeFeedEvent.id(number = 1)
        )
    }

    /**
     * The event and article 1 share percent(50). Ratio(456, 185) gives about 2.46.
     */
    private fun ConstraintsConfiguration.eventStatus3At1024(): ConstraintsConfiguration {
        event(
            number = 1,
            width = percent(50)
        )

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(456, 185),
            ),
            width = percent(50),
            bottomOf = HomeFeedEvent.id(number = 1)
        )

        return article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * The event and article 1 use percent(72), and articles 2 and 3 use 28. Ratio(712, 355) gives
     * about 2.01.
     */
    private fun ConstraintsConfiguration.eventStatus4At1024(): ConstraintsConfiguration {
        event(
            number = 1,
            width = percent(72)
        )

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL_SHOWCASED,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(712, 355)
            ),
            width = percent(72),
            bottomOf = HomeFeedEvent.id(number = 1)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(28),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(28),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(28),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * This matches feedWidget4At1024 with the event before article 1. Article 1 uses Ratio(456,
     * 185), as in eventStatus3At1024.
     */
    private fun ConstraintsConfiguration.eventStatus5At1024(): ConstraintsConfiguration {
        event(
            number = 1,
            width = percent(50)
        )

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(456, 185)
            ),
            width = percent(50),
            bottomOf = HomeFeedEvent.id(number = 1)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 1,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        divider(
            number = 2,
            width = percent(50),
            bottomOf = HomeFeedArticle.id(number = 3),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        return article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 2,
                titleFontSize = 20,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * The split is the reverse of the 768 band: the article takes 60 and the scoreboard takes 40,
     * with numberOfPlayers 8 and numberOfEvents 5.
     */
    private fun ConstraintsConfiguration.statsWidget2At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 24,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(60)
        )
        return scoreboard(
            number = 1,
            numberOfPlayers = 8,
            numberOfEvents = 5,
            width = percent(40),
            rightOf = HomeFeedArticle.id(1)
        )
    }

    /**
     * Both articles use percent(60), and the scoreboard takes the other 40.
     */
    private fun ConstraintsConfiguration.statsWidget3At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 24,
                descriptionNumberOfLines = 5,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(60)
        )

        divider(
            number = 1,
            width = percent(40),
            bottomOf = HomeFeedArticle.id(number = 1)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 24,
                descriptionNumberOfLines = 5,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(60),
            bottomOf = HomeFeedDivider.id(number = 1),
        )
        return scoreboard(
            number = 1,
            numberOfPlayers = 8,
            numberOfEvents = 5,
            width = percent(40),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }

    /**
     * Article 1 takes 60 and articles 2 and 3 take 20 each, so 60 + 20 + 20 = 100. The divider and
     * the scoreboard each use 40, the sum of the two 20s.
     */
    private fun ConstraintsConfiguration.statsWidget4At1024(): ConstraintsConfiguration {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 24,
                descriptionNumberOfLines = 2,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(60)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(20),
            rightOf = HomeFeedArticle.id(number = 1),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                descriptionNumberOfLines = null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9,
            ),
            width = percent(20),
            rightOf = HomeFeedArticle.id(number = 2)
        )

        divider(
            number = 1,
            width = percent(40),
            bottomOf = HomeFeedArticle.id(number = 2),
            rightOf = HomeFeedArticle.id(number = 1)
        )

        // The scoreboard is placed below divider 1 and also names article 1 as rightOf.
        return scoreboard(
            number = 1,
            numberOfPlayers = 4,
            numberOfEvents = 2,
            width = percent(40),
            bottomOf = HomeFeedDivider.id(number = 1),
            rightOf = HomeFeedArticle.id(number = 1)
        )
    }
}
