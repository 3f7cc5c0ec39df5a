package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * The whole card hides when the data is invalid or the caller asks, so each child's own hidden
 * flag only matters when the card shows.
 */
class AtBatPlayerViewModelImpl(atBatPlayerData: AtBatPlayerData,
                               hidden: Boolean = false) : MutableRawValueViewModel(
        rawHidden = atBatPlayerData.isInvalid() || hidden), AtBatPlayerViewModel {
    override val name: LabelViewModel = MutableRawValueLabelViewModel(
            rawHidden = atBatPlayerData.name == null,
            rawRichText = atBatPlayerData.name)
    override val stats: LabelViewModel = MutableRawValueLabelViewModel(
            rawHidden = atBatPlayerData.stats == null,
            rawRichText = atBatPlayerData.stats)
    /**
     * An empty URL hides the logo as well as null, but the player image below hides only on null.
     */
    override val teamLogo: ImageViewModel = MutableRawValueImageViewModel(
            rawUrl = atBatPlayerData.teamLogoUrl,
            rawHidden = atBatPlayerData.teamLogoUrl.isNullOrEmpty(),
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
            rawAction = atBatPlayerData.teamAction)
    /**
     * Title hides on an empty string too, though an empty title still passes the null-only
     * validity check.
     */
    override val title: LabelViewModel = MutableRawValueLabelViewModel(
            rawText = atBatPlayerData.title,
            rawHidden = atBatPlayerData.title.isNullOrEmpty())
    override val playerImage: ImageViewModel = MutableRawValueImageViewModel(
            rawUrl = atBatPlayerData.playerImageUrl,
            rawHidden = atBatPlayerData.playerImageUrl == null,
            rawPlaceholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER)
}
