package com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueScheduleEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventData
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The defaults let a row be built from data alone: never selected, and tapping does nothing.
 */
internal class ScheduleFutureEventViewModelImpl(data: LeagueSeasonEventData, isSelected: Publisher<Boolean> = just(false), onTapAction: Publisher<ViewModelAction> = just(ViewModelAction.none)) : LeagueScheduleEventViewModel(data, onTapAction), ScheduleFutureEventViewModel {

    override val isSelected: Publisher<Boolean> = isSelected

    /**
     * A missing map URL is passed as an empty string, never null.
     */
    override val mapIcon: ImageViewModel = MutableRawValueImageViewModel(data.mapIconUrl.orEmpty())

    /**
     * The flag is hidden when its URL is null or empty. TEAM_PLACEHOLDER is supplied as the
     * fallback image.
     */
    override val flagIcon: ImageViewModel = MutableRawValueImageViewModel(
        data.flagIconUrl,
        rawHidden = data.flagIconUrl.isNullOrEmpty(),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    /**
     * A missing start date shows as an empty label.
     */
    override val startDate: LabelViewModel = MutableRawValueLabelViewModel(data.startDate.orEmpty())

    override val eventName: LabelViewModel = createEventName()
}
