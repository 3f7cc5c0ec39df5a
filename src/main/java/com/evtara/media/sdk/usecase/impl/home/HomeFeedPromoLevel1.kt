package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition

/**
 * Layout set for promo level 1; each width bucket maps both "Article" and "Feed Widget" to one
 * slot with the same style, so a change to one type should usually be mirrored in the other.
 */
internal object HomeFeedPromoLevel1 : HomeFeedPromoLevel(1) {

    override val smallerThan768: List<LayoutDefinition> = layoutDefinitions {
        createSmallerThan768Layouts()
    }
    override val atLeast768: List<LayoutDefinition> = layoutDefinitions {
        createAtLeast768Layouts()
    }

    override val atLeast1024: List<LayoutDefinition> = layoutDefinitions {
        createAtLeast1024Layouts()
    }

    private fun LayoutDefinitionsConfiguration.createAtLeast1024Layouts(): LayoutDefinitionsConfiguration {
        // The "Article" definition's return value is dropped; this relies on definition adding to
        // this configuration in place, with the final call's result returned.
        this.definition(
            "Article",
            1
        ) { horizontalArticleConfig() }
        return this.definition("Feed Widget", 1) {
            horizontalFeedWidgetConfig()
        }
    }

    /**
     * Despite the name, this uses ArticleStyle.VERTICAL; only the metadata line is HORIZONTAL,
     * with a 16 sp, two-line title.
     */
    private fun ConstraintsConfiguration.horizontalArticleConfig(): ConstraintsConfiguration {
        return this.article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.horizontalFeedWidgetConfig(): ConstraintsConfiguration {
        return this.article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 16,
                null,
                metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun LayoutDefinitionsConfiguration.createAtLeast768Layouts(): LayoutDefinitionsConfiguration {
        this.definition(
            "Article",
            1
        ) { elapsedTimeArticleConfig() }
        return this.definition("Feed Widget", 1) {
            elapsedTimeFeedWidgetConfig()
        }
    }

    /**
     * Tablet widths from 768 up to 1024 keep the vertical card but shrink the title to 14 sp and
     * show elapsed time as metadata.
     */
    private fun ConstraintsConfiguration.elapsedTimeArticleConfig(): ConstraintsConfiguration {
        return this.article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.elapsedTimeFeedWidgetConfig(): ConstraintsConfiguration {
        return this.article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.VERTICAL,
                titleNumberOfLines = 2,
                titleFontSize = 14,
                null,
                metaDataFormat = ArticleMetaDataFormat.ELAPSED_TIME,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    /**
     * Widths below 768 switch to a picture-left card with a larger 18 sp title allowed three
     * lines, and full vertical metadata.
     */
    private fun LayoutDefinitionsConfiguration.createSmallerThan768Layouts(): LayoutDefinitionsConfiguration {
        this.definition(
            "Article",
            1
        ) { pictureLeftArticleConfig() }
        return this.definition("Feed Widget", 1) {
            pictureLeftFeedWidgetConfig()
        }
    }

    private fun ConstraintsConfiguration.pictureLeftArticleConfig(): ConstraintsConfiguration {
        return this.article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

    private fun ConstraintsConfiguration.pictureLeftFeedWidgetConfig(): ConstraintsConfiguration {
        return this.article(
            number = 1,
            styleProperty = ArticleStyleProperty(
                style = ArticleStyle.PICTURE_LEFT,
                titleNumberOfLines = 3,
                titleFontSize = 18,
                null,
                metaDataFormat = ArticleMetaDataFormat.FULL_VERTICAL,
                pictureRatio = Ratio.RATIO_16_BY_9
            )
        )
    }

}
