package com.evtara.media.sdk.viewmodel.widgets.soccerplays

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.widgets.SoccerCard
import com.evtara.media.sdk.usecase.widgets.Substitution
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.cards.SoccerCardListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions.SubstitutionListItemViewModel

/**
 * Builds the rows of the soccer plays list, one kind per play type.
 */
interface SoccerPlayListItemViewModelFactory {

    fun createSoccerCardListItemViewModel(
        soccerCard: SoccerCard,
        team: Competitor,
        listener: WidgetsListener,
        logoType: LogoType
    ): SoccerCardListItemViewModel

    /**
     * isDarkRow sets the row's shading, so the caller can alternate it down the list.
     */
    fun createSubstitutionListItemViewModel(
        substitution: Substitution,
        team: Competitor,
        listener: WidgetsListener,
        isDarkRow: Boolean,
        logoType: LogoType
    ): SubstitutionListItemViewModel
}
