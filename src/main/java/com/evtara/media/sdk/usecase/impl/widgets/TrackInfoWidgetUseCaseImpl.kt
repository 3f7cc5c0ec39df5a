package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.widgets.TrackInfoWidgetData
import com.evtara.media.sdk.usecase.widgets.TrackInfoWidgetUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.koin.core.annotation.Single

@Single
internal class TrackInfoWidgetUseCaseImpl(
    private val imageProviderUseCase: ImageProviderUseCase,
    private val i18n: I18N,
) : TrackInfoWidgetUseCase {
    /**
     * With a non-empty suffix, the value and the suffix get separate text appearances. A null or
     * empty suffix yields a single value-styled run.
     */
    private fun createRichText(
        value: String,
        suffix: String? = null,
    ): RichText =
        if (!suffix.isNullOrEmpty()) {
            // The leading space keeps the suffix apart from the number, for example "5.3" and "km"
            // give "5.3 km", and it falls inside the suffix range.
            val formattedSuffix = " $suffix"
            val text = "$value$formattedSuffix"
            // rangeOf locates the value by content. Because the value is the prefix of text, its
            // first occurrence is the correct range.
            val valueRange = text.rangeOf(value)
            val suffixRange = text.rangeOf(formattedSuffix)
            RichText(
                text = text,
                ranges =
                    listOf(
                        RichTextRange(
                            range = valueRange,
                            transform =
                                TextAppearanceResourceTransform(
                                    ZenvaZoTextAppearanceResource.WIDGET_TRACK_INFO_VALUE,
                                ),
                        ),
                        RichTextRange(
                            range = suffixRange,
                            transform =
                                TextAppearanceResourceTransform(
                                    ZenvaZoTextAppearanceResource.WIDGET_TRACK_INFO_SUFFIX,
                                ),
                        ),
                    ),
            )
        } else {
            richText(
                value,
                TextAppearanceResourceTransform(
                    ZenvaZoTextAppearanceResource.WIDGET_TRACK_INFO_VALUE,
                ),
            )
        }

    /**
     * Any null numeric field leaves its entry null, so the view can hide it; zero still renders as
     * "0".
     */
    override fun createTrackInfoWidgetData(response: TrackInfoResponse): TrackInfoWidgetData =
        TrackInfoWidgetData(
            venue = response.venue,
            trackImageUrl = imageProviderUseCase.getRemoteImageAssetUrl("${response.venueSeoId}-info", 512),
            circuitLength = response.circuitLength?.toString()?.let { createRichText(it, i18n.get(KWordTranslation.TRACK_INFO_KM)) },
            totalLaps = response.totalLaps?.toString()?.let { createRichText(it) },
            raceDistance = response.raceDistance?.toString()?.let { createRichText(it, i18n.get(KWordTranslation.TRACK_INFO_KM)) },
            topSpeed =
                response.topSpeed?.toString()?.let {
                    // The year goes on its own line in parentheses inside the suffix, for example
                    // "km/h \n(2019)". Without a year the suffix still ends in a trailing space.
                    createRichText(it, "${i18n.get(KWordTranslation.TRACK_INFO_KM_H)} ${response.topSpeedYear?.let { year -> "\n($year)" } ?: ""}")
                },
        )
}
