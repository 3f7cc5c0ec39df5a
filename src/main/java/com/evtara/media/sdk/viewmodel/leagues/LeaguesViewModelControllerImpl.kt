package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/**
 * Acts as the view model's listener and forwards every navigation event to the current navigation
 * delegate.
 */
internal class LeaguesViewModelControllerImpl(
    viewModelFactory: ViewModelFactory,
) : LeaguesViewModelController(),
    LeagueListener {
    /**
     * Passes itself as listener, so view model callbacks reach the delegate methods below.
     */
    override val viewModel: LeaguesViewModel =
        viewModelFactory.createLeaguesViewModel(
            cancellableManager = cancellableManager,
            themeProvider = this,
            listener = this,
        )

    // region LeagueListener
    override fun navigateBackToLeagues() = navigationDelegate?.navigateBackToLeagues() ?: Unit

    /**
     * Each forward returns Unit when no delegate is attached, so events that arrive before attach
     * or after detach are dropped.
     */
    override fun navigateToGroupDetails(view: Any?) =
        navigationDelegate?.navigateToGroupDetails(view) ?: Unit

    override fun navigateToLeagueDetails(leagueEntity: TeamEntity.League) =
        navigationDelegate?.navigateToLeagueDetails(leagueEntity) ?: Unit

    override fun navigateToEventDetails(
        event: ShowcasedEvent,
        league: TeamEntity.League?,
    ) = navigationDelegate?.navigateToEventDetails(event, league) ?: Unit

    override fun navigateToTeamDetails(teamEntity: TeamEntity.Team) =
        navigationDelegate?.navigateToTeamDetails(teamEntity) ?: Unit

    /**
     * The deep link string is passed through unchanged; this class does not parse it.
     */
    override fun navigateToEventDeepLink(deepLink: String) = navigationDelegate?.navigateToEventDeepLink(deepLink) ?: Unit

    override fun navigateToManageFavourites(serializedData: String) =
        navigationDelegate?.navigateToManageFavourites(serializedData) ?: Unit
    // endregion
}
