package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.HomeFeedEvent
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.evtara.media.sdk.viewmodel.home.percent

/**
 * Each breakpoint list is keyed by a content type name and an item count. Only the counts listed
 * here have a layout: "Feed Widget" covers 1 to 6 items, "Article" only 1, and "Feed Widget -
 * Event Status" only 2.
 */
object HomeFeedPromoLevel6 : HomeFeedPromoLevel(6) {

    /**
     * The lists are built once when the object initialises, and the getters below return that same
     * list every time.
     */
    private val smallerThan768Definitions =
        layoutDefinitions {

            // Single V26 Headline Column
            definition("Article", 1) {
                verticalArticle26Constraints()
            }

            definition("Feed Widget", 1) {
                verticalFeedWidget26Constraints()
            }

            // V26 Article, H18 Picture Left Article Divided
            definition("Feed Widget", 2) {
                pictureLeftDividedConstraints()
            }

            // Three H18 Picture Left Article Full Vertical Divided
            definition("Feed Widget", 3) {
                threeArticleFullVerticalConstraints()
            }

            // Two H18 Picture Left Articles Full Vertical Divided, V16 Horizontal List
            definition("Feed Widget", 4..6) {
                horizontalListConstraints()
            }

            // The event-status variant for two items pairs one event with one article rather than
            // two articles.
            definition("Feed Widget - Event Status", 2) {
                eventStatusFullConstraints()
            }
        }

    private val atLeast768Definitions =
        layoutDefinitions {
            // Single H20 Full Width Column
            definition("Article", 1) {
                articleFullWidthConstraints()
            }

            definition("Feed Widget", 1) {
                feedWidgetFullWidthConstraints()
            }

            // V20 Article, H16 Picture Left Article Divided
            definition("Feed Widget", 2) {
                articlePictureLeftConstraints()
            }

            // V16 Picture Left Article Divided
            definition("Feed Widget", 3) {
                threeArticleDividedVerticalConstraints()
            }

            // V14 Article Divided. 1 By 1 Horizontal
            definition("Feed Widget", 4) {
                fourPercentArticlesConstraints()
            }

            // V14 Article Divided. 1 By 1 Horizontal
            definition("Feed Widget", 5) {
                fivePercentArticlesConstraints()
            }

            // V14 Article Divided. 1 By 1 Horizontal
            definition("Feed Widget", 6) {
                sixPercentArticlesConstraints()
            }

            definition("Feed Widget - Event Status", 2) {
                eventStatusWideConstraints()
            }
        }

    private val atLeast1024Definitions =
        layoutDefinitions {

            // Single H20 Column
            definition("Article", 1) {
                articleVerticalConstraints()
            }

            definition("Feed Widget", 1) {
                feedWidgetVerticalConstraints()
            }

            // V20 Elapsed Time, H20 Picture Left Horizontal Article Divided
            definition("Feed Widget", 2) {
                twoArticleDividedConstraints()
            }

            // Three H20 Picture Left Horizontal Articles Divided
            definition("Feed Widget", 3) {
                threeArticleDividedConstraints()
            }

            // Two H20 Picture Left Articles Divided, Two H14 Picture Right Elapsed Time Articles
            definition("Feed Widget", 4) {
                fourArticleDividedConstraints()
            }

            // V16 Article Divided. 1 By 1 Horizontal
            definition("Feed Widget", 5) {
                percentWidthArticlesConstraints()
            }

            definition("Feed Widget", 6) {
                sixArticlesPercentConstraints()
            }

            definition("Feed Widget - Event Status", 2) {
                eventStatusConstraints()
            }
        }

    /**
     * These getters only expose the prebuilt lists, so no breakpoint rebuilds its layouts on each
     * read.
     */
    override val smallerThan768: List<LayoutDefinition> get() = smallerThan768Definitions

    override val atLeast768: List<LayoutDefinition> get() = atLeast768Definitions

    override val atLeast1024: List<LayoutDefinition> get() = atLeast1024Definitions

    /**
     * This is the same configuration as verticalFeedWidget26Constraints. The two are kept as
     * separate functions, so a change to one does not carry over to the "Article" or "Feed Widget"
     * layout for one item.
     */
    private fun ConstraintsConfiguration.verticalArticle26Constraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.verticalFeedWidget26Constraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * Elements are declared top to bottom, and each constraint names only an element already
     * declared above it. Divider 1 refers to article 1, then article 2 refers to divider 1. Keep
     * that order when adding items.
     */
    private fun ConstraintsConfiguration.pictureLeftDividedConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
        // Divider ids and article ids are separate sets, because HomeFeedDivider.id and
        // HomeFeedArticle.id build different references. So divider 1 and article 1 do not clash.
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )
    }

    /**
     * Three articles are chained in one column, with a divider between each pair: article 1,
     * divider 1, article 2, divider 2, article 3. Each article after the first refers to the
     * divider just above it.
     */
    private fun ConstraintsConfiguration.threeArticleFullVerticalConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(2),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * Two stacked articles are followed by a horizontal list, so this single layout covers 4, 5
     * and 6 items.
     */
    private fun ConstraintsConfiguration.horizontalListConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(2)
        )

        // The range 3..6 has the list take the articles that come after articles 1 and 2. The list
        // has pagination on but does not show page indicators. With 4 items only positions 3 and 4
        // fill; how the empty upper end of the range is handled is left to the list builder.
        horizontalList(
            number = 1,
            range = 3..6,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9,
                fixedNumberOfLines = true
            ),
            hasExtraPadding = false,
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * The event is declared first because the article refers to HomeFeedEvent.id(1). An event and
     * an article can both use id 1 because they are referenced through different types.
     */
    private fun ConstraintsConfiguration.eventStatusFullConstraints() = apply {
        event(
            number = 1,
        )
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                26,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedEvent.id(1)
        )
    }

    /**
     * This matches feedWidgetFullWidthConstraints field for field, but the two stay apart so the
     * "Article" and "Feed Widget" layouts for one item can change independently.
     */
    private fun ConstraintsConfiguration.articleFullWidthConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidgetFullWidthConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * The lead article uses a custom Ratio(336, 141) rather than 16:9, while the picture-left
     * article under it keeps 16:9.
     */
    private fun ConstraintsConfiguration.articlePictureLeftConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio(336, 141)
            )
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )
    }

    private fun ConstraintsConfiguration.threeArticleDividedVerticalConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(2),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                3,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * This is a two-by-two grid. Each article takes percent(50) of the width, and an article given
     * rightOf = another article sits beside that one: article 2 is beside 1, and article 4 is beside
     * 3.
     */
    private fun ConstraintsConfiguration.fourPercentArticlesConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        // Divider 1 refers to article 2, while divider 2 refers to article 1 and also to divider
        // 1. So both half-width dividers relate to the first row, and article 3 and article 4 each
        // refer to a different divider.
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(2),
            width = percent(50),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(1),
            width = percent(50),
            rightOf = HomeFeedDivider.id(1)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(2),
            rightOf = HomeFeedArticle.id(3)
        )
    }

    /**
     * The top row is two VERTICAL 16:9 articles side by side. Below it, article 3 fills the left
     * half and articles 4 and 5 stack in the right half.
     */
    private fun ConstraintsConfiguration.fivePercentArticlesConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        // Both dividers here refer to article 1, unlike the four-item layout, where divider 1
        // refers to article 2. Each half-column therefore gets its own divider.
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
            width = percent(50),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(1),
            width = percent(50),
            rightOf = HomeFeedDivider.id(1)
        )

        // The PICTURE_RIGHT articles pass ratio = null, while the VERTICAL ones set a ratio. This
        // layout makes no image ratio demand for those items.
        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(2),
            rightOf = HomeFeedArticle.id(3)
        )

        // Divider 3 sits between the two stacked right-hand articles, 4 and 5. Its bottom refers
        // to article 3, which ties it to the left-hand article next to that stack.
        divider(
            number = 3,
            bottomOf = HomeFeedArticle.id(4),
            width = percent(50),
            rightOf = HomeFeedArticle.id(3)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(3),
            rightOf = HomeFeedArticle.id(3)
        )
    }

    /**
     * Article 1 heads the left half, and article 2 sits under it through divider 1. Articles 3 to
     * 6 all have rightOf = article 1, so they form a right-hand column of four PICTURE_RIGHT items
     * with dividers 2 to 4 between them.
     */
    private fun ConstraintsConfiguration.sixPercentArticlesConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
            width = percent(50),
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1),
            width = percent(50),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1),
        )

        // Each right-column divider refers to the article just above it (top) and to article 1
        // (bottom). Article 1 serves as the anchor for the whole right column.
        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(3),
            rightOf = HomeFeedArticle.id(1),
            width = percent(50),
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(2),
            rightOf = HomeFeedArticle.id(1),
        )

        divider(
            number = 3,
            bottomOf = HomeFeedArticle.id(4),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(3),
            rightOf = HomeFeedArticle.id(1),
        )

        divider(
            number = 4,
            bottomOf = HomeFeedArticle.id(5),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            number = 6,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = null
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(4),
            rightOf = HomeFeedArticle.id(1),
        )
    }

    /**
     * At 768 and above, the event-status article uses Ratio(336, 141), the same ratio as the
     * two-item lead in articlePictureLeftConstraints.
     */
    private fun ConstraintsConfiguration.eventStatusWideConstraints() = apply {
        event(
            number = 1
        )
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(336, 141)
            ),
            bottomOf = HomeFeedEvent.id(1)
        )
    }

    private fun ConstraintsConfiguration.articleVerticalConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.feedWidgetVerticalConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * The lead article has a custom Ratio(456, 185). The ratio is set here, in the layout, not
     * taken from a shared constant. Keep it in step with eventStatusConstraints if one of them
     * changes.
     */
    private fun ConstraintsConfiguration.twoArticleDividedConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(456, 185)
            )
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                20,
                2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )
    }

    private fun ConstraintsConfiguration.threeArticleDividedConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                20,
                2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                20,
                2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(2),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                20,
                2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(2)
        )
    }

    /**
     * The first two articles are stacked full width with dividers between them. Articles 3 and 4
     * then share one row as halves: both refer to divider 2 and take percent(50), and article 4
     * has rightOf = article 3.
     */
    private fun ConstraintsConfiguration.fourArticleDividedConstraints() = apply {
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                20,
                2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
        )
        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_LEFT,
                2,
                20,
                2,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(2),
        )

        // The half-width row switches to RATIO_5_BY_3, and its second positional argument is 4
        // where the full-width rows above use 2.
        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                4,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_5_BY_3
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(2)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                4,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_5_BY_3
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(2),
            rightOf = HomeFeedArticle.id(3)
        )
    }

    /**
     * The grid follows the same placement as fivePercentArticlesConstraints at the 768 breakpoint,
     * but with different style values, and the right-hand pair uses Ratio(104, 58).
     */
    private fun ConstraintsConfiguration.percentWidthArticlesConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
            width = percent(50)
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(1)
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(1),
            width = percent(50),
            rightOf = HomeFeedDivider.id(1)
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                4,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(2),
            rightOf = HomeFeedArticle.id(3)
        )

        divider(
            number = 3,
            bottomOf = HomeFeedArticle.id(4),
            width = percent(50),
            rightOf = HomeFeedArticle.id(3)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                4,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(3),
            rightOf = HomeFeedArticle.id(3)
        )
    }

    /**
     * This layout has the same placement as sixPercentArticlesConstraints. Article 3 passes 4 as
     * its second positional argument, while articles 4 to 6 pass 3.
     */
    private fun ConstraintsConfiguration.sixArticlesPercentConstraints() = apply {

        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            width = percent(50)
        )
        divider(
            number = 1,
            bottomOf = HomeFeedArticle.id(1),
            width = percent(50),
        )

        article(
            number = 2,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                16,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            ),
            bottomOf = HomeFeedDivider.id(1),
            width = percent(50),
        )

        article(
            number = 3,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                4,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1),
        )

        divider(
            number = 2,
            bottomOf = HomeFeedArticle.id(3),
            rightOf = HomeFeedArticle.id(1),
            width = percent(50),
        )

        article(
            number = 4,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(2),
            rightOf = HomeFeedArticle.id(1),
        )

        divider(
            number = 3,
            bottomOf = HomeFeedArticle.id(4),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            number = 5,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(3),
            rightOf = HomeFeedArticle.id(1),
        )

        divider(
            number = 4,
            bottomOf = HomeFeedArticle.id(5),
            width = percent(50),
            rightOf = HomeFeedArticle.id(1)
        )

        article(
            number = 6,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.PICTURE_RIGHT,
                3,
                14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio(104, 58)
            ),
            width = percent(50),
            bottomOf = HomeFeedDivider.id(4),
            rightOf = HomeFeedArticle.id(1),
        )
    }

    /**
     * The event is declared before the article that refers to it. This article takes Ratio(456,
     * 185), as twoArticleDividedConstraints does at this breakpoint.
     */
    private fun ConstraintsConfiguration.eventStatusConstraints() = apply {
        event(
            number = 1
        )
        article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                ArticleStyle.VERTICAL,
                2,
                20,
                3,
                metaDataFormat = ArticleMetaDataFormat.FULL_HORIZONTAL,
                pictureRatio = Ratio(456, 185)
            ),
            bottomOf = HomeFeedEvent.id(1)
        )
    }

}
