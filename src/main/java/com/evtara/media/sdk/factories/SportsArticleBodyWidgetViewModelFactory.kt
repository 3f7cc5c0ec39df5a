package com.evtara.media.sdk.factories

import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModelHolder
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Registered as a single instance, so one navigationDelegate is shared by every widget this
 * factory creates; setting it replaces the previous delegate for all of them.
 */
@Single
public class SportsArticleBodyWidgetViewModelFactory(
    private val brand: Brand,
) : AcBodyWidgetViewModelFactory, SportsArticleBodyWidgetNavigationDelegate {

    /**
     * While null, every navigation call from the betting and player props widgets is silently
     * dropped.
     */
    public var navigationDelegate: SportsArticleBodyWidgetNavigationDelegate? = null

    // Betting widgets are only supported for the TSN brand
    override val supportedWidgets: Set<String> = setOfNotNull(
        if (brand == Brands.TSN) "widgets-bms-betting-info" else null,
        if (brand == Brands.TSN) "widgets-bms-player-props" else null,
    )

    private fun createAdvancedBettingViewModel(
        content: Map<String, Any>,
        isDark: Flow<Boolean>,
        coroutineScope: CoroutineScope,
    ): AdvancedBettingWidgetContentViewModel? {
        // The league arrives as a list and only its first element is used; an empty list, a
        // non-list or a non-string first element yields no widget.
        val league = (content[LEAGUE_KEY] as? List<*>)?.firstOrNull() as? String
        // The game id must be a String; a numeric value in the content map fails the cast and the
        // widget is skipped.
        val gameId = content[GAME_ID_KEY] as? String

        return if (league != null && gameId != null) {
            // The factory passes itself as the listener, so widget navigation goes through the
            // forwarding methods below to navigationDelegate.
            AdvancedBettingWidgetContentViewModelHolder(
                league = league,
                gameId = gameId,
                isDark = isDark,
                coroutineScope = coroutineScope,
                listener = this,
            ).advancedBettingWidgetContentViewModel
        } else {
            // Returning null tells the caller no widget can be built from this content.
            null
        }
    }

    private fun createPlayerPropsViewModel(
        content: Map<String, Any>,
        isDark: Flow<Boolean>,
        coroutineScope: CoroutineScope,
    ): PlayerPropsWidgetContentViewModel? {
        // Same rule as the betting widget: first list element as league, string game id, otherwise
        // no widget.
        val league = (content[LEAGUE_KEY] as? List<*>)?.firstOrNull() as? String
        val gameId = content[GAME_ID_KEY] as? String

        return if (league != null && gameId != null) {
            // The holder is built only to pull out its view model; the factory keeps no reference
            // to it.
            PlayerPropsWidgetContentViewModelHolder(
                league = league,
                gameId = gameId,
                isDark = isDark,
                coroutineScope = coroutineScope,
                listener = this,
            ).playerPropsWidgetContentViewModel
        } else {
            null
        }
    }

    override fun navigateToBetSlip() {
        navigationDelegate?.navigateToBetSlip()
    }

    override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {
        navigationDelegate?.navigateToBettingConfirmationDialog(navigationData)
    }

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        navigationDelegate?.navigateToPlayerDetails(playerIdentifier)
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        navigationDelegate?.navigateToTeamDetails(teamEntity)
    }

    override fun navigateToUniversalLink(universalLink: String, packageName: String?) {
        navigationDelegate?.navigateToUniversalLink(universalLink, packageName)
    }

    override fun navigateToWebPage(url: String) {
        navigationDelegate?.navigateToWebPage(url)
    }

    /**
     * The type is not checked against supportedWidgets here, so a non-TSN brand still gets these
     * widgets if asked for them directly.
     */
    override fun viewModel(
        type: String,
        content: Map<String, Any>,
        isDark: Flow<Boolean>,
        coroutineScope: CoroutineScope,
        analyticsContext: BmAnalyticsContext,
    ): AcBodyWidgetViewModel? {
        // Unknown types return null rather than throwing, so other factories or the caller can
        // handle them.
        return when (type) {
            "widgets-bms-betting-info" -> createAdvancedBettingViewModel(
                content = content,
                isDark = isDark,
                coroutineScope = coroutineScope,
            )
            "widgets-bms-player-props" -> createPlayerPropsViewModel(
                content = content,
                isDark = isDark,
                coroutineScope = coroutineScope,
            )
            else -> null
        }
    }

    /**
     * Both widget types read the same content keys.
     */
    private companion object {
        const val LEAGUE_KEY = "league"

        const val GAME_ID_KEY = "gameId"
    }
}
