package com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueScheduleEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class SchedulePastEventViewModelImpl(
    data: LeagueSeasonEventData,
    override val isSelected: Publisher<Boolean>,
    onTapAction: Publisher<ViewModelAction>,
    i18N: I18N
) : LeagueScheduleEventViewModel(data, onTapAction), SchedulePastEventViewModel {

    /**
     * The round label is hidden when the round is null or empty, so no blank row is shown.
     */
    override val round: LabelViewModel = MutableRawValueLabelViewModel(data.round, rawHidden = data.round.isNullOrEmpty())

    override val winner: LabelViewModel = MutableRawValueLabelViewModel(i18N.get(KWordTranslation.RACING_WINNER))

    override val championShortName: LabelViewModel = MutableRawValueLabelViewModel(data.championShortName.orEmpty())

    override val results: LabelViewModel =
        MutableRawValueLabelViewModel(i18N.get(KWordTranslation.RACING_RESULTS))

    override val eventName: LabelViewModel = createEventName()

    /**
     * The flag URL falls back to the map icon URL, then to an empty string. The image is hidden
     * only when both are absent, and the same expression is evaluated twice so the URL and the
     * hidden flag always agree.
     */
    override val flagIcon: ImageViewModel = MutableRawValueImageViewModel(
        data.flagIconUrl.orDefault(data.mapIconUrl.orEmpty()),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        rawHidden = data.flagIconUrl.orDefault(data.mapIconUrl.orEmpty()).isEmpty()
    )
}
