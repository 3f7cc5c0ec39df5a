package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderData
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.labelHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import org.reactivestreams.Publisher

/**
 * Hidden is supplied by the caller, so visibility is decided outside this view model.
 */
internal class PlayerDetailsHeaderInfoContentViewModelImpl(
    data: Publisher<PlayerDetailsHeaderData>,
    override val colorAccent: Publisher<Color>,
    override var hidden: Publisher<Boolean>,
) : MutableViewModel(), PlayerDetailsHeaderInfoContentViewModel {
    /**
     * The placeholder shows until a headshot URL arrives or when the image cannot load.
     */
    override val headshot = remoteImage(
        data.map(::extractHeadshotUrl),
        placeholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
    )
    override val teamLogo = remoteImage(
        data.map(::extractTeamLogoUrl),
        placeholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )
    /**
     * Base info and name always stay visible, even with empty text.
     */
    override val baseInfo = label { bindBaseInfoText(data) }
    override val name = label { bindNameText(data) }
    /**
     * Unlike base info and name, the draft line hides itself when its text is empty.
     */
    override val draftInfo = labelHiddenWhenEmpty(data.map(::extractDraftInfo))

    private fun extractHeadshotUrl(headerData: PlayerDetailsHeaderData) = headerData.headshotUrl
    private fun extractTeamLogoUrl(headerData: PlayerDetailsHeaderData) = headerData.teamLogoUrl
    private fun extractDisplayName(headerData: PlayerDetailsHeaderData) = headerData.displayName
    private fun extractBaseInfo(headerData: PlayerDetailsHeaderData) = headerData.baseInfo
    private fun extractDraftInfo(headerData: PlayerDetailsHeaderData) = headerData.draftInfo

    private fun MutableLabelViewModel.bindBaseInfoText(publisher: Publisher<PlayerDetailsHeaderData>) {
        text = publisher.map(::extractBaseInfo)
    }

    private fun MutableLabelViewModel.bindNameText(publisher: Publisher<PlayerDetailsHeaderData>) {
        text = publisher.map(::extractDisplayName)
    }
}
