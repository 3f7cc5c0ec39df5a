package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.MatchUpsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * A null matchUpsData still builds a header: logos fall back to the team placeholder with no
 * action, and the current line has no text.
 */
class MatchUpsHeaderStatsViewModelImpl(matchUpsData: MatchUpsData?, i18N: I18N, hidden: Boolean) :
    MutableRawValueViewModel(rawHidden = hidden), MatchUpsHeaderStatsViewModel {
    override val leftTeamLogo: ImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = matchUpsData?.firstTeamLogoUrl,
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
            rawAction = matchUpsData?.firstTeamAction
        )

    /**
     * The title is always localized text, whether or not data is present.
     */
    override val currentLineTitle: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = i18N.get(KWordTranslation.MATCH_UPS_CURRENT_LINE_TITLE))

    override val currentLine: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = matchUpsData?.currentLine)

    override val rightTeamLogo: ImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = matchUpsData?.secondTeamLogoUrl,
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
            rawAction = matchUpsData?.secondTeamAction
        )
}
