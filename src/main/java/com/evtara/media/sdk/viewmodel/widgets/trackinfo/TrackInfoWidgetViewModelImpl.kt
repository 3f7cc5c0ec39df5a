package com.evtara.media.sdk.viewmodel.widgets.trackinfo

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TrackInfoWidget
import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse
import com.evtara.media.sdk.usecase.widgets.TrackInfoWidgetData
import com.evtara.media.sdk.usecase.widgets.TrackInfoWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * data defaults to the use case's mapping of the current response; it stays null when dataState
 * holds no TrackInfoResponse.
 */
internal class TrackInfoWidgetViewModelImpl(
    private val params: WidgetParams<TrackInfoResponse, TrackInfoWidget>,
    trackInfoWidgetUseCase: TrackInfoWidgetUseCase,
    trackInfoViewModelFactory: TrackInfoViewModelFactory,
    data: TrackInfoWidgetData? = (params.dataState.value() as TrackInfoResponse?)
        ?.let { trackInfoWidgetUseCase.createTrackInfoWidgetData(it) }
) : WidgetViewModelImpl<TrackInfoResponse, TrackInfoWidget>(
    params = params,
    isContentValid = data != null || WidgetViewModelImpl.noDataAvailable(params.dataState)
), TrackInfoWidgetViewModel {
    // Children are built once from this snapshot of data; a later dataState change does not
    // refresh them here.
    private val venueLabel = MutableRawValueLabelViewModel(rawText = data?.venue, rawHidden = shouldHideContent)
    private val trackImage = MutableRawValueImageViewModel(rawUrl = data?.trackImageUrl, rawHidden = shouldHideContent)

    // Each stat row uses a localized title; rows with a null value are hidden by the factory even
    // when content is shown.
    private val circuitLengthItem =
        trackInfoViewModelFactory.createItemViewModel(
            title = i18N.get(KWordTranslation.TRACK_INFO_CIRCUIT_LENGTH_TITLE),
            value = data?.circuitLength,
            hidden = shouldHideContent,
        )

    private val totalLapsItem =
        trackInfoViewModelFactory.createItemViewModel(
            title = i18N.get(KWordTranslation.TRACK_INFO_TOTAL_LAPS_TITLE),
            value = data?.totalLaps,
            hidden = shouldHideContent,
        )

    private val raceDistanceItem =
        trackInfoViewModelFactory.createItemViewModel(
            title = i18N.get(KWordTranslation.TRACK_INFO_RACE_DISTANCE_TITLE),
            value = data?.raceDistance,
            hidden = shouldHideContent,
        )

    private val topSpeedItem =
        trackInfoViewModelFactory.createItemViewModel(
            title = i18N.get(KWordTranslation.TRACK_INFO_TOP_SPEED_TITLE),
            value = data?.topSpeed,
            hidden = shouldHideContent,
        )

    override val type: WidgetViewModelType = WidgetViewModelType.TRACK_INFO

    override val venue: LabelViewModel
        get() = venueLabel
    override val track: ImageViewModel
        get() = trackImage

    override val circuitLength: TrackInfoItemViewModel
        get() = circuitLengthItem

    override val totalLaps: TrackInfoItemViewModel
        get() = totalLapsItem

    override val raceDistance: TrackInfoItemViewModel
        get() = raceDistanceItem

    override val topSpeed: TrackInfoItemViewModel
        get() = topSpeedItem

    // Two widgets match only when both are this class with the same logo type and the same data,
    // so list diffing redraws when either changes.
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is TrackInfoWidgetViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false
        return dataState.haveTheSameData(other.dataState)
    }
}
