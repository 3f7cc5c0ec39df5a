package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.isLightColor
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.ManageFavouritesOnboardingUseCase
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderData
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.mutable.NavigationBarViewModelImpl
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesOnboardingListener
import com.evtara.media.um.usecase.FeatureUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered as a single instance, so every bar it builds shares the same brandLogoViewModel
 * instance.
 */
@Single
class NavigationBarViewModelFactoryImpl(
    private val componentFactory: NavigationBarComponentFactory,
    private val featureUseCase: FeatureUseCase,
    private val i18N: I18N,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val manageFavouritesOnboardingUseCase: ManageFavouritesOnboardingUseCase,
) : NavigationBarViewModelFactory {

    /**
     * Built once and reused by the manage favourites, legal and plain bars rather than created per
     * call.
     */
    private val brandLogoViewModel = imageResource(ZenvaZoImageResources.BRAND_NAV_BAR_LOGO)

    // Player Details

    override fun createPlayerDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        competitor: Publisher<Competitor>,
        playerDetailsHeaderData: Publisher<PlayerDetailsHeaderData>,
    ): NavigationBarViewModel {
        // Starts with black before the competitor emits, so the bar and its text have a colour
        // from the first frame.
        val barBackgroundColor = competitorColorSelector(competitor)
        // Text and icons follow the bar colour: black on a light primary colour, white otherwise,
        // including the black default.
        val autoColor = contrastTextColorSelector(barBackgroundColor)
        val backButton = componentFactory.createBackButton(toolbarListener, tint = autoColor)
        val playerHeadshot = remoteImage(
            playerDetailsHeaderData.map(PlayerDetailsHeaderData::headshotUrl),
            placeholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER,
        )
        val playerName = label {
            // Shown upper-cased; the headshot and name update on every header data emission.
            text = playerDetailsHeaderData.map { it.displayName.uppercase() }
            textColor = autoColor
        }
        return NavigationBarViewModelImpl(
            backgroundColor = barBackgroundColor,
            backButton = backButton,
            title = playerName,
            image = playerHeadshot,
        )
    }

    // Team Details

    override fun createTeamDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        teamPublisher: Publisher<TeamEntity.Team>,
        competitor: Publisher<Competitor>,
        coroutineScope: CoroutineScope,
    ): NavigationBarViewModel {
        val barBackgroundColor = competitorColorSelector(competitor)
        val autoColor = contrastTextColorSelector(barBackgroundColor)
        val backButton = componentFactory.createBackButton(toolbarListener, tint = autoColor)
        // Both buttons take the same team publisher and scope, so they follow the team currently
        // emitted and run in the caller's scope.
        val rightButtons = listOf(
            componentFactory.createLocalNotificationButton(
                teamOrLeague = teamPublisher,
                tint = autoColor,
                coroutineScope = coroutineScope
            ),
            componentFactory.createFavouriteButton(
                teamOrLeague = teamPublisher,
                analyticsContext = analyticsContext,
                tint = autoColor,
                coroutineScope = coroutineScope
            )
        )
        // Requests the alternate logo at size 150; the league bars use the same size with a
        // caller-chosen logo type.
        val teamLogo = remoteImage(teamPublisher.map { imageProviderUseCase.getRemoteImageTeamUrl(it, 150, LogoType.ALTERNATE) })
        val teamName = label {
            text = teamPublisher.map { it.fullName.uppercase() }
            textColor = autoColor
        }
        return NavigationBarViewModelImpl(
            backgroundColor = barBackgroundColor,
            backButton = backButton,
            title = teamName,
            rightButtons = rightButtons,
            image = teamLogo,
        )
    }

    // League and Events

    override fun createLeagueDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        leaguePublisher: Publisher<TeamEntity>,
        analyticsContext: Publisher<AnalyticsContext>,
        logoType: Flow<LogoType>,
        coroutineScope: CoroutineScope,
    ): NavigationBarViewModel {
        // Emits only after both the league and a logo type have arrived, and again whenever either
        // changes.
        val iconUrl =
            leaguePublisher
                .safeCombine(logoType.asPublisher())
                .map { (league, logoType) ->
                    imageProviderUseCase.getRemoteImageTeamEntityUrl(league, 150, logoType)
                }
        return createLeagueNavigationBar(toolbarListener, leaguePublisher, analyticsContext, iconUrl, coroutineScope)
    }

    override fun createLeagueEventDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        leaguePublisher: Publisher<TeamEntity>,
        analyticsContext: Publisher<AnalyticsContext>,
        logoType: Flow<LogoType>,
        coroutineScope: CoroutineScope,
    ): NavigationBarViewModel {
        // Same URL rule as the league details bar.
        val iconUrl =
            leaguePublisher
                .safeCombine(logoType.asPublisher())
                .map { (league, logoType) ->
                    imageProviderUseCase.getRemoteImageTeamEntityUrl(league, 150, logoType)
                }
        return createLeagueNavigationBar(toolbarListener, leaguePublisher, analyticsContext, iconUrl, coroutineScope)
    }

    override fun createLeagueSeasonDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        leaguePublisher: Publisher<TeamEntity>,
        analyticsContext: Publisher<AnalyticsContext>,
        iconUrl: Publisher<String>,
        logoType: Flow<LogoType>,
        coroutineScope: CoroutineScope
    ): NavigationBarViewModel {
        // A non-empty provided URL wins; an empty one falls back to the league logo for the
        // current logo type. Nothing emits until all three sources have emitted.
        val iconUrlFinal =
            iconUrl
                .safeCombine(leaguePublisher, logoType.asPublisher())
                .map { (url, team, logoType) ->
                    val isNotEmpty = url.isNotEmpty()
                    if (isNotEmpty) url else imageProviderUseCase.getRemoteImageTeamEntityUrl(team, 150, logoType)
                }
        return createLeagueNavigationBar(
            toolbarListener,
            leaguePublisher,
            analyticsContext,
            iconUrlFinal,
            coroutineScope
        )
    }

    /**
     * League bars keep the default background and text colours and always use the back image,
     * unlike the competitor-coloured team and player bars.
     */
    private fun createLeagueNavigationBar(
        toolbarListener: ToolbarListener,
        leaguePublisher: Publisher<TeamEntity>,
        analyticsContext: Publisher<AnalyticsContext>,
        iconUrl: Publisher<String>,
        coroutineScope: CoroutineScope,
    ): NavigationBarViewModel {
        val backButton = componentFactory.createBackButton(
            toolbarListener,
            imageResource = just(ZenvaZoImageResources.BACK)
        )
        val rightButtons = listOf(
            componentFactory.createFavouriteButton(
                teamOrLeague = leaguePublisher,
                analyticsContext = analyticsContext,
                coroutineScope = coroutineScope
            ),
        )
        val teamName = label {
            // Uses the short name, where the team bar uses the full name.
            text = leaguePublisher.map { it.shortName.uppercase() }
        }
        val teamLogo = remoteImage(iconUrl)
        return NavigationBarViewModelImpl(
            backButton = backButton,
            title = teamName,
            rightButtons = rightButtons,
            image = teamLogo,
        )
    }

    // Manage Favourites

    override fun createManageFavouritesNavigationBar(
        manageFavouritesOnboardingListener: ManageFavouritesOnboardingListener,
        backButtonHiddenPublisher: Publisher<Boolean>,
        onboardingMode: Boolean,
    ): NavigationBarViewModel {
        // Visibility follows backButtonHiddenPublisher in both modes, so onboarding can hide it.
        val backButton =
            componentFactory.createBackButton(
                manageFavouritesOnboardingListener,
                hiddenPublisher = backButtonHiddenPublisher,
                imageResource = just(ZenvaZoImageResources.BACK)
            )

        val navigationBar: NavigationBarViewModelImpl
        // Onboarding shows the brand logo and a skip button; otherwise only a title.
        if (onboardingMode) {
            navigationBar =
                NavigationBarViewModelImpl(
                    backButton = backButton,
                    image = brandLogoViewModel,
                    rightButtons = listOf(
                        componentFactory.createButton(
                            text = just(i18N.get(KWordTranslation.MANAGE_FAVOURITES_ONBOARDING_SKIP)),
                            action = just(ViewModelAction {
                                // The completion flag is set before the listener is told to skip,
                                // so the onboarding state is saved before any navigation it
                                // triggers.
                                manageFavouritesOnboardingUseCase.setManageFavouritesOnboardingCompleted()
                                manageFavouritesOnboardingListener.skipOnboarding()
                            }),
                            hidden = favouritesUseCase.hasFavouritesPublisher(),
                        )
                    )
                )
        } else {
            navigationBar = NavigationBarViewModelImpl(
                backButton = backButton,
                title = label {
                    text = just(i18N.get(KWordTranslation.MANAGE_LEAGUES_TITLE))
                },
            )
        }
        return navigationBar
    }

    // Plans

    override fun createIAPPlanListNavigationBar(
        toolbarListener: ToolbarListener,
        backButtonImageResource: Publisher<ZenvaZoImageResources>,
    ): NavigationBarViewModel {
        // Same layout as the plan selection bar; the caller picks the back image.
        return createPlainNavigationBar(toolbarListener, backButtonImageResource)
    }

    override fun createIAPPlanSelectionNavigationBar(
        toolbarListener: ToolbarListener,
        backButtonImageResource: Publisher<ZenvaZoImageResources>,
    ): NavigationBarViewModel {
        return createPlainNavigationBar(toolbarListener, backButtonImageResource)
    }

    // Legal

    override fun createIAPLegalWebViewNavigationBar(
        toolbarListener: ToolbarListener,
        isDark: Publisher<Boolean>
    ): NavigationBarViewModel {
        val backgroundColor =
            isDark
                .map {
                    // Only the default state of the selector is set: black in dark mode, white
                    // otherwise.
                    StateSelector<Color>(
                        if (it) {
                            Color.black
                        } else {
                            Color.white
                        }
                    )
                }
        // No image or text colour is passed, so the back button keeps the component factory
        // defaults.
        val backButtonViewModel = componentFactory.createBackButton(
            toolbarListener = toolbarListener
        )
        return NavigationBarViewModelImpl(
            backButton = backButtonViewModel,
            image = brandLogoViewModel,
            backgroundColor = backgroundColor
        )
    }

    private fun createPlainNavigationBar(
        toolbarListener: ToolbarListener,
        backButtonImageResource: Publisher<ZenvaZoImageResources>,
    ): NavigationBarViewModel {
        val backButtonViewModel = componentFactory.createBackButton(
            toolbarListener = toolbarListener,
            imageResource = backButtonImageResource
        )
        // The language button is added only when multi-language subscribe is supported; otherwise
        // the right side is empty.
        val languageButton = if (!featureUseCase.supportsMultiLanguageSubscribe) {
            emptyList()
        } else {
            listOf(componentFactory.createLanguageButton())
        }
        return NavigationBarViewModelImpl(
            backButton = backButtonViewModel,
            rightButtons = languageButton,
            image = brandLogoViewModel
        )
    }

    // Helpers

    private fun competitorColorSelector(
        competitor: Publisher<Competitor>,
        defaultColor: Color = Color.black
    ) = competitor.map { StateSelector(it.primaryColor.toColor(defaultColor)) }
        .startWith(StateSelector(defaultColor))

    // Black on light backgrounds, white otherwise
    private fun contrastTextColorSelector(
        backgroundColor: Publisher<StateSelector<Color>>
    ) = backgroundColor.map {
        // A selector without a default colour counts as dark, so the text becomes white.
        val lightColor = it.default != null && it.default?.isLightColor == true
        StateSelector<Color>(if (lightColor) Color.black else Color.white)
    }
}
