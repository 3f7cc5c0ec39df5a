package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Tapping the row runs the event action from the data.
 */
class LastGameWidgetResultViewModelImpl(
    data: LastGameWidgetResultData,
    imageProviderUseCase: ImageProviderUseCase
) : MutableRawValueViewModel(
    rawAction = data.eventAction
),
    LastGameWidgetResultViewModel {

    override val firstTeam: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = imageProviderUseCase.getRemoteImageTeamUrl(
            data.firstCompetitorSeoId,
            data.firstCompetitorId,
            150,
            data.logoType
        ),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val secondTeam: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = imageProviderUseCase.getRemoteImageTeamUrl(
            data.secondCompetitorSeoId,
            data.secondCompetitorId,
            150,
            data.logoType
        ),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val result: LabelViewModel = MutableRawValueLabelViewModel(rawRichText = data.result)

    /**
     * At most one betting label is visible. The first team's label shows when isCompetitorSecond
     * is false, the second team's when it is true, and both are hidden when favouritePoints is
     * null.
     */
    override val firstTeamBetting: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = data.favouritePoints,
        rawHidden = data.isCompetitorSecond || data.favouritePoints == null
    )

    override val secondTeamBetting: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = data.favouritePoints,
        rawHidden = data.isCompetitorSecond.not() || data.favouritePoints == null
    )

    override val overUnder: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = data.overUnder,
        rawHidden = data.overUnder == null
    )
}
