package com.evtara.media.sdk.viewmodel.widgets.soccerplays.cards

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.SoccerCard
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener

/**
 * Built once per card; the colour is fixed at construction and does not follow later changes to
 * the card.
 */
class SoccerCardListItemViewModelImpl(
    soccerCard: SoccerCard,
    team: Competitor,
    listener: WidgetsListener,
    brand: Brand,
    configurationUseCase: ConfigurationUseCase,
    logoType: LogoType
) : SoccerCardListItemViewModel(team, listener, brand, configurationUseCase, soccerCard, logoType) {
    /**
     * Only RED maps to the red colour; every other card type, including any added later, falls
     * back to yellow.
     */
    override val cardColor: ZenvaZoColorResource = if (soccerCard.cardType == SoccerCard.CardType.RED) {
        ZenvaZoColorResource.SOCCER_CARD_RED
    } else {
        ZenvaZoColorResource.SOCCER_CARD_YELLOW
    }
}
