package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSettingUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.mutable.MutableNavigationBarButtonViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableNavigationBarImageViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableNavigationBarLanguageButtonViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class NavigationBarComponentFactoryImpl(
    private val i18n: DynamicI18N,
    private val favouritesUseCase: FavouritesUseCase,
    private val localNotificationSettingUseCase: LocalNotificationSettingUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val platform: Platform,
) : NavigationBarComponentFactory {
    override fun createButton(
        text: Publisher<String>,
        action: Publisher<ViewModelAction>,
        hidden: Publisher<Boolean>,
    ): NavigationBarItemViewModel = MutableNavigationBarButtonViewModel().apply {
        this.text = text
        this.action = action
        this.hidden = hidden
    }

    override fun createBackButton(
        toolbarListener: ToolbarListener,
        hiddenPublisher: Publisher<Boolean>,
        tint: Publisher<StateSelector<Color>>,
        imageResource: Publisher<ZenvaZoImageResources>,
    ): NavigationBarImageViewModel = MutableNavigationBarImageViewModel(
        imageResource,
        tint,
    ).apply {
        hidden = hiddenPublisher
        // The back action ignores its input and always calls navigateBack on the listener.
        action = just(ViewModelAction { toolbarListener.navigateBack() })
        // The label follows language changes because it is mapped from the live I18N stream.
        accessibilityLabel = i18n.i18N.map { it.backButtonAccessibilityLabel() }
    }

    /**
     * Icon, visibility and action all follow the latest team or league; the icon switches to the
     * enabled state of each new entity.
     */
    override fun <T : TeamEntity> createLocalNotificationButton(
        teamOrLeague: Publisher<T>,
        tint: Publisher<StateSelector<Color>>,
        coroutineScope: CoroutineScope,
    ): NavigationBarItemViewModel {
        return MutableNavigationBarImageViewModel(teamOrLeague.switchMap { teamOrLeagueEntity ->
            localNotificationIconPublisher(teamOrLeagueEntity)
        }, tint).apply {
            // Hidden whenever the feature is not available for the current team or league.
            hidden = teamOrLeague.map { isLocalNotificationHidden(it) }
            action = teamOrLeague.map { localNotificationAction(coroutineScope, it) }
        }
    }

    override fun <T : TeamEntity> createFavouriteButton(
        teamOrLeague: Publisher<T>,
        analyticsContext: Publisher<AnalyticsContext>,
        tint: Publisher<StateSelector<Color>>,
        coroutineScope: CoroutineScope,
    ): NavigationBarItemViewModel {
        // switchMap drops the previous team's favourite stream, so the star tracks only the latest
        // team.
        return MutableNavigationBarImageViewModel(teamOrLeague.switchMap { team ->
            favouriteIconPublisher(team)
        }, tint).apply {
            // A new action is emitted whenever either the team or the analytics context changes;
            // none is emitted until both have a value.
            action = teamOrLeague.safeCombine(analyticsContext).map { (team, context) ->
                favouriteAction(coroutineScope, team, context)
            }
        }
    }

    override fun createLanguageButton(): NavigationBarItemViewModel {
        return MutableNavigationBarLanguageButtonViewModel(i18n)
    }

    /**
     * The back button label uses a different translation key on each platform; the when covers
     * every Platform value.
     */
    private fun I18N.backButtonAccessibilityLabel() = when (platform) {
        Platform.ANDROID -> get(KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_ANDROID)
        Platform.IOS -> get(KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_IOS)
    }

    private fun favouriteIconPublisher(team: TeamEntity): Publisher<ZenvaZoImageResources> {
        return favouritesUseCase.isFavourite(team.id).map { isFavourite ->
            when (isFavourite) {
                true -> ZenvaZoImageResources.FAVORITES_STAR_ICON_ACTIVE
                false -> ZenvaZoImageResources.FAVORITES_STAR_ICON_INACTIVE
            }
        }
    }

    private fun favouriteAction(
        scope: CoroutineScope,
        team: TeamEntity,
        context: AnalyticsContext,
    ): ViewModelAction {
        return ViewModelAction {
            // The toggle runs on the IO dispatcher inside the caller's scope, so cancelling that
            // scope drops a pending toggle.
            scope.launch(SportsDispatchers.IO) {
                // Analytics are only reported when the toggle produced a result
                favouritesUseCase.toggleFavourite(team.id)?.let { toggleResult ->
                    analyticsUseCase.onFavouriteToggled(context, team, toggleResult)
                }
            }
        }
    }

    private fun isLocalNotificationHidden(teamOrLeague: TeamEntity): Boolean {
        // The setting use case is queried with null as its second argument, the same as in every
        // other call in this class.
        return !localNotificationSettingUseCase.featureAvailable(teamOrLeague, null)
    }

    private fun localNotificationIconPublisher(teamOrLeague: TeamEntity): Publisher<ZenvaZoImageResources> {
        return localNotificationSettingUseCase.isEnabled(teamOrLeague, null).map { isEnabled ->
            when (isEnabled) {
                true -> ZenvaZoImageResources.LOCAL_NOTIFICATIONS_ICON_ACTIVE
                false -> ZenvaZoImageResources.LOCAL_NOTIFICATIONS_ICON_INACTIVE
            }
        }
    }

    private fun localNotificationAction(
        scope: CoroutineScope,
        teamOrLeague: TeamEntity,
    ): ViewModelAction {
        return ViewModelAction {
            // Toggling runs on the IO dispatcher; the icon updates through the isEnabled stream
            // rather than from this call.
            scope.launch(SportsDispatchers.IO) {
                localNotificationSettingUseCase.toggleSetting(teamOrLeague, null)
            }
        }
    }
}
