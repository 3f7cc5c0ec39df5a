package com.evtara.media.sdk.viewmodel.widgets.podium

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * View model for a single competitor for the podium widget
 */
internal class PodiumCompetitorViewModelImpl(
    data: PodiumCompetitorData,
    i18N: I18N
) : MutableListItemViewModel(),
    PodiumCompetitorViewModel {

    /**
     * Caption is resolved once at construction, so a later language change is not reflected in an
     * existing instance.
     */
    override val positionLabel: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(
        i18N.get(KWordTranslation.WIDGET_PODIUM_POSITION)
    )

    override val position: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(data.position)
    /**
     * A null thumbnailUrl or teamUrl still renders, falling back to the player or team placeholder
     * image.
     */
    override val thumbnail: MutableRawValueImageViewModel = MutableRawValueImageViewModel(
        rawUrl = data.thumbnailUrl,
        rawPlaceholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
    )
    override val teamLogo: MutableRawValueImageViewModel = MutableRawValueImageViewModel(
        rawUrl = data.teamUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )
    override val teamColor: Color = data.teamColor
    /**
     * Shown before the competitor number, for example "#" beside "44".
     */
    override val numberLabel: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(NUMBER_SYMBOL)
    override val number: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(data.number)
    override val topLabel: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(data.firstName)
    override val bottomLabel: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(data.lastName)
    /**
     * Trophy and time are mutually exclusive: a winner shows the trophy with the time hidden,
     * everyone else shows the time with no trophy.
     */
    override val winnerImage: MutableRawValueImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.PODIUM_TROPHY,
        rawHidden = !data.winner
    )
    override val statsLabel: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(
        data.time,
        rawHidden = data.winner
    )

    private companion object {
        const val NUMBER_SYMBOL = "#"
    }
}
