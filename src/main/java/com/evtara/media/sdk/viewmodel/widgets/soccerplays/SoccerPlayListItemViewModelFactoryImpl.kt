package com.evtara.media.sdk.viewmodel.widgets.soccerplays

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SoccerCard
import com.evtara.media.sdk.usecase.widgets.Substitution
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.cards.SoccerCardListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.cards.SoccerCardListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions.SubstitutionListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions.SubstitutionListItemViewModelImpl
import org.koin.core.annotation.Single

/**
 * Koin keeps a single instance, so every row it builds shares the same brand, game status use case
 * and configuration use case.
 */
@Single
class SoccerPlayListItemViewModelFactoryImpl(
    private val brand: Brand,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase
) : SoccerPlayListItemViewModelFactory {

    /**
     * Brand and configuration use case come from this factory, and the caller passes in only the
     * values for each play.
     */
    override fun createSoccerCardListItemViewModel(
        soccerCard: SoccerCard,
        team: Competitor,
        listener: WidgetsListener,
        logoType: LogoType
    ): SoccerCardListItemViewModel = SoccerCardListItemViewModelImpl(
        soccerCard = soccerCard,
        team = team,
        listener = listener,
        brand = brand,
        configurationUseCase = configurationUseCase,
        logoType = logoType
    )

    /**
     * Same as the card row, plus the caller's isDarkRow flag; the game status use case is held but
     * not passed, because rows inject their own.
     */
    override fun createSubstitutionListItemViewModel(
        substitution: Substitution,
        team: Competitor,
        listener: WidgetsListener,
        isDarkRow: Boolean,
        logoType: LogoType
    ): SubstitutionListItemViewModel = SubstitutionListItemViewModelImpl(
        substitution = substitution,
        team = team,
        widgetsListener = listener,
        brand = brand,
        isDarkRow = isDarkRow,
        configurationUseCase = configurationUseCase,
        logoType = logoType
    )
}
