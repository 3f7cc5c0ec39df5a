package com.evtara.media.sdk.viewmodel.statistics.table.items

import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableImageStyle
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableLocalImageViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableRemoteImageViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableTextStyle
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableIconItemParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableTextItemParams
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.koin.core.annotation.Single

/**
 * Koin registers this as a single shared instance; it holds no state, so sharing is harmless.
 */
@Single
class StatsTableItemViewDataFactoryImpl : StatsTableItemViewDataFactory {
    /**
     * Created once and reused as the default for every remote icon without its own placeholder.
     */
    companion object {
        private val genericPlaceholder = ZenvaZoImageResources.GENERIC_PLACEHOLDER
    }

    /**
     * Colour falls back to dark grey when params give none, and isBold is derived from the weight
     * so the two never disagree.
     */
    override fun createTextItem(
        value: String,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData = StatsTableItemViewData(
        text = value,
        richText = null,
        image = null,
        type = StatsTableItemTypeViewData.TEXT,
        textStyle = StatsTableTextStyle(
            alignment = params.alignment,
            size = StatsTableItemTextSize.DEFAULT,
            weight = params.statsTableTextWeight,
            color = params.colorResource ?: ZenvaZoColorResource.STATS_TABLE_DARK_GREY,
            isBold = params.statsTableTextWeight == StatsTableItemTextWeight.BOLD,
            numberOfLines = params.numberOfLines
        ),
        imageStyle = null,
        action = params.tapAction,
        accessibilityLabel = params.accessibilityLabel
    )

    /**
     * Only alignment, size and line count are set here; weight, colour and bold come from
     * StatsTableTextStyle's own defaults, not from params. The fallback string sits beside the
     * rich text when the RichText is null.
     */
    override fun createRichTextItem(
        value: RichText?,
        fallbackValue: String?,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData = StatsTableItemViewData(
        text = fallbackValue,
        richText = value,
        image = null,
        type = StatsTableItemTypeViewData.TEXT,
        textStyle = StatsTableTextStyle(
            alignment = params.alignment,
            size = StatsTableItemTextSize.DEFAULT,
            numberOfLines = params.numberOfLines
        ),
        imageStyle = null,
        action = params.tapAction,
        accessibilityLabel = params.accessibilityLabel
    )

    /**
     * Header styling is fixed: small, bold, header colour. Only alignment, tap action and label
     * come from params, and no maxLines is set.
     */
    override fun createHeaderItem(
        value: String,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData = StatsTableItemViewData(
        text = value,
        richText = null,
        image = null,
        type = StatsTableItemTypeViewData.TEXT,
        textStyle = StatsTableTextStyle(
            alignment = params.alignment,
            size = StatsTableItemTextSize.SMALL,
            weight = StatsTableItemTextWeight.BOLD,
            color = ZenvaZoColorResource.STATS_TABLE_HEADER,
            isBold = true
        ),
        imageStyle = null,
        action = params.tapAction,
        accessibilityLabel = params.accessibilityLabel
    )

    override fun createIconItem(
        imageUrl: String?,
        params: StatsTableIconItemParams
    ): StatsTableItemViewData {
        // A caller-supplied placeholder wins; otherwise every remote icon shares the same generic
        // placeholder image.
        val placeholder = params.placeholderResource ?: genericPlaceholder

        // The URL may be null, so the view falls back to the placeholder; width and height default
        // to 30 each when not given.
        return StatsTableItemViewData(
            text = null,
            richText = null,
            image = StatsTableRemoteImageViewData(
                imageUrl,
                placeholder
            ),
            type = StatsTableItemTypeViewData.ICON,
            textStyle = StatsTableTextStyle(
                alignment = params.alignment,
                weight = params.statsTableTextWeight
            ),
            imageStyle = StatsTableImageStyle(
                alignment = params.alignment,
                width = params.imageWidth ?: 30,
                height = params.imageHeight ?: 30
            ),
            action = params.tapAction,
            accessibilityLabel = params.accessibilityLabel
        )
    }

    /**
     * Same layout as the remote variant, but the image is a bundled resource, so no placeholder is
     * needed.
     */
    override fun createIconItem(
        imageResource: TrikotImageResource,
        params: StatsTableIconItemParams
    ): StatsTableItemViewData =
        StatsTableItemViewData(
            text = null,
            richText = null,
            image = StatsTableLocalImageViewData(
                image = imageResource
            ),
            type = StatsTableItemTypeViewData.ICON,
            textStyle = StatsTableTextStyle(
                alignment = params.alignment,
                weight = params.statsTableTextWeight
            ),
            imageStyle = StatsTableImageStyle(
                alignment = params.alignment,
                width = params.imageWidth ?: 30,
                height = params.imageHeight ?: 30
            ),
            action = params.tapAction,
            accessibilityLabel = params.accessibilityLabel
        )
}
