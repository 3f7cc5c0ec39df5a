package com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueScheduleEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventData
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Unlike the future row, selection and tap action are required here, with no defaults.
 */
internal class ScheduleMainEventViewModelImpl(data: LeagueSeasonEventData, isSelected: Publisher<Boolean>, onTapAction: Publisher<ViewModelAction>) : LeagueScheduleEventViewModel(data, onTapAction), ScheduleMainEventViewModel {

    override val isSelected: Publisher<Boolean> = isSelected

    override val mapIcon: ImageViewModel = MutableRawValueImageViewModel(data.mapIconUrl.orEmpty())

    /**
     * The flag is hidden when its URL is null or empty, with TEAM_PLACEHOLDER as the fallback.
     */
    override val flagIcon: ImageViewModel = MutableRawValueImageViewModel(
        data.flagIconUrl,
        rawHidden = data.flagIconUrl.isNullOrEmpty(),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    /**
     * roundAndDate and status are passed as given, without orEmpty.
     */
    override val roundAndDate: LabelViewModel = MutableRawValueLabelViewModel(data.roundAndDate)

    override val status: LabelViewModel = MutableRawValueLabelViewModel(data.status)

    override val eventName: LabelViewModel = createEventName()
}
