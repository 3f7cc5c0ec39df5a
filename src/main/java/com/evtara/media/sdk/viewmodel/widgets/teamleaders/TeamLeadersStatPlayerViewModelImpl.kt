package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.TeamLeadersStatData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Wraps a single player's data. The player's action becomes this view model's action, so tapping
 * the player runs it.
 */
internal class TeamLeadersStatPlayerViewModelImpl(player: TeamLeadersStatData.Player) :
    MutableRawValueViewModel(player.action), TeamLeadersStatPlayerViewModel {
    /**
     * Shows the sport player placeholder image when the remote image cannot be shown.
     */
    override val image: ImageViewModel = remoteImage(player.imageUrl, ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER)
    override val color: Color = player.color
    override val value: LabelViewModel = MutableRawValueLabelViewModel(player.value)
    override val name: LabelViewModel = MutableRawValueLabelViewModel(player.name)
}
