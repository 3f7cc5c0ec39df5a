package com.evtara.media.sdk.viewmodel.widgets.soccerplays.cards

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.SoccerCard
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.SoccerPlayListItemViewModel

/**
 * List row for a soccer card event, adding only a card colour to the shared play row.
 */
abstract class SoccerCardListItemViewModel(
    team: Competitor,
    listener: WidgetsListener,
    brand: Brand,
    configurationUseCase: ConfigurationUseCase,
    soccerCard: SoccerCard,
    logoType: LogoType
) : SoccerPlayListItemViewModel(team, listener, brand, configurationUseCase, soccerCard, logoType) {
    /**
     * Resolved by each subclass; the shown implementation picks it from the card type.
     */
    abstract val cardColor: ZenvaZoColorResource
}
