package com.evtara.media.sdk.viewmodel.widgets.leaders

import com.evtara.media.sdk.extensions.defaultIfEmpty
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRawListItemViewModel
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The whole row is hidden when data is null or either name is empty, even though the child labels
 * are still built.
 */
class LeaderViewModelImpl(
    data: LeaderData?,
    teamLogoHidden: Boolean,
    useTeamColor: Boolean,
    listener: LeadersListener,
    colorResourceProvider: ColorResourceProvider
) : MutableRawListItemViewModel(
    rawHidden = ((data == null) || data.firstName.isEmpty() || data.lastName.isEmpty())
), LeaderViewModel {
    /**
     * With null data or a null player identifier this becomes the string "null", so several empty
     * rows share one id.
     */
    override var comparableId = data?.playerIdentifier?.playerId.toString()

    override val image =
        remoteImage(data?.playerImageUrl, ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER)

    override val teamLogo = MutableRawValueImageViewModel(
        data?.teamLogoUrl,
        rawHidden = teamLogoHidden,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    /**
     * Team colour comes from data when asked for; otherwise the brand red is used regardless of
     * data.
     */
    override val color = when {
        useTeamColor -> data?.color.toColor()
        else -> colorResourceProvider.getColor(ZenvaZoColorResource.BRAND_RED)
    }

    /**
     * Null or empty position shows "-" so the cell is never blank.
     */
    override val position = MutableRawValueLabelViewModel(data?.position.defaultIfEmpty("-"))

    /**
     * Hidden only for an empty number; a null number (or null data) leaves the label visible with
     * no text.
     */
    override val playerNumber =
        MutableRawValueLabelViewModel(data?.number, rawHidden = (data?.number?.isEmpty() == true))

    override val firstName = MutableRawValueLabelViewModel(data?.firstName.orEmpty())

    override val lastName = MutableRawValueLabelViewModel(data?.lastName.orEmpty())

    override val statName = MutableRawValueLabelViewModel(data?.statName.defaultIfEmpty("-"))

    override val statValue = MutableRawValueLabelViewModel(data?.statValue.defaultIfEmpty("-"))

    /**
     * Tapping does nothing when there is no player identifier, so rows without one are inert.
     */
    override var action = just(
        ViewModelAction {
            data?.playerIdentifier?.apply {
                listener.navigateToPlayerDetails(this)
            }
        }
    )
}
