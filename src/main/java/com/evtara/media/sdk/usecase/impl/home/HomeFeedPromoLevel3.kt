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
 * Promo level 3 layouts, split into three width buckets: below 768, from 768, and from 1024. Each
 * bucket is looked up by widget type and layout number, so every bucket defines the same pairs:
 * "Article" 1 and "Feed Widget" 1, 3, 4 and 5. Removing a pair from one bucket leaves that width
 * without a layout for it.
 */
object HomeFeedPromoLevel3 : HomeFeedPromoLevel(promoLevel = 3) {

    /**
     * In this bucket every multi-article layout is a single column. Articles are chained through
     * dividers rather than placed side by side, except the two half-width articles in layout 4.
     */
    override val smallerThan768: List<LayoutDefinition> = layoutDefinitions {
        // Article
        definition(type = "Article", numberOfItems = 1) {
            // "Article" 1 and "Feed Widget" 1 use identical styles here. A change to one should
            // usually be mirrored in the other, as the wider buckets also keep them equal.
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    26,
                    null,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
        }

        // Feed Widget
        definition(type = "Feed Widget", numberOfItems = 1) {
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    26,
                    null,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
        }

        // Each divider names the article above it, and the next article names that divider as its
        // bottomOf. Article 2 sits below divider 1 and article 3 below divider 2. Renumbering
        // an article or divider means updating both sides of the link.
        definition(type = "Feed Widget", numberOfItems = 3) {
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    ArticleMetaDataFormat.FULL_VERTICAL,
                    Ratio.RATIO_16_BY_9
                )
            )
            // Divider 1 hangs off article 1, and article 2 points back to it. Article 1 has no
            // bottomOf because it opens the layout.
            divider(number = 1, bottomOf = HomeFeedArticle.id(1))
            article(
                number = 2,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    ArticleMetaDataFormat.FULL_VERTICAL,
                    Ratio.RATIO_16_BY_9
                ),
                bottomOf = HomeFeedDivider.id(1)
            )
            divider(number = 2, bottomOf = HomeFeedArticle.id(2))
            article(
                number = 3,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    ArticleMetaDataFormat.FULL_VERTICAL,
                    Ratio.RATIO_16_BY_9
                ),
                bottomOf = HomeFeedDivider.id(2)
            )
        }

        // The first two rows repeat layout 3. The third row is split into two 50 percent articles,
        // 50 + 50 = 100, so together they fill the width.
        definition(type = "Feed Widget", numberOfItems = 4) {
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    ArticleMetaDataFormat.FULL_VERTICAL,
                    Ratio.RATIO_16_BY_9
                )
            )
            divider(number = 1, bottomOf = HomeFeedArticle.id(1))
            article(
                number = 2,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    ArticleMetaDataFormat.FULL_VERTICAL,
                    Ratio.RATIO_16_BY_9
                ),
                bottomOf = HomeFeedDivider.id(1)
            )
            // Divider 2 follows article 2, and both half-width articles 3 and 4 point at it. That
            // places both of them below the same divider, on one row.
            divider(number = 2, bottomOf = HomeFeedArticle.id(2))
            article(
                number = 3,
                width = percent(50),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                bottomOf = HomeFeedDivider.id(2)
            )
            // rightOf = article 3 puts article 4 beside article 3 instead of starting a new row.
            // It still shares divider 2 as its bottomOf.
            article(
                number = 4,
                width = percent(50),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    3,
                    16,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                bottomOf = HomeFeedDivider.id(2),
                rightOf = HomeFeedArticle.id(3)
            )
        }

        // Two PICTURE_LEFT rows are followed by three PICTURE_RIGHT rows that pass null as the
        // last style argument where the others pass a ratio. Each row still gets its own divider,
        // so the chain runs divider 1 to divider 4.
        definition(type = "Feed Widget", numberOfItems = 5) {
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    ArticleMetaDataFormat.FULL_VERTICAL,
                    Ratio.RATIO_16_BY_9
                )
            )
            divider(number = 1, bottomOf = HomeFeedArticle.id(1))
            article(
                number = 2,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    3,
                    18,
                    null,
                    ArticleMetaDataFormat.FULL_VERTICAL,
                    Ratio.RATIO_16_BY_9
                ),
                bottomOf = HomeFeedDivider.id(1)
            )
            divider(number = 2, bottomOf = HomeFeedArticle.id(2))
            // From here the rows switch to PICTURE_RIGHT with a null final argument. Only the
            // first two rows of this layout carry a 16:9 ratio.
            article(
                number = 3,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    18,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ),
                bottomOf = HomeFeedDivider.id(2)
            )
            divider(number = 3, bottomOf = HomeFeedArticle.id(3))
            article(
                number = 4,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    18,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ),
                bottomOf = HomeFeedDivider.id(3)
            )
            divider(number = 4, bottomOf = HomeFeedArticle.id(4))
            article(
                number = 5,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    18,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ),
                bottomOf = HomeFeedDivider.id(4)
            )
        }
    }

    /**
     * From 768 wide, the multi-article layouts place three 33 percent columns in a row. 3 × 33 =
     * 99, so the row falls one percent short of full width rather than overflowing.
     */
    override val atLeast768: List<LayoutDefinition> = layoutDefinitions {
        // Article
        definition(type = "Article", numberOfItems = 1) {
            // Unlike the narrow bucket, the fourth style argument here is 3 rather than null. It
            // matches "Feed Widget" 1 below.
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    2,
                    20,
                    3,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
        }

        definition(type = "Feed Widget", numberOfItems = 1) {
            // Feed Widget
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    2,
                    20,
                    3,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
        }

        // These are three columns in one row. Each article names the one before it as
        // rightOf, so 1 → 2 → 3 runs left to right. No dividers are used because the
        // articles sit side by side.
        definition(type = "Feed Widget", numberOfItems = 3) {
            article(
                number = 1,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                )
            )

            article(
                number = 2,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(1)
            )

            article(
                number = 3,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(2)
            )
        }

        // Articles 1 to 3 form a row. Article 4 also names article 2 as its previous article, the
        // same as article 3. Together with divider 1 and its bottomOf link, this stacks
        // article 4 under article 3 in the third column.
        definition(type = "Feed Widget", numberOfItems = 4) {
            article(
                number = 1,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                )
            )
            article(
                number = 2,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(1)
            )
            // Article 3 opens the third column. Its PICTURE_RIGHT style with a null last argument
            // differs from the 16:9 VERTICAL columns beside it.
            article(
                number = 3,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ),
                rightOf = HomeFeedArticle.id(2)
            )
            // Divider stacked in the third column, next to article 2
            divider(1, percent(33), HomeFeedArticle.id(2), HomeFeedArticle.id(2))
            // Article 4 keeps rightOf = article 2 so it stays in the third column, and it hangs
            // below divider 1.
            article(
                number = 4,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    3,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    null
                ),
                bottomOf = HomeFeedDivider.id(1),
                rightOf = HomeFeedArticle.id(2)
            )
        }

        // This is the same three-column pattern as layout 4, but the third column stacks three
        // items: articles 3, 4 and 5, separated by dividers 1 and 2. All three name article 2 as
        // their previous article.
        definition(type = "Feed Widget", numberOfItems = 5) {
            article(
                number = 1,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                )
            )
            article(
                number = 2,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(1)
            )
            // The metadata format here is NONE, unlike the ELAPSED_TIME used by the stacked column
            // in layout 4.
            article(
                number = 3,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.NONE,
                    null
                ),
                rightOf = HomeFeedArticle.id(2)
            )
            divider(1, percent(33), HomeFeedArticle.id(2), HomeFeedArticle.id(2))
            article(
                number = 4,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.NONE,
                    null
                ),
                bottomOf = HomeFeedDivider.id(1),
                rightOf = HomeFeedArticle.id(2)
            )
            // Divider 2 names article 3 where divider 1 names article 2, while its last argument
            // stays article 2. Article 5 links to divider 2 and so lands below article 4.
            divider(2, percent(33), HomeFeedArticle.id(3), HomeFeedArticle.id(2))
            article(
                number = 5,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    14,
                    null,
                    ArticleMetaDataFormat.NONE,
                    null
                ),
                bottomOf = HomeFeedDivider.id(2),
                rightOf = HomeFeedArticle.id(2)
            )
        }
    }

    /**
     * From 1024 wide, the layouts keep the same arrangement and link graph as the 768 bucket. Only
     * style values change, such as the third style argument going from 14 to 16 and the metadata
     * format to HORIZONTAL.
     */
    override val atLeast1024: List<LayoutDefinition> = layoutDefinitions {
        definition(type = "Article", numberOfItems = 1) {
            // Article
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    2,
                    24,
                    3,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
        }

        definition(type = "Feed Widget", numberOfItems = 1) {
            // Feed Widget
            article(
                number = 1,
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_LEFT,
                    2,
                    24,
                    3,
                    ArticleMetaDataFormat.FULL_HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
        }

        definition(type = "Feed Widget", numberOfItems = 3) {
            article(
                number = 1,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )

            article(
                number = 2,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(1)
            )

            article(
                number = 3,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(2)
            )
        }

        definition(type = "Feed Widget", numberOfItems = 4) {
            article(
                number = 1,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
            article(
                number = 2,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(1)
            )
            // This is the only place in the file that builds a custom Ratio(104, 58) instead of a
            // predefined one. Articles 3 and 4 share it, so their stacked images keep matching
            // proportions.
            article(
                number = 3,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                rightOf = HomeFeedArticle.id(2),
            )
            // As in the 768 bucket, divider 1 sits in the third column after article 3. Article 4
            // points to it through bottomOf.
            divider(1, percent(33), HomeFeedArticle.id(2), HomeFeedArticle.id(2))

            article(
                number = 4,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    4,
                    14,
                    null,
                    ArticleMetaDataFormat.ELAPSED_TIME,
                    Ratio(104, 58)
                ),
                rightOf = HomeFeedArticle.id(2),
                bottomOf = HomeFeedDivider.id(1)
            )
        }

        definition(type = "Feed Widget", numberOfItems = 5) {
            article(
                number = 1,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                )
            )
            article(
                number = 2,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.VERTICAL,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.HORIZONTAL,
                    Ratio.RATIO_16_BY_9
                ),
                rightOf = HomeFeedArticle.id(1)
            )

            article(
                number = 3,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.NONE,
                    null
                ),
                rightOf = HomeFeedArticle.id(2)
            )
            divider(1, percent(33), HomeFeedArticle.id(2), HomeFeedArticle.id(2))

            article(
                number = 4,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.NONE,
                    null
                ),
                rightOf = HomeFeedArticle.id(2),
                bottomOf = HomeFeedDivider.id(1)
            )
            // Divider 2 again names article 3, with article 2 as its last argument. This mirrors
            // the 768 layout 5 so that article 5 stacks under article 4 in the third column.
            divider(2, percent(33), HomeFeedArticle.id(3), HomeFeedArticle.id(2))

            article(
                number = 5,
                width = percent(33),
                styleProperty = ArticleStyleProperty(
                    ArticleStyle.PICTURE_RIGHT,
                    2,
                    16,
                    null,
                    ArticleMetaDataFormat.NONE,
                    null
                ),
                rightOf = HomeFeedArticle.id(2),
                bottomOf = HomeFeedDivider.id(2)
            )
        }
    }
}
